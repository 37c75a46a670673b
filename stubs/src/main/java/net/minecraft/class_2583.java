// Stand-in for Minecraft's text/Style: an immutable text style (colour and modifiers; null means inherit).
package net.minecraft;

import java.util.Objects;

/**
 * Keeps only an RGB Integer colour and five modifiers; the game's style also holds click and hover
 * events, insertion text and font, which withParent fills too.
 */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    private final Integer color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private class_2583(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /**
     * Compares by value here, so any all-unset style is empty; the game tests identity with the
     * empty constant.
     */
    public boolean method_10967() { return this.equals(field_24360); }

    /** The colour (RGB), or null when inherited. */
    public Integer color() { return this.color; }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb & 0xFFFFFF, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color == null ? null : color.method_532(), this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(this.color, bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(this.color, this.bold, italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_30938(Boolean underlined) {
        return new class_2583(this.color, this.bold, this.italic, underlined, this.strikethrough, this.obfuscated);
    }

    public class_2583 method_36140(Boolean strikethrough) {
        return new class_2583(this.color, this.bold, this.italic, this.underlined, strikethrough, this.obfuscated);
    }

    public class_2583 method_36141(Boolean obfuscated) {
        return new class_2583(this.color, this.bold, this.italic, this.underlined, this.strikethrough, obfuscated);
    }

    // Applies a formatting code: a colour sets the colour, a modifier turns it on, RESET clears everything.
    public class_2583 method_10958(class_124 formatting) {
        return switch (formatting) {
            case field_1051 -> this.method_36141(true);
            case field_1067 -> this.method_10982(true);
            case field_1055 -> this.method_36140(true);
            case field_1073 -> this.method_30938(true);
            case field_1056 -> this.method_10978(true);
            case field_1070 -> field_24360;
            default -> this.method_10977(formatting);
        };
    }

    // Fills every unset part of this style from the parent.
    public class_2583 method_27702(class_2583 parent) {
        if (this == field_24360) return parent;
        if (parent == field_24360) return this;
        return new class_2583(
                this.color != null ? this.color : parent.color,
                this.bold != null ? this.bold : parent.bold,
                this.italic != null ? this.italic : parent.italic,
                this.underlined != null ? this.underlined : parent.underlined,
                this.strikethrough != null ? this.strikethrough : parent.strikethrough,
                this.obfuscated != null ? this.obfuscated : parent.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(s.color, this.color) && Objects.equals(s.bold, this.bold)
                && Objects.equals(s.italic, this.italic) && Objects.equals(s.underlined, this.underlined)
                && Objects.equals(s.strikethrough, this.strikethrough) && Objects.equals(s.obfuscated, this.obfuscated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.bold, this.italic, this.underlined, this.strikethrough, this.obfuscated);
    }

    @Override
    public String toString() {
        return "Style{color=" + this.color + ", bold=" + this.bold + ", italic=" + this.italic + ", underlined=" + this.underlined
                + ", strikethrough=" + this.strikethrough + ", obfuscated=" + this.obfuscated + "}";
    }
}
