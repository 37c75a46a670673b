// Stand-in for Minecraft's collection/IndexedIterable: values numbered by raw integer ids.
package net.minecraft;

public interface class_2359<T> extends Iterable<T> {
    int method_10206(T value);

    T method_10200(int index);

}
