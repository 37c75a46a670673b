// Stand-in for Minecraft's entity/player/PlayerInventory: 36 main slots (0-8 hotbar), 4 armor slots, 1 offhand slot and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 implements class_1263, class_1275 {
    public static final int MAIN_SIZE = 36;
    public static final int HOTBAR_SIZE = 9;
    public static final int OFF_HAND_SLOT = 40;

    public final List<class_1799> field_7547 = emptyList(MAIN_SIZE);
    public final List<class_1799> field_7548 = emptyList(4);
    public final List<class_1799> field_7544 = emptyList(1);
    private final List<List<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;
    private int changeCount;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private static List<class_1799> emptyList(int size) {
        class_1799[] stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
        return Arrays.asList(stacks);
    }

    public static boolean method_7380(int slot) {
        return slot >= 0 && slot < HOTBAR_SIZE;
    }

    public class_1799 method_7391() {
        return method_7380(field_7545) ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public void method_7373(double scrollAmount) {
        int i = (int) Math.signum(scrollAmount);
        this.field_7545 -= i;
        while (this.field_7545 < 0) {
            this.field_7545 += HOTBAR_SIZE;
        }
        while (this.field_7545 >= HOTBAR_SIZE) {
            this.field_7545 -= HOTBAR_SIZE;
        }
    }

    /** The first main slot holding a stack that can take more of this one, or -1. */
    public int method_7390(class_1799 stack) {
        class_1799 selected = this.method_5438(field_7545);
        if (canStackAddMore(selected, stack)) {
            return field_7545;
        }
        class_1799 offHand = this.method_5438(OFF_HAND_SLOT);
        if (canStackAddMore(offHand, stack)) {
            return OFF_HAND_SLOT;
        }
        for (int i = 0; i < MAIN_SIZE; i++) {
            if (canStackAddMore(field_7547.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack)
                && existing.method_7947() < existing.method_7914();
    }

    /** The first empty main slot, or -1. */
    public int method_7376() {
        for (int i = 0; i < MAIN_SIZE; i++) {
            if (field_7547.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    public boolean method_7394(class_1799 stack) {
        return this.method_7367(-1, stack);
    }

    /** Moves as much of the stack as fits into the inventory (into the given slot, or anywhere for -1); true if any moved. */
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        if (slot == -1) {
            while (!stack.method_7960()) {
                int target = this.method_7390(stack);
                if (target == -1) {
                    target = this.method_7376();
                }
                if (target == -1) {
                    break;
                }
                this.addInto(target, stack);
            }
        } else {
            this.addInto(slot, stack);
        }
        // Creative mode always empties the stack and returns true here, whereas Minecraft's
        // PlayerInventory does so only when nothing could be moved, and puts a damaged stack only
        // into an empty main slot.
        if (field_7546 != null && field_7546.method_7337()) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }

    private void addInto(int slot, class_1799 stack) {
        class_1799 existing = this.method_5438(slot);
        if (existing.method_7960()) {
            this.method_5447(slot, stack.method_7971(stack.method_7914()));
            return;
        }
        if (!class_1799.method_31577(existing, stack)) {
            return;
        }
        int room = existing.method_7914() - existing.method_7947();
        int moved = Math.min(room, stack.method_7947());
        existing.method_7933(moved);
        stack.method_7934(moved);
        this.method_5431();
    }

    private List<class_1799> listFor(int slot) {
        int index = slot;
        for (List<class_1799> list : combined) {
            if (index < list.size()) {
                return list;
            }
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        int index = slot;
        for (List<class_1799> list : combined) {
            if (index < list.size()) {
                return index;
            }
            index -= list.size();
        }
        return -1;
    }

    @Override
    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }

    @Override
    public class_1799 method_5438(int slot) {
        List<class_1799> list = slot < 0 ? null : this.listFor(slot);
        return list == null ? class_1799.field_8037 : list.get(this.indexIn(slot));
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        List<class_1799> list = slot < 0 ? null : this.listFor(slot);
        if (list == null) {
            return class_1799.field_8037;
        }
        int index = this.indexIn(slot);
        class_1799 stack = list.get(index);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7971(amount);
        if (stack.method_7960()) {
            list.set(index, class_1799.field_8037);
        }
        this.method_5431();
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        List<class_1799> list = slot < 0 ? null : this.listFor(slot);
        if (list != null) {
            list.set(this.indexIn(slot), stack == null ? class_1799.field_8037 : stack);
            this.method_5431();
        }
    }

    @Override
    public void method_5448() {
        for (List<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                list.set(i, class_1799.field_8037);
            }
        }
        this.method_5431();
    }

    @Override
    public void method_5431() { changeCount++; }

    /** Writes every non-empty slot as a compound holding the stack and its "Slot" (main 0-35, armor 100-103, offhand 150). */
    public class_2499 method_7384(class_2499 list) {
        writeSlots(list, field_7547, 0);
        writeSlots(list, field_7548, 100);
        writeSlots(list, field_7544, 150);
        return list;
    }

    private void writeSlots(class_2499 list, List<class_1799> stacks, int base) {
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 tag = new class_2487();
                // The slot is stored with putInt and read back with getInt, whereas Minecraft's
                // PlayerInventory writes it as a byte and reads that byte masked to 0-255.
                tag.method_10569("Slot", base + i);
                // Null is passed as the registry lookup, whereas Minecraft passes the player's
                // registry manager when encoding the stack.
                list.add(stack.method_57376(null, tag));
            }
        }
    }

    public void method_7397(class_2499 list) {
        this.method_5448();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            class_2487 tag = list.method_10602(i);
            int slot = tag.method_10550("Slot");
            class_1799 stack = class_1799.method_57359(null, tag);
            if (stack.method_7960()) {
                continue;
            }
            if (slot >= 0 && slot < field_7547.size()) {
                field_7547.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + field_7548.size()) {
                field_7548.set(slot - 100, stack);
            } else if (slot >= 150 && slot < 150 + field_7544.size()) {
                field_7544.set(slot - 150, stack);
            }
        }
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43471("container.inventory"); }
}
