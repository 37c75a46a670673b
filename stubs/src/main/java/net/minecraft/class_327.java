// Stand-in for Minecraft's TextRenderer: fixed-width-table text measuring and greedy line wrapping.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    /**
     * Every character is counted, formatting codes included, which the game skips when measuring.
     */
    public int method_1727(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += charWidth(text.charAt(i));
        }
        return width;
    }

    private static int charWidth(char c) {
        if (c == '\n') {
            return 0;
        }
        if (c == ' ' || c == 'I' || c == 't' || c == '[' || c == ']') {
            return 4;
        }
        if (c == 'i' || c == '!' || c == '.' || c == ',' || c == ':' || c == ';' || c == '|' || c == '\'') {
            return 2;
        }
        if (c == 'l' || c == '`') {
            return 3;
        }
        if (c == 'f' || c == 'k' || c == '<' || c == '>' || c == '(' || c == ')' || c == '{' || c == '}' || c == '"' || c == '*') {
            return 5;
        }
        if (c == '@' || c == '~') {
            return 7;
        }
        return 6;
    }

    /** Plain string of a text, an ordered text made here, or anything else's toString. */
    public static String plain(Object text) {
        if (text instanceof class_2561 t) {
            return t.getString();
        }
        if (text instanceof Line line) {
            return line.text();
        }
        if (text instanceof class_5481 ordered) {
            StringBuilder sb = new StringBuilder();
            ordered.accept((index, style, codePoint) -> {
                sb.appendCodePoint(codePoint);
                return true;
            });
            return sb.toString();
        }
        return String.valueOf(text);
    }

    public List<class_5481> method_1728(class_5348 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : plain(text).split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line.isEmpty() ? word : line + " " + word;
                // A word wider than maxWidth stays whole on its own line, whereas the game splits
                // it.
                if (!line.isEmpty() && method_1727(candidate) > maxWidth) {
                    lines.add(new Line(line.toString()));
                    line.setLength(0);
                    line.append(word);
                } else {
                    line.setLength(0);
                    line.append(candidate);
                }
            }
            lines.add(new Line(line.toString()));
        }
        return lines;
    }

    /** One wrapped line of text (an OrderedText). */
    public record Line(String text) implements class_5481 {
        @Override
        public boolean accept(class_5224 visitor) {
            // Visits with the empty style, so the styles of the source text are lost.
            return class_5481.method_30747(text, class_2583.field_24360).accept(visitor);
        }
    }
}
