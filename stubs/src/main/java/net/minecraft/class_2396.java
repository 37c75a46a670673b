// Stand-in for Minecraft's particle/ParticleType: a kind of particle, shown even when far away or not.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysShow;

    protected class_2396(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean method_10299() { return alwaysShow; }
}
