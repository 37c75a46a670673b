// Stand-in for GeckoLib's AnimationController: runs a state handler each frame and tracks which raw animation plays.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;

    private RawAnimation currentRawAnimation;
    private RawAnimation requestedAnimation;
    private double animationStartTick;
    private double animationTime;
    private State state = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return this.name;
    }

    /** Requests an animation; it takes effect when the handler returns CONTINUE. */
    public void setAnimation(RawAnimation animation) {
        this.requestedAnimation = animation;
    }

    /**
     * Runs the state handler for this frame. A new animation restarts the clock at the given tick,
     * and spends the transition length in the TRANSITIONING state before RUNNING.
     */
    public void process(AnimationState<T> animationState, double tick) {
        this.requestedAnimation = null;
        animationState.withController(this);
        PlayState result;
        try {
            result = this.stateHandler.handle(animationState);
        } finally {
            animationState.withController(null);
        }

        if (result == PlayState.STOP || this.requestedAnimation == null) {
            this.currentRawAnimation = null;
            this.animationTime = 0;
            this.state = State.STOPPED;
            return;
        }

        if (!this.requestedAnimation.equals(this.currentRawAnimation)) {
            this.currentRawAnimation = this.requestedAnimation;
            this.animationStartTick = tick;
        }
        this.animationTime = tick - this.animationStartTick;
        this.state = this.animationTime < this.transitionLength ? State.TRANSITIONING : State.RUNNING;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING,
        TRANSITIONING,
        STOPPED
    }
}
