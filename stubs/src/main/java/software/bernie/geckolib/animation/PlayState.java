// Stand-in for GeckoLib's PlayState: what an animation state handler asks its controller to do.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
