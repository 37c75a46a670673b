// Stand-in for Minecraft's screen/ScreenHandler: an open menu with a sync id.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    public abstract boolean method_7597(class_1657 player);

    public void method_7595(class_1657 player) {
    }
}
