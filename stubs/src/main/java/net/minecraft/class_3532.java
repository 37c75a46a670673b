// Stand-in for Minecraft's util/math/MathHelper: small float/double helpers.
package net.minecraft;

public class class_3532 {
    /**
     * This uses the exact Math.sin; Minecraft's MathHelper reads a precomputed sine table, so its
     * values can differ slightly.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }

    public static float method_15362(float value) { return (float) Math.cos(value); }

    public static float method_15355(float value) { return (float) Math.sqrt(value); }

    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    public static int method_15384(double value) { return (int) Math.ceil(value); }

    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }

    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }

    // Angle in (-180, 180] equal to the given one modulo 360.
    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    // Lerps from start towards end along the shorter way round the circle.
    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }

    public static boolean method_20390(double a, double b) { return Math.abs(b - a) < 1.0E-5F; }

}
