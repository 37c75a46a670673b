// Stand-in for Minecraft's util/StringHelper: small string checks.
package net.minecraft;

public class class_3544 {
    public static boolean method_15438(String text) {
        return text == null || text.isEmpty();
    }

}
