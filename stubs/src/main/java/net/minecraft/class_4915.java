// Stand-in for Minecraft's ItemModelGenerator (datagen): collects item model files by path.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_4915 {
    /** Generated files, keyed by their path under the output folder. */
    public final Map<String, JsonObject> files = new LinkedHashMap<>();

    /** register: an item model of the given parent, its layer0 texture named after the item. */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.method_12836() + ":item/" + id.method_12832());
        JsonObject itemModel = new JsonObject();
        itemModel.addProperty("parent", model.parent());
        itemModel.add("textures", textures);
        files.put("assets/" + id.method_12836() + "/models/item/" + id.method_12832() + ".json", itemModel);
    }
}
