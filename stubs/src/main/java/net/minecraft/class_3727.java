// Stand-in for Minecraft's block/EntityShapeContext: a shape context that remembers the entity asking.
package net.minecraft;

public class class_3727 implements class_3726 {
    /** ABSENT: the context used when no entity is involved. */
    public static final class_3727 field_17593 = new class_3727(null);

    private final class_1297 entity;

    public class_3727(class_1297 entity) {
        this.entity = entity;
    }

    /** getEntity, or null for the absent context. */
    public class_1297 method_32480() {
        return entity;
    }
}
