// Stand-in for Minecraft's entity/attribute/EntityAttribute (with the clamping of ClampedEntityAttribute): a named value with a default and bounds.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private final double min;
    private final double max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        if (min > max || fallback < min || fallback > max) {
            throw new IllegalArgumentException("Bad attribute range for " + translationKey);
        }
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double method_6169() { return fallback; }

    public String method_26830() { return translationKey; }

    public double method_6165(double value) {
        return Double.isNaN(value) ? min : Math.clamp(value, min, max);
    }
}
