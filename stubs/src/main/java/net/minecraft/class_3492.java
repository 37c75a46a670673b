// Stand-in for Minecraft's structure/StructurePlacementData: how a template is placed (here only whether entities come along).
package net.minecraft;

public class class_3492 {
    private boolean ignoreEntities;

    /** setIgnoreEntities */
    public class_3492 method_15133(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    /** shouldIgnoreEntities */
    public boolean method_15135() {
        return ignoreEntities;
    }
}
