/*
 * Builds and registers three block entity types when the class is first loaded. Each one pairs a
 * constructor reference with the matching block from ModBlocks under a neon-white id. Reading
 * those ModBlocks fields initializes that class's static blocks but does not run ModBlocks.init().
 */
package net.bralebex.neonwhite.registry;

import net.bralebex.neonwhite.blocks.entity.CardBlockEntity;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.blocks.entity.StartPositionBlockEntity;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    public static final class_2591<CardBlockEntity> CARD_BLOCK = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("neon-white", "card_block"),
            class_2591.class_2592.method_20528(
                    CardBlockEntity::new,
                    ModBlocks.CARD_BLOCK
            ).build()
    );

    public static final class_2591<ExitGateBlockEntity> EXIT_GATE = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("neon-white", "exit_gate"),
            class_2591.class_2592.method_20528(
                    ExitGateBlockEntity::new,
                    ModBlocks.EXIT_GATE
            ).build()
    );

    public static final class_2591<StartPositionBlockEntity> START_POSITION = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("neon-white", "start_position"),
            class_2591.class_2592.method_20528(
                    StartPositionBlockEntity::new,
                    ModBlocks.START_POSITION
            ).build()
    );

    /**
     * The body is empty, but calling it still forces class initialization, and that is what runs
     * the three static registrations above.
     */
    public static void init() {}
}
