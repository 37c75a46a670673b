// Stand-in for Minecraft's particle/ParticleTypes: the vanilla particle types the mod spawns, registered in Registries.PARTICLE_TYPE.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11236 = register("explosion", false);
    public static final class_2400 field_11221 = register("explosion_emitter", true);

    private static class_2400 register(String path, boolean alwaysShow) {
        class_2400 type = new class_2400(alwaysShow);
        // Skipped without a registry, unlike the game.
        if (class_7923.field_41180 != null) {
            class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", path), type);
        }
        return type;
    }
}
