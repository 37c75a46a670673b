// Stand-in for Fabric API's FabricItemGroup: hands out an item group builder usable by mods.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    /**
     * A fresh builder with no row/column placement (row null, column -1); the tab's position is
     * left to the host's creative inventory.
     */
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913(null, -1);
    }
}
