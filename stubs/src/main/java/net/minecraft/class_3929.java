// Stand-in for Minecraft's client/gui/screen/ingame/HandledScreens: the screen shown for each menu type.
package net.minecraft;

import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, Provider<?>> PROVIDERS = Map.of(class_3917.field_17333, (Provider<class_1714>) class_479::new);

    private class_3929() {
    }

    /** open: the screen of the menu made from its type is shown. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        Provider<T> provider = (Provider<T>) PROVIDERS.get(type);
        if (provider == null) {
            return;
        }
        class_1661 inventory = client.field_1724.method_31548();
        // Unlike Minecraft, this does not set the player's current screen handler to the new menu.
        client.method_1507(provider.create(type.create(syncId, inventory), inventory, title));
    }

    private interface Provider<T extends class_1703> {
        class_437 create(T handler, class_1661 inventory, class_2561 title);
    }
}
