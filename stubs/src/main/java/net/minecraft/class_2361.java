// Stand-in for Minecraft's collection/IdList: a two-way map between values and raw integer ids.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class class_2361<T> implements class_2359<T> {
    private int nextId;
    private final Map<T, Integer> idMap = new IdentityHashMap<>();
    private final List<T> list = new ArrayList<>();

    public class_2361() {
    }

    public void method_10203(T value, int id) {
        this.idMap.put(value, id);
        while (this.list.size() <= id) this.list.add(null);
        this.list.set(id, value);
        if (this.nextId <= id) this.nextId = id + 1;
    }

    public void method_10205(T value) {
        this.method_10203(value, this.nextId);
    }

    @Override
    public int method_10206(T value) {
        Integer id = this.idMap.get(value);
        return id == null ? -1 : id;
    }

    @Override
    public T method_10200(int index) {
        return index >= 0 && index < this.list.size() ? this.list.get(index) : null;
    }

    @Override
    public Iterator<T> iterator() {
        return this.list.stream().filter(Objects::nonNull).iterator();
    }
}
