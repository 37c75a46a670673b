/*
 * Block with one fixed box, full width and 14/16 of a block tall, returned by all three shape
 * methods, so each of those queries sees the same box. It returns true from method_9579 for every
 * state, and against another block of its own type method_9522 is true in every direction but
 * class_2350.field_11036.
 */
package net.bralebex.neonwhite.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class GlassWaterBlock extends class_2248 {
    public static final MapCodec<GlassWaterBlock> CODEC = GlassWaterBlock.method_54094(GlassWaterBlock::new);

    /**
     * Coordinates are in sixteenths: 0 to 16 on x and z, 0 to 14 on y, so the top sits 2/16
     * (0.125) of a block below a full cube.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 14.0, 16.0);

    @Override
    public MapCodec<GlassWaterBlock> method_53969() {
        return CODEC;
    }

    public GlassWaterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        // True for every state and position, with no neighbour checks.
        return true;
    }

    @Override
    protected boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Against another block of this same type, this returns true in every direction except
        // class_2350.field_11036; any other neighbour falls back to the superclass result.
        if (stateFrom.method_27852(this))
            return direction != class_2350.field_11036;

        return super.method_9522(state, stateFrom, direction);
    }
}
