// Stand-in for Minecraft's registry/Registries: the game's static registries.
package net.minecraft;

import java.util.List;

public class class_7923 {
    /**
     * Only nine registries exist here. Minecraft's Registries holds many more, such as fluids and
     * status effects.
     */
    public static final class_7922<class_2248> field_41175 = new class_2348<>("air", class_7924.field_41254);
    public static final class_7922<class_1792> field_41178 = new class_2348<>("air", class_7924.field_41197);
    public static final class_7922<class_1299<?>> field_41177 = new class_2348<>("pig", class_7924.field_41266);
    public static final class_2378<class_2396<?>> field_41180 = new class_2370<>(class_7924.field_41210);
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(class_7924.field_41255);
    public static final class_2378<class_3414> field_41172 = new class_2370<>(class_7924.field_41225);
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.field_44688);
    public static final class_2378<class_9331<?>> field_49658 = new class_2370<>(class_7924.field_49659);
    public static final class_2378<class_1320> field_41190 = new class_2370<>(class_7924.field_41251);

    // Every registry above, for building a DynamicRegistryManager that includes them.
    public static final List<class_2378<?>> ALL = List.of(field_41175, field_41178, field_41177, field_41180,
            field_41181, field_41172, field_44687, field_49658, field_41190);
}
