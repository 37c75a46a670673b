// Stand-in for Minecraft's world/RaycastContext: a ray segment plus which block shape it tests.
package net.minecraft;

public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    /**
     * Stored only; this stub has no getFluidShape, unlike Minecraft's context.
     */
    private final class_242 fluidHandling;
    private final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.shapeContext = class_3726.method_16195(entity);
    }

    /** getStart */
    public class_243 method_17750() {
        return start;
    }

    /** getEnd */
    public class_243 method_17747() {
        return end;
    }

    /** getBlockShape: the state's shape of the kind this ray tests. */
    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return switch (shapeType) {
            case field_17558 -> state.method_26194(world, pos, shapeContext);
            case field_17559 -> state.method_26172(world, pos, shapeContext);
            case field_23142 -> state.method_26201(world, pos, shapeContext);
        };
    }

    /** FluidHandling */
    public enum class_242 {
        /** NONE */
        field_1348,
        /** SOURCE_ONLY */
        field_1347,
        /** ANY */
        field_1345;
    }

    /** ShapeType */
    public enum class_3960 {
        /** COLLIDER */
        field_17558,
        /** OUTLINE */
        field_17559,
        /** VISUAL (camera collision) */
        field_23142;
    }
}
