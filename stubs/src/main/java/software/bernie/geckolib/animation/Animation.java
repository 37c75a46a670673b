// Stand-in for GeckoLib's Animation: one animation of an animation file, by name, with its LoopType (no keyframes).
package software.bernie.geckolib.animation;

public record Animation(String name, LoopType loopType) {
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
