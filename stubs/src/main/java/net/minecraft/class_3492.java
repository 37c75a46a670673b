// Stand-in for Minecraft's structure/StructurePlacementData: how a template is placed (here only whether entities come along).
package net.minecraft;

public class class_3492 {
    private boolean ignoreEntities;

    /** shouldIgnoreEntities */
    public boolean method_15135() {
        // Always false: there is no setter here, unlike StructurePlacementData.
        return ignoreEntities;
    }
}
