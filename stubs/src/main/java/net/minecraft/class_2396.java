// Stand-in for Minecraft's particle/ParticleType: a kind of particle, shown even when far away or not.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysShow;

    protected class_2396(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    /** The registered id (as the game's particle commands print it), or the class name before registration. */
    @Override
    public String toString() {
        class_2960 id = class_7923.field_41180.method_10221(this);
        return id != null ? id.toString() : getClass().getName();
    }
}
