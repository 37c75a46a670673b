// Stand-in for Minecraft's sound/SoundEvents: the vanilla sounds the mod and the entity stand-ins play, registered in Registries.SOUND_EVENT.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15081 = register("block.glass.break");
    public static final class_3414 field_14843 = register("block.glass.place");
    public static final class_3414 field_14583 = register("block.glass.hit");
    public static final class_3414 field_14666 = register("block.glass.fall");
    public static final class_6880<class_3414> field_15152 = class_6880.method_40223(register("entity.generic.explode"));
    public static final class_3414 ENTITY_ARROW_HIT = register("entity.arrow.hit");

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_3414 sound = class_3414.method_47908(id);
        // While the sound registry field is null the sound stays unregistered; Minecraft always
        // registers each one.
        if (class_7923.field_41172 != null) {
            class_2378.method_10230(class_7923.field_41172, id, sound);
        }
        return sound;
    }
}
