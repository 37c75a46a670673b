// Stand-in for Minecraft's sound/SoundEvent: a sound id with an optional fixed range.
package net.minecraft;

import java.util.Optional;

public class class_3414 {
    private final class_2960 id;
    private final Float fixedRange;

    private class_3414(class_2960 id, Float fixedRange) {
        this.id = id;
        this.fixedRange = fixedRange;
    }

    public static class_3414 method_47908(class_2960 id) { return new class_3414(id, null); }

    public class_2960 method_14833() { return id; }

    public Optional<Float> fixedRange() { return Optional.ofNullable(fixedRange); }

    @Override
    public String toString() { return "SoundEvent[" + id + "]"; }
}
