// Stand-in for Minecraft's client/particle/BillboardParticle: a camera-facing quad of a given size.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class class_3940 extends class_703 {
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        // The game takes this factor from a random float in [0, 1); this stub reduces the
        // generator's value modulo 1000 first.
        this.field_17867 = 0.1f * (this.field_3840.method_43055() % 1000 / 1000.0f * 0.5f + 0.5f) * 2.0f;
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1f * (this.field_3840.method_43055() % 1000 / 1000.0f * 0.5f + 0.5f) * 2.0f;
    }

    public class_8981 method_55245() {
        return class_8981.field_47460;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        Quaternionf rotation = new Quaternionf();
        method_55245().setRotation(rotation, camera, tickDelta);
        if (this.field_3839 != 0.0f) {
            rotation.rotateZ(class_3532.method_16439(tickDelta, this.field_3857, this.field_3839));
        }
        method_60373(vertexConsumer, camera, rotation, tickDelta);
    }

    protected void method_60373(class_4588 vertexConsumer, class_4184 camera, Quaternionf rotation, float tickDelta) {
        class_243 cam = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cam.field_1352);
        float y = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cam.field_1351);
        float z = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cam.field_1350);
        float size = method_18132(tickDelta);
        int light = method_3068(tickDelta);
        vertex(vertexConsumer, rotation, x, y, z, 1.0f, -1.0f, size, method_18134(), method_18136(), light);
        vertex(vertexConsumer, rotation, x, y, z, 1.0f, 1.0f, size, method_18134(), method_18135(), light);
        vertex(vertexConsumer, rotation, x, y, z, -1.0f, 1.0f, size, method_18133(), method_18135(), light);
        vertex(vertexConsumer, rotation, x, y, z, -1.0f, -1.0f, size, method_18133(), method_18136(), light);
    }

    private void vertex(class_4588 vc, Quaternionf rotation, float x, float y, float z, float dx, float dy,
                        float size, float u, float v, int light) {
        Vector3f corner = new Vector3f(dx, dy, 0.0f).rotate(rotation).mul(size).add(x, y, z);
        vc.method_22912(corner.x(), corner.y(), corner.z()).method_22913(u, v)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
    }

    public float method_18132(float tickDelta) {
        return this.field_17867;
    }

    @Override
    public class_703 method_3087(float scale) {
        this.field_17867 *= scale;
        return super.method_3087(scale);
    }

    protected abstract float method_18133();

    protected abstract float method_18134();

    protected abstract float method_18135();

    protected abstract float method_18136();

    /** BillboardParticle.Rotator: sets the quad's facing for this frame. */
    @FunctionalInterface
    public interface class_8981 {
        class_8981 field_47460 = (quaternion, camera, tickDelta) -> quaternion.set(camera.method_23767());

        void setRotation(Quaternionf quaternion, class_4184 camera, float tickDelta);
    }
}
