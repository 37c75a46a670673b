// Stand-in for Minecraft's client/network/ClientPlayerEntity: the local player; drops the selected item.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_742 {
    protected final class_310 field_3937;
    /** Stacks this player dropped (the game would send them to the server). */
    public final List<class_1799> droppedStacks = new ArrayList<>();

    public class_746(class_310 client, class_638 world, String name) {
        super(world, name);
        this.field_3937 = client;
    }

    public boolean method_7290(boolean entireStack) {
        class_1661 inventory = this.method_31548();
        class_1799 stack = inventory.method_5438(inventory.field_7545);
        if (stack.method_7960()) {
            return false;
        }
        int amount = entireStack ? stack.method_7947() : 1;
        class_1799 dropped = stack.method_46651(amount);
        stack.method_7934(amount);
        droppedStacks.add(dropped);
        return true;
    }
}
