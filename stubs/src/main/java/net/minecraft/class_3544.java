// Stand-in for Minecraft's util/StringHelper: small string checks.
package net.minecraft;

public class class_3544 {
    public static boolean method_15438(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean method_48110(String text) {
        return text == null || text.isBlank();
    }

    public static String method_12881(String text, int maxLength, boolean addEllipsis) {
        if (text.length() <= maxLength) return text;
        return addEllipsis && maxLength > 3 ? text.substring(0, maxLength - 3) + "..." : text.substring(0, maxLength);
    }
}
