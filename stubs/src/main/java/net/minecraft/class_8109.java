// Stand-in for Minecraft's entity/damage/DamageSources: makes the damage sources of a world.
package net.minecraft;

public class class_8109 {
    private final class_5455 registryManager;

    public class_8109(class_5455 registryManager) {
        this.registryManager = registryManager;
    }

    @SuppressWarnings("unchecked")
    private static class_1282 create(String msgId, class_1297 source, class_1297 attacker) {
        class_8110 type = new class_8110(msgId);
        return new class_1282((class_6880<class_8110>) class_6880.method_40223(type), type, source, attacker);
    }

    /** playerAttack */
    public class_1282 method_48802(class_1657 attacker) {
        return create("player", attacker, attacker);
    }

    /** explosion: caused by the explosion's entity, if any. */
    public class_1282 explosion(class_1927 explosion) {
        // The causing entity is also the source here, where Minecraft uses the explosion's own
        // entity.
        class_1297 cause = explosion.method_55108();
        return create(cause != null ? "explosion.player" : "explosion", cause, cause);
    }

    /** fall */
    public class_1282 fall() {
        return create("fall", null, null);
    }

    /** generic */
    public class_1282 generic() {
        return create("generic", null, null);
    }
}
