// Stand-in for Minecraft's nbt/NbtList: a list of NBT elements that all have one type.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> value;
    private byte type;

    public class_2499() {
        this(new ArrayList<>(), END_TYPE);
    }

    public class_2499(List<class_2520> list, byte type) {
        this.value = list;
        this.type = type;
    }

    public byte method_10601() { return this.type; }

    // Accepts an element when the list is empty or already holds that element type.
    private boolean canAdd(class_2520 element) {
        if (element.method_10711() == END_TYPE) return false;
        if (this.type == END_TYPE) {
            this.type = element.method_10711();
            return true;
        }
        return this.type == element.method_10711();
    }

    @Override
    public class_2520 get(int index) { return this.value.get(index); }

    @Override
    public int size() { return this.value.size(); }

    @Override
    public class_2520 set(int index, class_2520 element) {
        if (!this.canAdd(element)) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + this.type);
        }
        return this.value.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        if (!this.canAdd(element)) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + this.type);
        }
        this.value.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 removed = this.value.remove(index);
        if (this.value.isEmpty()) this.type = END_TYPE;
        return removed;
    }

    @Override
    public void clear() {
        this.value.clear();
        this.type = END_TYPE;
    }

    public class_2487 method_10602(int index) {
        if (index >= 0 && index < this.value.size() && this.value.get(index) instanceof class_2487 c) return c;
        return new class_2487();
    }

    public double method_10611(int index) {
        if (index >= 0 && index < this.value.size() && this.value.get(index) instanceof class_2489 n) return n.method_10697();
        return 0.0;
    }

    @Override
    public byte method_10711() { return LIST_TYPE; }

    public class_2499 method_10612() {
        List<class_2520> copy = new ArrayList<>(this.value.size());
        for (class_2520 element : this.value) copy.add(element.method_10707());
        return new class_2499(copy, this.type);
    }

    @Override
    public class_2520 method_10707() { return this.method_10612(); }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(this.value.isEmpty() ? END_TYPE : this.type);
        out.writeInt(this.value.size());
        for (class_2520 element : this.value) element.method_10713(out);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2499 l && l.value.equals(this.value); }

    @Override
    public int hashCode() { return this.value.hashCode(); }

    @Override
    public String toString() { return this.value.toString(); }
}
