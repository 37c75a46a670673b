// Stand-in for Minecraft's server/network/ServerPlayNetworkHandler: a connected player's server side, handling player actions and teleports.
package net.minecraft;

import java.util.function.Consumer;

public class class_3244 extends class_8609 implements class_5629, class_2792 {
    public class_3222 field_14140;
    private class_243 field_14119;
    private int field_14123;

    public class_3244(net.minecraft.server.MinecraftServer server, class_3222 player, Consumer<class_2596<?>> connection) {
        super(server, connection);
        this.field_14140 = player;
        player.field_13987 = this;
    }

    @Override
    public class_3222 method_32311() { return field_14140; }

    @Override
    public void method_14364(class_2596<?> packet) {
        super.method_14364(packet);
    }

    /** Moves the player and remembers the position the client is asked to confirm. */
    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        this.field_14119 = new class_243(x, y, z);
        if (++this.field_14123 == Integer.MAX_VALUE) {
            this.field_14123 = 0;
        }
        // No position packet goes to the client here, unlike the game's teleport request.
        field_14140.method_5808(x, y, z, yaw, pitch);
        field_14140.method_18800(0.0, 0.0, 0.0);
    }

    public class_243 requestedTeleportPos() { return field_14119; }

    @Override
    public void method_12066(class_2846 packet) {
        class_3222 player = this.field_14140;
        switch (packet.method_12363()) {
            case field_12969 -> {
                if (!player.method_7325()) {
                    class_1799 offHand = player.method_5998(class_1268.field_5810);
                    player.method_6122(class_1268.field_5810, player.method_5998(class_1268.field_5808));
                    player.method_6122(class_1268.field_5808, offHand);
                }
            }
            case field_12975, field_12970 -> {
                if (!player.method_7325()) {
                    class_1661 inventory = player.method_31548();
                    boolean all = packet.method_12363() == class_2846.class_2847.field_12970;
                    class_1799 dropped = inventory.method_5434(inventory.field_7545, all ? inventory.method_7391().method_7947() : 1);
                    if (!dropped.method_7960()) {
                        class_1542 item = new class_1542(player.method_37908(), player.method_23317(), player.method_33571().field_1351 - 0.3, player.method_23321(), dropped);
                        item.method_6982(40);
                        item.method_48349(player.method_5667());
                        item.method_18799(player.method_5720().method_1021(0.3));
                        player.method_37908().method_8649(item);
                    }
                }
            }
            // Block breaking and releasing a used item, which the game handles, land in this
            // branch and are ignored.
            default -> {
            }
        }
    }
}
