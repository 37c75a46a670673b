/*
 * A record holding the target consumer and the factor. Every override forwards to the delegate and
 * returns the wrapper itself, so chained vertex calls keep passing through it.
 */
package net.bralebex.neonwhite.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4588;

/**
 * Passes every vertex on unchanged except its alpha, which is scaled by the given factor.
 */
@Environment(EnvType.CLIENT)
public record AlphaAdjustedVertexConsumer(class_4588 delegate, float alpha) implements class_4588 {
    @Override
    public class_4588 method_22912(float x, float y, float z) {
        delegate.method_22912(x, y, z);
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        // The int cast truncates: alpha 255 with factor 0.5 passes on 127. Nothing clamps the
        // result, so a factor above 1 can pass on more than 255.
        delegate.method_1336(red, green, blue, (int) (alpha * this.alpha));
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        delegate.method_22913(u, v);
        return this;
    }

    @Override
    public class_4588 method_22917(int u, int v) {
        delegate.method_22917(u, v);
        return this;
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        delegate.method_22921(u, v);
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        delegate.method_22914(x, y, z);
        return this;
    }
}
