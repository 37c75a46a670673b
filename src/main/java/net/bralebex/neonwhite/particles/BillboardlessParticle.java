/*
 * Client particle drawn as a flat quad facing a fixed direction instead of turning toward the
 * camera, with its velocity starting at zero. The constructor turns the given normal into a fixed
 * rotation and installs a rotator that ignores the camera and tick delta. Rendering draws the quad
 * twice, once as built and once turned around, so it shows from both sides.
 */
package net.bralebex.neonwhite.particles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3940;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class BillboardlessParticle extends class_4003 {

    private final class_3940.class_8981 rotator;

    BillboardlessParticle(class_638 world, double x, double y, double z, double normalX, double normalY, double normalZ, class_4002 spriteProvider) {
        super(world, x, y, z);

        this.field_3852 = 0.0;
        this.field_3869 = 0.0;
        this.field_3850 = 0.0;
        this.field_3844 = 0.0F;
        this.field_3862 = false;

        this.method_18140(spriteProvider);

        // The normal is normalised before use, e.g. (0, 3, 0) has length 3 and becomes (0, 1, 0),
        // a quad facing straight up.
        double len = Math.sqrt(normalX * normalX + normalY * normalY + normalZ * normalZ);

        // Falls back to facing +Z when the normal is (nearly) zero
        float nx = len > 1e-5 ? (float)(normalX / len) : 0.0f;
        float ny = len > 1e-5 ? (float)(normalY / len) : 0.0f;
        float nz = len > 1e-5 ? (float)(normalZ / len) : 1.0f;

        // The rotation carries the quad's default +Z facing onto the normal; for the fallback (0,
        // 0, 1) it is the identity.
        Quaternionf fixed = new Quaternionf().rotationTo(0f, 0f, 1f, nx, ny, nz);
        // The rotator copies the same quaternion every frame and discards camera and tickDelta,
        // which keeps the quad from turning toward the viewer.
        this.rotator = (q, camera, tickDelta) -> q.set(fixed);
    }

    @Override
    public class_3940.class_8981 method_55245() {
        return this.rotator;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        super.method_3074(vertexConsumer, camera, tickDelta);

        // Draw the quad a second time turned around so the back side is visible too
        Quaternionf back = new Quaternionf();
        this.method_55245().setRotation(back, camera, tickDelta);

        // rotateY multiplies on the quaternion's local side, so this half turn flips the quad
        // about its own vertical axis rather than the world's.
        back.rotateY((float) Math.PI);

        this.method_60373(vertexConsumer, camera, back, tickDelta);
    }
}
