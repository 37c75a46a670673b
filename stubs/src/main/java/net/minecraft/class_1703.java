// Stand-in for Minecraft's screen/ScreenHandler: an open menu of a type, with a sync id.
package net.minecraft;

public abstract class class_1703 {
    /** The menu's type; null for the player's own inventory menu. */
    private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        // Gives null for a null type; the real handler throws.
        return type;
    }

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
    }
}
