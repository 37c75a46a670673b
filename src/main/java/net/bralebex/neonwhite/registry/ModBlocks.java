/*
 * Builds six block instances from their own settings chains and registers each under a neon-white
 * id by passing it to class_2378.method_10230. Card block, exit gate and start position share the
 * same method_9629 values and the same method_26235 reference. Glass water adds its own color,
 * sound group and a 1.4F method_23351 value. isDestructible lets other code test a block state
 * against the two wall-style blocks and one block from class_2246.
 */
package net.bralebex.neonwhite.registry;

import net.bralebex.neonwhite.blocks.CardBlock;
import net.bralebex.neonwhite.blocks.DestructibleWallBlock;
import net.bralebex.neonwhite.blocks.ExitGateBlock;
import net.bralebex.neonwhite.blocks.GlassWaterBlock;
import net.bralebex.neonwhite.blocks.StartPositionBlock;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Holds the mod's blocks. These are only created statically and get registered in init().
 */
public class ModBlocks {
    public static final class_2248 CARD_BLOCK = new CardBlock(class_4970.class_2251.method_9637()
            .method_22488()
            .method_9629(-1.0F, 3600000.0F)
            .method_42327()
            .method_26235(class_2246::method_26114)
            .method_9634()
            .method_45477()
    );

    /**
     * Same class and settings as EXPLOSIVE_BARREL, but a separate instance, so the two register
     * under different ids and isDestructible has to check both.
     */
    public static final class_2248 DESTRUCTIBLE_WALL = new DestructibleWallBlock(class_4970.class_2251.method_9637()
            .method_22488()
            .method_9629(2.0F, 3.0F)
            .method_9626(class_2498.field_11547)
            .method_50013()
    );

    public static final class_2248 EXIT_GATE = new ExitGateBlock(class_4970.class_2251.method_9637()
            .method_22488()
            .method_9634()
            .method_9629(-1.0F, 3600000.0F)
            .method_45477()
            .method_42327()
            .method_26235(class_2246::method_26114)
    );

    public static final class_2248 EXPLOSIVE_BARREL = new DestructibleWallBlock(class_4970.class_2251.method_9637()
            .method_22488()
            .method_9629(2.0F, 3.0F)
            .method_9626(class_2498.field_11547)
            .method_50013()
    );

    /**
     * Reads ModSounds.GLASS_WATER_BLOCK_SOUNDS while this field is built, so loading ModBlocks
     * also initializes ModSounds.
     */
    public static final class_2248 GLASS_WATER = new GlassWaterBlock(class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_15984)
            .method_22488()
            .method_9629(-1.0F, 3600000.0F)
            .method_50012(class_3619.field_15972)
            .method_42327()
            .method_23351(1.4F)
            .method_9626(ModSounds.GLASS_WATER_BLOCK_SOUNDS)
            .method_26235(class_2246::method_26114)
    );

    public static final class_2248 START_POSITION = new StartPositionBlock(class_4970.class_2251.method_9637()
            .method_22488()
            .method_9634()
            .method_9629(-1.0F, 3600000.0F)
            .method_45477()
            .method_42327()
            .method_26235(class_2246::method_26114)
    );

    /**
     * Registers the field objects that already exist, in a fixed order. Each id string here
     * matches the id of the block's item in ModItems and, for the three blocks with block
     * entities, the id used in ModBlockEntities.
     */
    public static void init() {
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("neon-white", "card_block"), CARD_BLOCK);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("neon-white", "destructible_wall"), DESTRUCTIBLE_WALL);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("neon-white", "exit_gate"), EXIT_GATE);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("neon-white", "explosive_barrel"), EXPLOSIVE_BARREL);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("neon-white", "glass_water"), GLASS_WATER);
        class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("neon-white", "start_position"), START_POSITION);
    }
    
    /**
     * Stops at the first match, so a DESTRUCTIBLE_WALL state returns true after one method_27852
     * call. A state of any block other than these three returns false.
     */
    public static boolean isDestructible(class_2680 state) {
        return state.method_27852(DESTRUCTIBLE_WALL) || state.method_27852(EXPLOSIVE_BARREL) || state.method_27852(class_2246.field_27115);
    }
}
