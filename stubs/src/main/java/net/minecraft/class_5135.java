// Stand-in for Minecraft's entity/attribute/DefaultAttributeRegistry: default attributes per living entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    /** Default attributes by entity type; Fabric's FabricDefaultAttributeRegistry puts into this (see register). */
    public static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTE_REGISTRY = new HashMap<>();

    static {
        // Only the player is preset; Minecraft presets every vanilla living entity.
        DEFAULT_ATTRIBUTE_REGISTRY.put(class_1299.field_6097, class_1657.method_21183().method_26866());
    }

    /** The type's defaults from this map, else what Fabric's FabricDefaultAttributeRegistry holds for it. */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 container = DEFAULT_ATTRIBUTE_REGISTRY.get(type);
        return container != null ? container : net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.get(type);
    }

    /** Sets the default attributes of a living entity type (used by FabricDefaultAttributeRegistry.register). */
    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        DEFAULT_ATTRIBUTE_REGISTRY.put(type, container);
    }
}
