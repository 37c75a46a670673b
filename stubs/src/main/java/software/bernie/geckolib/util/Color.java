// Stand-in for GeckoLib's Color: an immutable packed ARGB colour.
package software.bernie.geckolib.util;

public record Color(int argbInt) {
    public static final Color BLACK = ofRGB(0, 0, 0);

    /** Fully opaque colour from 0-255 channel values. */
    public static Color ofRGB(int red, int green, int blue) {
        return new Color(0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
    }

    public int getColor() {
        return this.argbInt;
    }
}
