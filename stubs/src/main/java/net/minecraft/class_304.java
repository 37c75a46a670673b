// Stand-in for Minecraft's client/option/KeyBinding: a bound key with a held state and a queued press count.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> KEYS_BY_ID = new HashMap<>();
    private static final Map<class_3675.class_306, List<class_304>> KEY_TO_BINDINGS = new HashMap<>();

    private final String translationKey;
    private final class_3675.class_306 defaultKey;
    private final String category;
    private class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.defaultKey = type.method_1447(code);
        this.boundKey = this.defaultKey;
        this.category = category;
        KEYS_BY_ID.put(translationKey, this);
        KEY_TO_BINDINGS.computeIfAbsent(boundKey, k -> new ArrayList<>()).add(this);
    }

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    /** onKeyPressed: counts one press for every binding on that key. */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : KEY_TO_BINDINGS.getOrDefault(key, List.of())) {
            binding.timesPressed++;
        }
    }

    /** setKeyPressed: the held state of every binding on that key. */
    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 binding : KEY_TO_BINDINGS.getOrDefault(key, List.of())) {
            binding.method_23481(pressed);
        }
    }

    public static class_304 byId(String translationKey) {
        return KEYS_BY_ID.get(translationKey);
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** Press as the keyboard handler would: held down and one queued press. */
    public void press() {
        this.pressed = true;
        this.timesPressed++;
    }

    private void reset() {
        this.timesPressed = 0;
        this.pressed = false;
    }

    public class_3675.class_306 boundKey() {
        return boundKey;
    }
}
