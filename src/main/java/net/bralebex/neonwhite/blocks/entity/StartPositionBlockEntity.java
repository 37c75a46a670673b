/*
 * Block entity for the start position block; it holds no data beyond its registered type, position
 * and state.
 */
package net.bralebex.neonwhite.blocks.entity;

import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class StartPositionBlockEntity extends class_2586 {
    public StartPositionBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.START_POSITION, pos, state);
    }
}
