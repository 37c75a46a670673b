// Stand-in for Minecraft's BakedModelManager: atlases and one baked model per item/block id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    private final Map<class_2960, class_1059> atlases = new HashMap<>();
    private final Map<class_2960, class_1087> models = new HashMap<>();
    private final class_1087 missingModel;

    public class_1092(class_1060 textureManager) {
        class_1059 blocks = new class_1059(class_1059.field_5275);
        atlases.put(blocks.method_24106(), blocks);
        textureManager.method_4616(blocks.method_24106(), blocks);
        class_1058 missing = blocks.method_4608(class_2960.method_60655("minecraft", "missingno"));
        this.missingModel = () -> missing;
    }

    public class_1059 method_24153(class_2960 id) {
        return atlases.get(id);
    }

    public class_1087 method_4744() {
        return missingModel;
    }

    /** Model for an item or block id: a flat model using the sprite at "<ns>:item/<path>" (built once). */
    public class_1087 modelFor(class_2960 id, String folder) {
        class_2960 key = class_2960.method_60655(id.method_12836(), folder + "/" + id.method_12832());
        return models.computeIfAbsent(key, k -> {
            class_1058 sprite = atlases.get(class_1059.field_5275).method_4608(k);
            return () -> sprite;
        });
    }
}
