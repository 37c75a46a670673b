// Stand-in for Minecraft's collection/IndexedIterable: values numbered by raw integer ids.
package net.minecraft;

public interface class_2359<T> extends Iterable<T> {
    int field_40182 = -1;

    int method_10206(T value);

    T method_10200(int index);

    int method_10204();

    default T method_40265(int index) {
        T value = this.method_10200(index);
        if (value == null) throw new IllegalArgumentException("No value with id " + index);
        return value;
    }
}
