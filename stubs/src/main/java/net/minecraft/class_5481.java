// Stand-in for Minecraft's text/OrderedText: styled code points, fed one by one to a visitor.
package net.minecraft;


@FunctionalInterface
public interface class_5481 {
    // Feeds each code point to the visitor; false when the visitor stopped early.
    boolean accept(class_5224 visitor);

    static class_5481 method_30747(String text, class_2583 style) {
        return visitor -> {
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                if (!visitor.accept(i, style, cp)) return false;
                i += Character.charCount(cp);
            }
            return true;
        };
    }
}
