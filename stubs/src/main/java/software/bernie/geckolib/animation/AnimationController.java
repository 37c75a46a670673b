// Stand-in for GeckoLib's AnimationController: runs a state handler each frame and tracks which raw animation plays.
package software.bernie.geckolib.animation;

import org.slf4j.LoggerFactory;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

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
     * and spends the transition length in the TRANSITIONING state before RUNNING. A new animation's
     * stages are looked up in the model's animation file; one it lacks stops the controller.
     */
    public void process(GeoModel<T> model, AnimationState<T> animationState, double tick) {
        // Each frame starts with no request, so a handler that returns CONTINUE without setting an
        // animation stops this stub's controller. In GeckoLib, the current animation keeps
        // playing.
        this.requestedAnimation = null;
        animationState.withController(this);
        PlayState result;
        try {
            result = this.stateHandler.handle(animationState);
        } finally {
            animationState.withController(null);
        }

        if (this.requestedAnimation != null && !this.requestedAnimation.equals(this.currentRawAnimation)) {
            for (RawAnimation.Stage stage : this.requestedAnimation.getAnimationStages()) {
                if (model.getAnimation(animationState.getAnimatable(), stage.animationName()) == null) {
                    LoggerFactory.getLogger("GeckoLib").warn("Unable to find animation: {} for {}", stage.animationName(),
                            animationState.getAnimatable().getClass().getSimpleName());
                    this.requestedAnimation = null;
                }
            }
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
