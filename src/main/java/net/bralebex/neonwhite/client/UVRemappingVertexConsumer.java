package net.bralebex.neonwhite.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_4588;

/**
 * Passes every vertex on unchanged except its texture coordinates, which are moved from one
 * sprite's area of the atlas to the same place in another sprite's area.
 */
@Environment(EnvType.CLIENT)
public record UVRemappingVertexConsumer(class_4588 delegate, class_1058 from, class_1058 to) implements class_4588 {
    @Override
    public class_4588 method_22912(float x, float y, float z) {
        delegate.method_22912(x, y, z);
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        delegate.method_1336(red, green, blue, alpha);
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        // The relative position inside the source sprite is kept inside the target sprite.
        float relativeU = (u - from.method_4594()) / (from.method_4577() - from.method_4594());
        float relativeV = (v - from.method_4593()) / (from.method_4575() - from.method_4593());
        // Example: u 0.25 in a source spanning 0.2 to 0.3 lies halfway, at 0.5. In a target
        // spanning 0.6 to 0.8 it becomes 0.6 + 0.5 × 0.2 = 0.7. V is mapped the same way.
        delegate.method_22913(to.method_4594() + relativeU * (to.method_4577() - to.method_4594()),
                to.method_4593() + relativeV * (to.method_4575() - to.method_4593()));
        // Returning this keeps chained calls on the wrapper, so every texture coordinate passing
        // through it is remapped.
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
