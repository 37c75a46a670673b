// Stand-in for Minecraft's client/gui/screen/recipebook/RecipeBookProvider: a screen with a recipe book.
package net.minecraft;

public interface class_518 {
}
