// Stand-in for Minecraft's world/WorldView: a readable world that knows its side, registries and block collisions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4538 extends class_1922 {
    /** isClient */
    boolean method_8608();

    /** getRegistryManager */
    class_5455 method_30349();

    /** getBlockCollisions: the collision shapes, in world coordinates, of the blocks the box touches. */
    default Iterable<class_265> method_20812(class_1297 entity, class_238 box) {
        class_3726 context = class_3726.method_16195(entity);
        List<class_265> shapes = new ArrayList<>();
        int minX = (int) Math.floor(box.field_1323) - 1;
        int minY = (int) Math.floor(box.field_1322) - 1;
        int minZ = (int) Math.floor(box.field_1321) - 1;
        int maxX = (int) Math.floor(box.field_1320) + 1;
        int maxY = (int) Math.floor(box.field_1325) + 1;
        int maxZ = (int) Math.floor(box.field_1324) + 1;
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = method_8320(pos);
                    if (state.method_26215()) continue;
                    class_265 shape = state.method_26194(this, pos, context);
                    if (shape.method_1110()) continue;
                    class_265 placed = shape.method_1096(x, y, z);
                    for (class_238 part : placed.method_1090()) {
                        if (part.field_1323 < box.field_1320 && part.field_1320 > box.field_1323
                                && part.field_1322 < box.field_1325 && part.field_1325 > box.field_1322
                                && part.field_1321 < box.field_1324 && part.field_1324 > box.field_1321) {
                            shapes.add(placed);
                            break;
                        }
                    }
                }
            }
        }
        return shapes;
    }

    /** isSpaceEmpty: no block collision meets the box. */
    default boolean method_8587(class_1297 entity, class_238 box) {
        return !method_20812(entity, box).iterator().hasNext();
    }
}
