// Stand-in for Minecraft's client/texture/SpriteAtlasTexture: sprites stitched into a grid, on first request.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1059 {
    public static final class_2960 field_5275 = class_2960.method_60655("minecraft", "textures/atlas/blocks.png");
    private static final int GRID = 64;

    private final class_2960 id;
    private final Map<class_2960, class_1058> sprites = new LinkedHashMap<>();

    public class_1059(class_2960 id) {
        this.id = id;
    }

    public class_2960 method_24106() {
        return id;
    }

    /**
     * Any unknown id gets a new grid cell here, while Minecraft's atlas returns its missing sprite
     * for ids it did not stitch.
     */
    public class_1058 method_4608(class_2960 spriteId) {
        return sprites.computeIfAbsent(spriteId, sid -> {
            int index = sprites.size();
            float cell = 1.0f / GRID;
            float u = (index % GRID) * cell;
            float v = ((index / GRID) % GRID) * cell;
            return new class_1058(id, sid, u, u + cell, v, v + cell);
        });
    }

    /** The sprites whose area holds the atlas coordinates (neighbours share their edges). */
    public java.util.List<class_1058> spritesAt(float u, float v) {
        java.util.List<class_1058> found = new java.util.ArrayList<>();
        for (class_1058 sprite : sprites.values()) {
            float e = 1.0e-5f;
            if (u >= sprite.method_4594() - e && u <= sprite.method_4577() + e && v >= sprite.method_4593() - e && v <= sprite.method_4575() + e) {
                found.add(sprite);
            }
        }
        return found;
    }
}
