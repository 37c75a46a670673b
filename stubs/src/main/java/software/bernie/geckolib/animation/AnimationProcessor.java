// Stand-in for GeckoLib's AnimationProcessor: indexes the bones of the model being animated by name.
package software.bernie.geckolib.animation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();
    private BakedGeoModel activeModel;

    /** Switches to the given model, re-indexing its bones when it is a different model. */
    public void setActiveModel(BakedGeoModel model) {
        if (model == this.activeModel) {
            return;
        }
        this.activeModel = model;
        this.bones.clear();
        for (GeoBone bone : model.topLevelBones()) {
            registerBone(bone);
        }
    }

    private void registerBone(GeoBone bone) {
        this.bones.put(bone.getName(), bone);
        for (GeoBone child : bone.getChildBones()) {
            registerBone(child);
        }
    }

    /** The bones of the active model, parents before their children. */
    public Collection<GeoBone> getRegisteredBones() {
        return this.bones.values();
    }

    /** The bone of that name in the active model, or null if it has none. */
    @Nullable
    public GeoBone getBone(String boneName) {
        return this.bones.get(boneName);
    }
}
