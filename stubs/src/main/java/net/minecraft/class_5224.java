// Stand-in for Minecraft's text/CharacterVisitor: receives one styled code point of an OrderedText.
package net.minecraft;

@FunctionalInterface
public interface class_5224 {
    boolean accept(int index, class_2583 style, int codePoint);
}
