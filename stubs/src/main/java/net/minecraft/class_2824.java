// Stand-in for Minecraft's network/packet/c2s/play/PlayerInteractEntityC2SPacket (its attack form): the attack key on an entity, and the server's handling of it.
package net.minecraft;

public class class_2824 implements class_2596<class_2792> {
    private final int entityId;

    public class_2824(int entityId) {
        this.entityId = entityId;
    }

    public int entityId() { return entityId; }

    /** ServerPlayNetworkHandler.onPlayerInteractEntity for an attack, in plain form: the player attacks the entity. */
    @Override
    public void method_11054(class_2792 listener) {
        if (!(listener instanceof class_3244 handler)) {
            return;
        }
        class_3222 player = handler.field_14140;
        class_1297 target = player.method_37908().method_8469(entityId);
        // There is no reach check here, unlike the game's handler.
        if (target != null && target != player && !player.method_7325()) {
            player.method_7324(target);
        }
    }
}
