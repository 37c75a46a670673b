// Stand-in for Minecraft's world/ModifiableWorld: changes blocks and adds entities.
package net.minecraft;

public interface class_1945 {
    /** spawnEntity */
    boolean method_8649(class_1297 entity);

    /** setBlockState, with update flags (1 neighbours, 2 listeners/clients). */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** breakBlock: replaces the block with air. */
    boolean method_22352(class_2338 pos, boolean drop);
}
