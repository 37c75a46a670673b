// Stand-in for Minecraft's client/util/InputUtil: input types and keys (keyboard, scancode, mouse).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    /** InputUtil.Type */
    public enum class_307 {
        field_1668("key.keyboard"),
        field_1671("scancode"),
        field_1672("key.mouse");

        private final String name;
        private final Map<Integer, class_306> map = new HashMap<>();

        class_307(String name) {
            this.name = name;
        }

        public class_306 method_1447(int code) {
            // Names each key as type, dot, code (keyboard 87 is "key.keyboard.87"); the game uses
            // key names, as "key.keyboard.w".
            return map.computeIfAbsent(code, c -> new class_306(name + "." + c, this, c));
        }
    }

    /** InputUtil.Key */
    public static final class class_306 {
        private final String translationKey;
        private final class_307 type;
        private final int code;

        class_306(String translationKey, class_307 type, int code) {
            this.translationKey = translationKey;
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() {
            return type;
        }

        public int method_1444() {
            return code;
        }

        @Override
        public String toString() {
            return translationKey;
        }
    }
}
