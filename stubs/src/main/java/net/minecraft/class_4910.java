// Stand-in for Minecraft's BlockStateModelGenerator (datagen): collects block state and block model files by path.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_4910 {
    /** Generated files, keyed by their path under the output folder. */
    public final Map<String, JsonObject> files = new LinkedHashMap<>();

    /** registerSimpleCubeAll: one variant using a cube_all model textured with the block's id. */
    public void method_25641(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        String model = id.method_12836() + ":block/" + id.method_12832();
        JsonObject textures = new JsonObject();
        textures.addProperty("all", model);
        JsonObject blockModel = new JsonObject();
        blockModel.addProperty("parent", "minecraft:block/cube_all");
        blockModel.add("textures", textures);
        files.put("assets/" + id.method_12836() + "/models/block/" + id.method_12832() + ".json", blockModel);
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model);
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject blockState = new JsonObject();
        blockState.add("variants", variants);
        files.put("assets/" + id.method_12836() + "/blockstates/" + id.method_12832() + ".json", blockState);
        JsonObject itemModel = new JsonObject();
        itemModel.addProperty("parent", model);
        files.put("assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json", itemModel);
    }
}
