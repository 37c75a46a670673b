/*
 * Fabric's data generation calls the two overrides, which emit model files only for the entries
 * listed. Six blocks each go through the same block-state generator call, and nine items each get
 * a flat model from one shared template. Any block or item missing from these lists gets no file
 * from this provider.
 */
package net.bralebex.neonwhite.datagen;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModItems;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

/**
 * Writes the block state and model files of the mod's blocks, and the flat item models of its
 * cards and spawn eggs; block items take their block's model.
 */
public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // The same call is used for every block here, including blocks with state properties such
        // as EXIT_GATE's UNLOCKED and START_POSITION's FACING.
        blockStateModelGenerator.method_25641(ModBlocks.CARD_BLOCK);
        blockStateModelGenerator.method_25641(ModBlocks.DESTRUCTIBLE_WALL);
        blockStateModelGenerator.method_25641(ModBlocks.EXIT_GATE);
        blockStateModelGenerator.method_25641(ModBlocks.EXPLOSIVE_BARREL);
        blockStateModelGenerator.method_25641(ModBlocks.GLASS_WATER);
        blockStateModelGenerator.method_25641(ModBlocks.START_POSITION);
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Seven cards and two spawn eggs all use the one template, class_4943.field_22938.
        itemModelGenerator.method_25733(ModItems.AMMO_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.ELEVATE_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.GODSPEED_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.PURIFY_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.STOMP_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.FIREBALL_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.DOMINION_CARD, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.DEMON_BALLOON_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_25733(ModItems.DEMON_BARNACLE_SPAWN_EGG, class_4943.field_22938);
    }
}
