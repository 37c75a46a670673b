// Stand-in for Minecraft's entity/damage/DamageTypes: keys of the vanilla damage types the mod uses.
package net.minecraft;

public class class_8111 {
    /** GENERIC */
    @SuppressWarnings("unchecked")
    public static final class_5321<class_8110> field_42348 = (class_5321<class_8110>) class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", "generic"));
}
