// Stand-in for GeckoLib's GeoModel: names an animatable's model/texture/animation resources, reads its geo and animation files and drives its animations.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private final Map<class_2960, BakedGeoModel> bakedModels = new HashMap<>();
    private final Map<class_2960, Map<String, Animation>> animations = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /**
     * The baked model for a model resource: the bones of its geo file (its cubes are not baked),
     * pivots and rotations turned from the file's axes to the game's. The result is kept so the
     * same resource gives the same model.
     */
    public BakedGeoModel getBakedModel(class_2960 location) {
        // Files are read on first request and kept for this GeoModel's life, so a resource reload
        // does not refresh them. GeckoLib loads them into a shared cache at each reload.
        return this.bakedModels.computeIfAbsent(location, id -> {
            JsonObject geometry = read(id, "model").getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            Map<String, GeoBone> bones = new HashMap<>();
            List<GeoBone> topLevelBones = new ArrayList<>();
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                JsonObject json = element.getAsJsonObject();
                float[] pivot = xyz(json.getAsJsonArray("pivot"));
                float[] rotation = xyz(json.getAsJsonArray("rotation"));
                GeoBone bone = new GeoBone(json.get("name").getAsString(), -pivot[0], pivot[1], pivot[2],
                        (float) Math.toRadians(-rotation[0]), (float) Math.toRadians(-rotation[1]), (float) Math.toRadians(rotation[2]));
                bones.put(bone.getName(), bone);
                // A file lists a parent bone before its children.
                if (json.has("parent")) {
                    bones.get(json.get("parent").getAsString()).getChildBones().add(bone);
                } else {
                    topLevelBones.add(bone);
                }
            }
            return new BakedGeoModel(topLevelBones);
        });
    }

    /** A file's [x, y, z]; zeros when it has none. */
    private static float[] xyz(@Nullable JsonArray array) {
        return array == null ? new float[3] : new float[] {array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat()};
    }

    /** The named animation of the animatable's animation file, or null when the file holds none of that name. */
    @Nullable
    public Animation getAnimation(T animatable, String name) {
        return this.animations.computeIfAbsent(getAnimationResource(animatable), id -> {
            Map<String, Animation> byName = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : read(id, "animation file").getAsJsonObject("animations").entrySet()) {
                // A loop value of "hold_on_last_frame" gives PLAY_ONCE here. GeckoLib holds the
                // last frame.
                JsonElement loop = entry.getValue().getAsJsonObject().get("loop");
                byName.put(entry.getKey(), new Animation(entry.getKey(),
                        loop != null && loop.getAsBoolean() ? Animation.LoopType.LOOP : Animation.LoopType.PLAY_ONCE));
            }
            return byName;
        }).get(name);
    }

    /** The resource's JSON; a missing file throws naming it. */
    private static JsonObject read(class_2960 location, String what) {
        try (Reader reader = class_310.method_1551().method_1478().openAsReader(location)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(location + ": Unable to find " + what, e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return this.processor;
    }

    /**
     * Runs the animation controllers of the given instance for this frame, then the model's own
     * bone adjustments.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        this.processor.setActiveModel(getBakedModel(getModelResource(animatable)));
        this.processor.getRegisteredBones().forEach(GeoBone::resetStateChanges);
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        double tick = animatable.getTick(animatable) + animationState.getPartialTick();
        manager.processControllers(this, animationState, tick);
        setCustomAnimations(animatable, instanceId, animationState);
    }

    /** Hook for subclasses to move bones by hand after the controllers ran. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
