// Stand-in for GeckoLib's GeoModel: names an animatable's model/texture/animation resources and drives its animations.
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private final Map<class_2960, BakedGeoModel> bakedModels = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /**
     * The baked model for a model resource. No geo files are read here, so each resource bakes
     * to a model without bones; the result is kept so the same resource gives the same model.
     */
    public BakedGeoModel getBakedModel(class_2960 location) {
        return this.bakedModels.computeIfAbsent(location, id -> new BakedGeoModel(List.of()));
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
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        double tick = animatable.getTick(animatable) + animationState.getPartialTick();
        manager.processControllers(animationState, tick);
        setCustomAnimations(animatable, instanceId, animationState);
    }

    /** Hook for subclasses to move bones by hand after the controllers ran. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
