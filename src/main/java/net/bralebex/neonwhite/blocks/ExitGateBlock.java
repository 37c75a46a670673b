/*
 * Declares the exit gate block, with one boolean state property, UNLOCKED, that starts false.
 * Every placed gate gets an ExitGateBlockEntity. On the server, use goes to that entity's
 * openScreen and ticks go to its static tick. The outline is one fixed box that is wider and
 * taller than a block, so the gate can be targeted where no block occupies the space.
 */
package net.bralebex.neonwhite.blocks;

import com.mojang.serialization.MapCodec;

import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The level's exit: using it opens the gate screen, and its block entity locks or unlocks it by
 * the enemies left. Its outline is the gate model's frame, which reaches past the block.
 */
public class ExitGateBlock extends class_2237 {
    /**
     * Built from the settings constructor and returned by method_53969 below.
     */
    public static final MapCodec<ExitGateBlock> CODEC = ExitGateBlock.method_54094(ExitGateBlock::new);

    public static final class_2746 UNLOCKED = class_2746.method_11825("unlocked");

    /** The outline's box in block units; the gate is two blocks wide and three tall. */
    public static final class_238 SHAPE_BOUNDS = new class_238(-0.5, 0.0, 0.375, 1.5, 3.0, 0.625);

    /**
     * The bounds are scaled by 16 into pixel units: x -0.5..1.5 becomes -8..24, y 0..3 becomes
     * 0..48, and z 0.375..0.625 becomes 6..10, a quarter-block slab centred in the block. Every
     * state uses this shape, whatever UNLOCKED holds.
     */
    private static final class_265 SHAPE = class_2248.method_9541(
            SHAPE_BOUNDS.field_1323 * 16, SHAPE_BOUNDS.field_1322 * 16, SHAPE_BOUNDS.field_1321 * 16,
            SHAPE_BOUNDS.field_1320 * 16, SHAPE_BOUNDS.field_1325 * 16, SHAPE_BOUNDS.field_1324 * 16);

    public ExitGateBlock(class_4970.class_2251 settings) {
        super(settings);
        // This default can be set only because method_9515 registers UNLOCKED; a newly placed gate
        // starts locked.
        this.method_9590(this.method_9564().method_11657(UNLOCKED, false));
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
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(UNLOCKED);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ExitGateBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The screen opens only when world.field_9236 is false, which the tick comment below
        // treats as the server, and only if the block entity at pos is an ExitGateBlockEntity;
        // otherwise use just returns.
        if (!world.field_9236 && world.method_8321(pos) instanceof ExitGateBlockEntity exitGate)
            exitGate.openScreen(player);

        return class_1269.method_29236(world.method_8608());
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // ExitGateBlockEntity.tick casts the world to the server world, so the client gets none.
        if (world.field_9236)
            return null;

        // The lambda's cast to ExitGateBlockEntity relies on method_31618 comparing the requested
        // type with ModBlockEntities.EXIT_GATE.
        return method_31618(type, ModBlockEntities.EXIT_GATE, (world1, blockPos, blockState, blockEntity)
                -> ExitGateBlockEntity.tick(world1, blockPos, blockState, (ExitGateBlockEntity) blockEntity));
    }
}
