// Stand-in for Minecraft's TextureManager: registered textures (atlases) by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, Object> textures = new HashMap<>();

    public void method_4616(class_2960 id, Object texture) {
        textures.put(id, texture);
    }
}
