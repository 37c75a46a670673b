// Stand-in for Minecraft's screen/PlayerScreenHandler: the player's own inventory menu (sync id 0).
package net.minecraft;

public class class_1723 extends class_1703 {
    private final class_1661 inventory;
    private final class_1657 owner;

    public class_1723(class_1661 inventory, class_1657 owner) {
        super(null, 0);
        this.inventory = inventory;
        this.owner = owner;
    }

    public class_1661 inventory() { return inventory; }

    /**
     * Only the owner here; the real menu always returns true.
     */
    @Override
    public boolean method_7597(class_1657 player) { return player == owner; }
}
