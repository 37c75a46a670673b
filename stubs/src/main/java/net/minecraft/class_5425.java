// Stand-in for Minecraft's world/ServerWorldAccess: a server-side world access.
package net.minecraft;

public interface class_5425 extends class_1936 {
    /** spawnEntityAndPassengers (the stand-in entities carry no passengers, so this spawns the entity). */
    default void method_30771(class_1297 entity) {
        method_8649(entity);
    }
}
