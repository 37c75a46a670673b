// Stand-in for Minecraft's client/network/AbstractClientPlayerEntity: a player on the client, with skin and FOV multiplier.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    public final class_638 field_17892;
    private class_8685 skinTextures = new class_8685(
            class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"), class_8685.class_7920.WIDE);

    public class_742(class_638 world, String name) {
        super(world, new class_2338(0, 0, 0), 0.0f, name);
        this.field_17892 = world;
    }

    public class_8685 method_52814() {
        return skinTextures;
    }

    /** getFovMultiplier: 1 here (no speed/bow effects), scaled by the FOV effect option. */
    public float method_3118() {
        float f = 1.0f;
        return class_3532.method_16439(class_310.method_1551().field_1690.method_42454().method_41753().floatValue(), 1.0f, f);
    }
}
