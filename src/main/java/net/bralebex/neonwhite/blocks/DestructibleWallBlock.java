/*
 * A block with no state of its own whose break-start hook also calls explodeBarrelBlock when its
 * state is ModBlocks.EXPLOSIVE_BARREL. explodeBarrelBlock removes the block on any side, and on a
 * server level sends an ExplodePayload to the players tracking that chunk and runs
 * PurifyBombEntity.explode at the same point.
 */
package net.bralebex.neonwhite.blocks;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.network.ExplodePayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

/**
 * Breakable wall block; an explosive barrel variant also detonates when a player starts breaking it.
 */
public class DestructibleWallBlock extends class_2248 {
    public DestructibleWallBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9606(class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
        // The superclass handling runs first, for every block of this class.
        super.method_9606(state, world, pos, player);

        if (state.method_27852(ModBlocks.EXPLOSIVE_BARREL))
            explodeBarrelBlock(world, pos);
    }

    public static void explodeBarrelBlock(class_1937 world, class_2338 pos) {
        // The block is removed on both sides; only the steps below are server-only.
        world.method_22352(pos, false);

        if (world instanceof class_3218 serverLevel) {
            // Explosion centre is one block above the block's bottom centre, e.g. pos (4,10,7) gives
            // (4.5,11,7.5).
            class_243 explosionPos = pos.method_61082().method_1031(0d, 1d, 0d);
            ExplodePayload payload = new ExplodePayload(explosionPos.field_1352, explosionPos.field_1351, explosionPos.field_1350, false);

            // Only players tracking the chunk containing pos get the payload, whose last flag is
            // false, while the explosion itself runs once on the server with true.
            PlayerLookup.tracking(serverLevel, new class_1923(pos)).forEach(player ->
                    ServerPlayNetworking.send(player, payload));

            PurifyBombEntity.explode(world, explosionPos, true);
        }
    }
}
