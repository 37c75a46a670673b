/*
 * An item that spawns an entity of a supplied type where it is used on a block, on the server side
 * only. method_7884 finds the spawn block, calls method_5894 on the entity type, and uses up one
 * item only when an entity comes back.
 */
package net.bralebex.neonwhite.items;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5712;

public class ModSpawnEggItem extends class_1792 {
    /**
     * Held as a supplier and read on each use, so the entity type only has to exist by then, not
     * when the item is constructed.
     */
    private final Supplier<class_1299<? extends class_1309>> entityType;

    public ModSpawnEggItem(Supplier<class_1299<? extends class_1309>> entityType, class_1792.class_1793 settings) {
        super(settings);
        this.entityType = entityType;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // On any world that is not a class_3218, the method returns field_5812 without spawning
        // anything or using up the item.
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }
        class_1799 itemStack = context.method_8041();
        class_2338 blockPos = context.method_8037();
        class_2350 direction = context.method_8038();
        class_2680 blockState = world.method_8320(blockPos);
        // If the clicked block's shape from method_26220 is empty, the entity spawns inside that
        // block; otherwise it spawns in the neighbouring block on the clicked face.
        class_2338 spawnPos = blockState.method_26220(world, blockPos).method_1110() ? blockPos : blockPos.method_10093(direction);
        class_1299<?> entityType = this.entityType.get();
        // invertY is true only when the spawn moved to the block above a clicked top face.
        boolean invertY = !Objects.equals(blockPos, spawnPos) && direction == class_2350.field_11036;
        class_1297 entity = entityType.method_5894(serverWorld, itemStack, context.method_8036(), spawnPos, class_3730.field_16465, true, invertY);
        if (entity != null) {
            itemStack.method_7934(1);
            world.method_33596(context.method_8036(), class_5712.field_28738, spawnPos);
        }
        // field_21466 is returned whether or not an entity was created.
        return class_1269.field_21466;
    }
}
