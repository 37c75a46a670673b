// Stand-in for Minecraft's world/BlockView: reads block states and block entities, and raycasts through blocks.
package net.minecraft;

public interface class_1922 {
    /** getBlockState */
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity */
    class_2586 method_8321(class_2338 pos);

    /**
     * raycast: walks the blocks the segment passes through, in order, and returns the first hit on
     * the shape the context asks for; a miss points at the end.
     */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352);
        int y = (int) Math.floor(start.field_1351);
        int z = (int) Math.floor(start.field_1350);
        int endX = (int) Math.floor(end.field_1352);
        int endY = (int) Math.floor(end.field_1351);
        int endZ = (int) Math.floor(end.field_1350);
        int stepX = dx > 0 ? 1 : dx < 0 ? -1 : 0;
        int stepY = dy > 0 ? 1 : dy < 0 ? -1 : 0;
        int stepZ = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double deltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double deltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double deltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double nextX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? 1.0 - (start.field_1352 - x) : start.field_1352 - x);
        double nextY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? 1.0 - (start.field_1351 - y) : start.field_1351 - y);
        double nextZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? 1.0 - (start.field_1350 - z) : start.field_1350 - z);
        int maxSteps = Math.abs(endX - x) + Math.abs(endY - y) + Math.abs(endZ - z) + 1;
        // When start equals end the start block is still tested here, whereas Minecraft returns a
        // miss at once.
        for (int i = 0; i <= maxSteps; i++) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = method_8320(pos);
            // Only the block shape is tested; Minecraft also tests the fluid shape the context
            // asks for and keeps the nearer hit, so fluids never stop this raycast.
            class_265 shape = context.method_17748(state, this, pos);
            class_3965 hit = shape.method_1092(start, end, pos);
            if (hit != null) return hit;
            if (x == endX && y == endY && z == endZ) break;
            if (nextX <= nextY && nextX <= nextZ) {
                x += stepX;
                nextX += deltaX;
            } else if (nextY <= nextZ) {
                y += stepY;
                nextY += deltaY;
            } else {
                z += stepZ;
                nextZ += deltaZ;
            }
        }
        double ax = Math.abs(dx);
        double ay = Math.abs(dy);
        double az = Math.abs(dz);
        int axis = ax >= ay && ax >= az ? 0 : ay >= az ? 1 : 2;
        double sign = axis == 0 ? -dx : axis == 1 ? -dy : -dz;
        return class_3965.method_17778(end, class_265.sideFacing(axis, sign), class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }
}
