// Stand-in for Minecraft's Model (datagen): a model template named by its parent model.
package net.minecraft;

public record class_4942(String parent) {
}
