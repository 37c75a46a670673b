/*
 * Declares a block with one horizontal FACING property. Placement sets FACING from the placement
 * context, and getRotationDegrees reads it back as a yaw. Every placed block gets a
 * StartPositionBlockEntity.
 */
package net.bralebex.neonwhite.blocks;

import com.mojang.serialization.MapCodec;

import net.bralebex.neonwhite.blocks.entity.StartPositionBlockEntity;
import net.minecraft.class_1750;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Marks where a level starts; it keeps the horizontal facing of the player who placed it.
 */
public class StartPositionBlock extends class_2237 {
    public static final MapCodec<StartPositionBlock> CODEC = StartPositionBlock.method_54094(StartPositionBlock::new);

    public static final class_2753 FACING = class_2741.field_12481;

    public StartPositionBlock(class_4970.class_2251 settings) {
        super(settings);
        // This default facing holds only until placement, where method_9605 replaces it; it is
        // accepted only because method_9515 registers FACING.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The context's facing is stored unchanged: BlockJobsTest places one while looking north
        // at yaw 180, and expects the level to start facing yaw 180 + 180.
        return this.method_9564().method_11657(FACING, ctx.method_8042());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StartPositionBlockEntity(pos, state);
    }

    /** The stored facing as a yaw in degrees (south 0, west 90, north 180, east 270). */
    public float getRotationDegrees(class_2680 state) {
        // The state passed in decides the result, not the block's default state, so callers must
        // pass the placed block's own state.
        return state.method_11654(FACING).method_10144();
    }
}
