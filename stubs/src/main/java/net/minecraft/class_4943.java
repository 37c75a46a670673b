// Stand-in for Minecraft's Models (datagen): the model templates the mod uses.
package net.minecraft;

public class class_4943 {
    public static final class_4942 field_22938 = new class_4942("minecraft:item/generated");
}
