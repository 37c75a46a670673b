// Stand-in for Minecraft's util/collection/DefaultedList (host stub, plain working version).
package net.minecraft;

public class class_2371<E> extends java.util.AbstractList<E> {
    public E get(int i) { return null; }
    public int size() { return 0; }
    public static net.minecraft.class_2371 method_10213(int p0, java.lang.Object p1) { return null; }
}
