// Stand-in for Minecraft's server/network/ServerPlayerEntity: the server's player with its network handler and interaction manager.
package net.minecraft;

import java.util.OptionalInt;

public class class_3222 extends class_1657 {
    public final net.minecraft.server.MinecraftServer field_13995;
    public class_3244 field_13987;
    public final class_3225 field_13974;
    private int screenHandlerSyncId;

    public class_3222(net.minecraft.server.MinecraftServer server, class_3218 world, String name) {
        super(world, new class_2338(0, 0, 0), 0.0F, name);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
        this.field_13974.method_14257().method_8382(this.method_31549());
    }

    @Override
    public net.minecraft.server.MinecraftServer method_5682() { return field_13995; }

    @Override
    public class_1934 currentGameMode() { return field_13974.method_14257(); }

    public boolean method_7336(class_1934 gameMode) {
        if (!field_13974.method_30118(gameMode)) {
            return false;
        }
        // Only the game state packet is sent here; on a mode change the game also updates
        // abilities, player lists and spectator state.
        if (field_13987 != null) {
            field_13987.method_14364(new class_2668(class_2668.field_25648, gameMode.method_8379()));
        }
        return true;
    }

    /** The server player's own movement lands no fall: the fall is taken from the client's moves (handleFall). */
    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    /** handleFall: the client's vertical move builds up or lands the fall, on the block below the player. */
    public void handleFall(double heightDifference, boolean onGround) {
        class_2338 landed = class_2338.method_49637(this.method_23317(), this.method_23318() - 0.2, this.method_23321());
        super.method_5623(heightDifference, onGround, this.method_37908().method_8320(landed), landed);
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (this.field_7512 != this.field_7498) {
            this.method_7346();
        }
        this.screenHandlerSyncId = this.screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.method_17357(this.screenHandlerSyncId, this.method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        // After the open packet the new handler gets no slot syncing set up, which the game does
        // at this point.
        this.field_13987.method_14364(new class_3944(handler.field_7763, handler.method_17358(), factory.method_5476()));
        this.field_7512 = handler;
        return OptionalInt.of(this.screenHandlerSyncId);
    }

    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        if (field_13987 != null) {
            field_13987.method_14364(new class_2767(class_6880.method_40223(sound), category,
                    this.method_23317(), this.method_23318(), this.method_23321(), volume, pitch,
                    this.method_37908().method_8409().method_43055()));
        }
    }
}
