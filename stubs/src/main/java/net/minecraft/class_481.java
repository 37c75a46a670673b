// Stand-in for Minecraft's client/gui/screen/ingame/CreativeInventoryScreen: the creative tabs, the selected tab's items, an item clicked into the hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_481 extends class_485<class_1723> {
    private final class_746 player;
    private final List<class_1761> tabs = new ArrayList<>();
    private class_1761 selectedTab;

    public class_481(class_746 player) {
        super(null, player.method_31548(), class_2561.method_43473());
        this.player = player;
        // ItemGroups.updateDisplayContext: each tab builds its entries.
        class_1761.class_8128 context = new class_1761.class_8128(false, player.method_37908().method_30349());
        for (class_1761 tab : class_7923.field_44687) {
            tab.method_47306(context);
            tabs.add(tab);
        }
        // Starts on the first tab, unlike Minecraft, which reopens the tab that was last selected.
        selectedTab = tabs.isEmpty() ? null : tabs.get(0);
    }

    /** The tabs, in registration order. */
    public List<class_1761> tabs() {
        return tabs;
    }

    public class_1761 selectedTab() {
        return selectedTab;
    }

    /** The selected tab's items, as the screen lists them. */
    public List<class_1799> shownStacks() {
        return selectedTab == null ? List.of() : selectedTab.method_47313();
    }

    /** An item of the list clicked into the hotbar: one of it goes to the selected slot, and the server is told. */
    public void clickStack(class_1799 stack) {
        class_1661 inventory = player.method_31548();
        class_1799 one = stack.method_46651(1);
        inventory.method_5447(inventory.field_7545, one);
        this.field_22787.field_1761.method_2909(one, 36 + inventory.field_7545);
    }
}
