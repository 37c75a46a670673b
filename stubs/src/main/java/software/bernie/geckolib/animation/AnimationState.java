// Stand-in for GeckoLib's AnimationState: per-frame context handed to an animation controller's handler.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final float partialTick;
    private AnimationController<T> controller;

    /**
     * Takes no limb swing or moving flag, unlike GeckoLib's AnimationState.
     */
    public AnimationState(T animatable, float partialTick) {
        this.animatable = animatable;
        this.partialTick = partialTick;
    }

    public T getAnimatable() {
        return this.animatable;
    }

    public float getPartialTick() {
        return this.partialTick;
    }

    void withController(AnimationController<T> controller) {
        this.controller = controller;
    }

    /** Sets the animation on the running controller and keeps it playing. */
    public PlayState setAndContinue(RawAnimation animation) {
        if (this.controller == null) {
            throw new IllegalStateException("setAndContinue called outside an animation controller's handler");
        }
        this.controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
