// Stand-in for Fabric API's FabricItem: per-item hooks the host's client consults.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface FabricItem {
    /**
     * Asked by the host client when the stack held in {@code hand} changes only in components or
     * count (same item): returning false skips the re-equip (update) animation.
     */
    default boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return true;
    }
}
