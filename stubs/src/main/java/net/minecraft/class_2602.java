// Stand-in for Minecraft's network/listener/ClientPlayPacketListener: what the client does with the play packets the mod sends.
package net.minecraft;

public interface class_2602 {
    /**
     * Empty here, unlike the game's handler, which acts on this packet.
     */
    default void method_11079(class_2735 packet) { }

    default void method_11085(class_2668 packet) { }

    default void method_11146(class_2767 packet) { }

    default void method_11094(class_2622 packet) { }

    default void method_17587(class_3944 packet) { }

    /** onEntityStatus (ClientPlayNetworkHandler): the client's copy of the entity handles the status. */
    default void method_11148(class_2663 packet) {
        class_1297 entity = class_310.method_1551().field_1687.method_8469(packet.entityId());
        if (entity != null) {
            entity.method_5711(packet.status());
        }
    }

    /** onParticle (ClientPlayNetworkHandler): one particle moving by the spread times the speed, or count particles spread at random. */
    default void method_11077(class_2675 packet) {
        class_638 world = class_310.method_1551().field_1687;
        if (packet.count() == 0) {
            // The force flag goes unused here, while the game's handler passes it on.
            world.method_8406(packet.parameters(), packet.x(), packet.y(), packet.z(), packet.speed() * packet.offsetX(),
                    packet.speed() * packet.offsetY(), packet.speed() * packet.offsetZ());
            return;
        }
        class_5819 random = world.method_8409();
        for (int i = 0; i < packet.count(); i++) {
            world.method_8406(packet.parameters(), packet.x() + random.method_43059() * packet.offsetX(), packet.y() + random.method_43059() * packet.offsetY(),
                    packet.z() + random.method_43059() * packet.offsetZ(), random.method_43059() * packet.speed(),
                    random.method_43059() * packet.speed(), random.method_43059() * packet.speed());
        }
    }
}
