// Stand-in for Minecraft's nbt/AbstractNbtNumber: base of the numeric NBT elements.
package net.minecraft;

public abstract class class_2514 implements class_2520 {
    public abstract Number method_10702();

    public long method_10699() { return this.method_10702().longValue(); }

    public int method_10701() { return this.method_10702().intValue(); }

    public byte method_10698() { return this.method_10702().byteValue(); }

    public double method_10697() { return this.method_10702().doubleValue(); }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == this.getClass() && ((class_2514) o).method_10702().equals(this.method_10702());
    }

    @Override
    public int hashCode() { return this.method_10702().hashCode(); }

    /**
     * Plain number here; the game's SNBT form adds type suffixes such as 5L.
     */
    @Override
    public String toString() { return String.valueOf(this.method_10702()); }
}
