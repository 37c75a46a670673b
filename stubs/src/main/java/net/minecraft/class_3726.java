// Stand-in for Minecraft's block/ShapeContext: who a block shape is asked for (an entity, or nobody).
package net.minecraft;

public interface class_3726 {
    /** absent: a context with no entity. */
    static class_3726 method_16194() {
        return class_3727.field_17593;
    }

    /** of: the context of an entity. */
    static class_3726 method_16195(class_1297 entity) {
        return entity == null ? class_3727.field_17593 : new class_3727(entity);
    }
}
