// Stand-in for Minecraft's util/collection/DefaultedList: a fixed-size list whose slots start at a default value.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final List<E> slots;

    private class_2371(List<E> slots) {
        this.slots = slots;
    }

    /** ofSize: {@code size} slots, each holding {@code defaultValue}. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue)));
    }

    @Override
    public E get(int index) {
        return slots.get(index);
    }

    @Override
    public E set(int index, E element) {
        // Stores null; the game's version rejects null elements.
        return slots.set(index, element);
    }

    @Override
    public int size() {
        return slots.size();
    }
}
