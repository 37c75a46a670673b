// Stand-in for GeckoLib's Animation: only its LoopType, which says what happens when a stage ends.
package software.bernie.geckolib.animation;

public final class Animation {
    private Animation() {
    }

    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
