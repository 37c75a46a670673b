// Stand-in for GeckoLib's GeoAnimatable: something that registers animation controllers and owns an instance cache.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
    /** Called once per manager, the first time the manager for an instance is created. */
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** Current animation time in ticks, without the partial tick. */
    double getTick(Object object);
}
