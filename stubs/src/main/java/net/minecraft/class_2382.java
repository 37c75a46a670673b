// Stand-in for Minecraft's util/math/Vec3i: an integer x, y, z triple.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return this.x; }

    public int method_10264() { return this.y; }

    public int method_10260() { return this.z; }

    @Override
    public int compareTo(class_2382 o) {
        if (this.y != o.y) return Integer.compare(this.y, o.y);
        if (this.z != o.z) return Integer.compare(this.z, o.z);
        return Integer.compare(this.x, o.x);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.method_10263() == this.method_10263()
                && v.method_10264() == this.method_10264() && v.method_10260() == this.method_10260();
    }

    @Override
    public int hashCode() {
        return (this.method_10264() + this.method_10260() * 31) * 31 + this.method_10263();
    }

    /**
     * Prints [x, y, z]; the game prints e.g. Vec3i{x=1, y=2, z=3}.
     */
    @Override
    public String toString() {
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
