// Stand-in for Minecraft's nbt/NbtCompound: a map of names to NBT elements with typed getters and setters.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries;

    public class_2487() {
        // Keeps insertion order for write and toString; the game's compound uses a HashMap without
        // fixed order.
        this(new LinkedHashMap<>());
    }

    protected class_2487(Map<String, class_2520> entries) {
        this.entries = entries;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return this.entries.put(key, element);
    }

    public byte method_10540(String key) {
        class_2520 element = this.entries.get(key);
        return element == null ? END_TYPE : element.method_10711();
    }

    public boolean method_10545(String key) { return this.entries.containsKey(key); }

    // True when the key holds that type; type 99 accepts any number.
    public boolean method_10573(String key, int type) {
        byte actual = this.method_10540(key);
        if (actual == type) return true;
        return type == NUMBER_TYPE && actual >= BYTE_TYPE && actual <= DOUBLE_TYPE;
    }

    public void method_10551(String key) { this.entries.remove(key); }

    public void method_10569(String key, int value) { this.entries.put(key, class_2497.method_23247(value)); }

    public void method_10544(String key, long value) { this.entries.put(key, class_2503.method_23251(value)); }

    public void method_10556(String key, boolean value) { this.entries.put(key, class_2481.method_23234(value)); }

    public void method_10582(String key, String value) { this.entries.put(key, class_2519.method_23256(value)); }

    private class_2514 number(String key) {
        return this.entries.get(key) instanceof class_2514 n ? n : null;
    }

    public byte method_10571(String key) {
        class_2514 n = this.number(key);
        return n == null ? 0 : n.method_10698();
    }

    public int method_10550(String key) {
        class_2514 n = this.number(key);
        return n == null ? 0 : n.method_10701();
    }

    public long method_10537(String key) {
        class_2514 n = this.number(key);
        return n == null ? 0L : n.method_10699();
    }

    public boolean method_10577(String key) {
        return this.method_10571(key) != 0;
    }

    public String method_10558(String key) {
        class_2520 element = this.entries.get(key);
        return element instanceof class_2519 s ? s.method_10714() : "";
    }

    public class_2487 method_10562(String key) {
        return this.entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    // The list under the key when it is empty or holds the given element type; otherwise a new empty list.
    public class_2499 method_10554(String key, int type) {
        if (this.entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
            return list;
        }
        return new class_2499();
    }

    // Copies every entry of the other compound in, merging nested compounds.
    public class_2487 method_10543(class_2487 other) {
        for (Map.Entry<String, class_2520> e : other.entries.entrySet()) {
            class_2520 element = e.getValue();
            if (element instanceof class_2487 sub && this.entries.get(e.getKey()) instanceof class_2487 mine) {
                mine.method_10543(sub);
            } else {
                this.entries.put(e.getKey(), element.method_10707());
            }
        }
        return this;
    }

    public class_2487 method_10553() {
        Map<String, class_2520> copy = new LinkedHashMap<>();
        for (Map.Entry<String, class_2520> e : this.entries.entrySet()) {
            copy.put(e.getKey(), e.getValue().method_10707());
        }
        return new class_2487(copy);
    }

    @Override
    public class_2520 method_10707() { return this.method_10553(); }

    @Override
    public byte method_10711() { return COMPOUND_TYPE; }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : this.entries.entrySet()) {
            class_2520 element = e.getValue();
            out.writeByte(element.method_10711());
            if (element.method_10711() != END_TYPE) {
                out.writeUTF(e.getKey());
                element.method_10713(out);
            }
        }
        out.writeByte(END_TYPE);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(this.entries); }

    @Override
    public int hashCode() { return this.entries.hashCode(); }

    /**
     * Keys are never quoted here; the game quotes keys outside letters, digits and ._+-.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : this.entries.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
