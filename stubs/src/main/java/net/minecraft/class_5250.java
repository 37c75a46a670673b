// Stand-in for Minecraft's text/MutableText: the one Text implementation, a literal or translatable content with style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String translationKey;
    private final String fallback;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    private class_5250(String literal, String translationKey, String fallback, Object[] args) {
        this.literal = literal;
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.args = args;
    }

    public static class_5250 literal(String text) {
        return new class_5250(Objects.requireNonNull(text), null, null, null);
    }

    public static class_5250 translatable(String key, String fallback, Object[] args) {
        return new class_5250(null, Objects.requireNonNull(key), fallback, args == null ? new Object[0] : args);
    }

    // The translation key, or null for a literal text.
    public String getTranslationKey() { return this.translationKey; }

    @Override
    public String contentString() {
        if (this.literal != null) return this.literal;
        class_2477 language = class_2477.method_10517();
        String format = this.fallback != null ? language.method_48307(this.translationKey, this.fallback) : language.method_4679(this.translationKey);
        return format(format, this.args);
    }

    // Fills %s and %N$s with the arguments (texts by their string) and turns %% into %, as the game's translations do.
    private static String format(String format, Object[] args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) {
                out.append(c);
                continue;
            }
            char d = format.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i++;
            } else if (d == 's') {
                out.append(arg(args, next++));
                i++;
            } else {
                int j = i + 1;
                while (j < format.length() && Character.isDigit(format.charAt(j))) j++;
                if (j > i + 1 && j + 2 < format.length() + 1 && format.startsWith("$s", j)) {
                    out.append(arg(args, Integer.parseInt(format.substring(i + 1, j)) - 1));
                    i = j + 1;
                } else {
                    // Any other % is kept as text while the rest is still filled; Minecraft
                    // rejects a letter other than s after % and shows the translation unfilled.
                    out.append(c);
                }
            }
        }
        return out.toString();
    }

    private static String arg(Object[] args, int index) {
        // A missing argument becomes empty text here, whereas Minecraft treats the format as
        // invalid and shows the translation with nothing filled in.
        if (index < 0 || index >= args.length) return "";
        Object a = args[index];
        return a instanceof class_2561 t ? t.getString() : String.valueOf(a);
    }

    @Override
    public class_2583 method_10866() { return this.style; }

    @Override
    public List<class_2561> method_10855() { return this.siblings; }

    @Override
    public class_5250 method_27662() {
        return new class_5250(this.literal, this.translationKey, this.fallback, this.args).method_10862(this.style);
    }

    public class_5250 method_10852(class_2561 text) {
        this.siblings.add(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this.method_10862(this.style.method_10958(formatting));
    }

    @Override
    public boolean equals(Object o) {
        // The fallback is left out, so translatable texts differing only there are equal;
        // Minecraft's translatable content compares its fallback too.
        return o instanceof class_5250 t && Objects.equals(t.literal, this.literal) && Objects.equals(t.translationKey, this.translationKey)
                && Arrays.equals(t.args, this.args) && t.style.equals(this.style) && t.siblings.equals(this.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.literal, this.translationKey, Arrays.hashCode(this.args), this.style, this.siblings);
    }

    @Override
    public String toString() {
        return (this.literal != null ? "literal{" + this.literal + "}" : "translation{key='" + this.translationKey + "', args=" + Arrays.toString(this.args) + "}")
                + (this.style.method_10967() ? "" : "[style=" + this.style + "]")
                + (this.siblings.isEmpty() ? "" : "[siblings=" + this.siblings + "]");
    }
}
