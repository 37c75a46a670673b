// Stand-in for Minecraft's client/gui/hud/InGameHud: draws crosshair, hotbar (items), held item name and XP level.
package net.minecraft;

public class class_329 {
    private static final class_2960 CROSSHAIR = class_2960.method_60655("minecraft", "hud/crosshair");
    private static final class_2960 HOTBAR = class_2960.method_60655("minecraft", "hud/hotbar");
    private static final class_2960 HOTBAR_SELECTION = class_2960.method_60655("minecraft", "hud/hotbar_selection");

    private final class_310 field_2035;
    private int field_2040;
    private class_1799 field_2031 = class_1799.field_8037;
    private int ticks;
    /** Experience level shown above the hotbar (kept by the HUD; the game reads it from the player). */
    public int experienceLevel;

    public class_329(class_310 client) {
        this.field_2035 = client;
    }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        if (this.field_2035.field_1690.field_1842) {
            return;
        }
        method_1736(context, tickCounter);
        method_55805(context, tickCounter);
        method_56136(context, tickCounter);
    }

    private void method_55805(class_332 context, class_9779 tickCounter) {
        if (this.field_2035.field_1761.method_2920() != class_1934.field_9219) {
            method_1759(context, tickCounter);
        }
        method_1749(context);
    }

    private void method_1759(class_332 context, class_9779 tickCounter) {
        class_1657 player = method_1737();
        if (player == null) {
            return;
        }
        int center = context.method_51421() / 2;
        int top = context.method_51443() - 22;
        context.method_25293(HOTBAR, center - 91, top, 182, 22, 0.0f, 0.0f, 182, 22, 182, 22);
        int selected = player.method_31548().field_7545;
        context.method_25293(HOTBAR_SELECTION, center - 91 - 1 + selected * 20, top - 1, 24, 23, 0.0f, 0.0f, 24, 23, 24, 23);
        for (int slot = 0; slot < 9; slot++) {
            context.method_51427(player.method_31548().method_5438(slot), center - 90 + slot * 20 + 2, top + 3);
        }
        class_1799 offHand = player.method_6079();
        if (!offHand.method_7960()) {
            context.method_51427(offHand, center - 91 - 26, top + 3);
        }
    }

    private void method_1736(class_332 context, class_9779 tickCounter) {
        // Only spectator mode hides the crosshair here; the game also hides it outside first
        // person view.
        if (this.field_2035.field_1761.method_2920() == class_1934.field_9219) {
            return;
        }
        context.method_25293(CROSSHAIR, (context.method_51421() - 15) / 2, (context.method_51443() - 15) / 2,
                15, 15, 0.0f, 0.0f, 15, 15, 15, 15);
    }

    private void method_56136(class_332 context, class_9779 tickCounter) {
        if (experienceLevel > 0 && method_1737() != null) {
            String text = Integer.toString(experienceLevel);
            int x = (context.method_51421() - this.field_2035.field_1772.method_1727(text)) / 2;
            int y = context.method_51443() - 31 - 4;
            // Drawn once, without the dark outline the game draws around the level number.
            context.method_51433(this.field_2035.field_1772, text, x, y, 8453920, false);
        }
    }

    private void method_1749(class_332 context) {
        if (this.field_2040 > 0 && !this.field_2031.method_7960()) {
            // The item's registry id is shown, not its display name as in the game.
            String name = class_7923.field_41178.method_10221(this.field_2031.method_7909()).toString();
            int x = (context.method_51421() - this.field_2035.field_1772.method_1727(name)) / 2;
            // Fixed height; the game moves the name lower when the player has no status bars.
            int y = context.method_51443() - 59;
            int alpha = Math.min(255, (int) (this.field_2040 * 256.0f / 10.0f));
            if (alpha > 0) {
                context.method_51433(this.field_2035.field_1772, name, x, y, 16777215 + (alpha << 24), true);
            }
        }
    }

    private class_1657 method_1737() {
        return this.field_2035.method_1560() instanceof class_1657 player ? player : null;
    }

    /** tick: advances the held item name fade. */
    public void method_1742(boolean paused) {
        if (paused) {
            return;
        }
        this.ticks++;
        class_746 player = this.field_2035.field_1724;
        if (player == null) {
            return;
        }
        class_1799 stack = player.method_6047();
        if (stack.method_7960()) {
            this.field_2040 = 0;
        } else if (this.field_2031.method_7960() || stack.method_7909() != this.field_2031.method_7909()) {
            // A fixed 40 ticks here; the game scales this by the notification display time option.
            this.field_2040 = 40;
        } else if (this.field_2040 > 0) {
            this.field_2040--;
        }
        this.field_2031 = stack;
    }
}
