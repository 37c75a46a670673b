// Stand-in for Minecraft's util/Language: the current translation table (key -> text).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_2477 {
    /**
     * Starts empty; the game's default holds English translations.
     */
    private static volatile class_2477 instance = new class_2477(Map.of());

    private final Map<String, String> translations;

    public class_2477(Map<String, String> translations) {
        this.translations = new ConcurrentHashMap<>(translations);
    }

    public static class_2477 method_10517() { return instance; }

    public String method_48307(String key, String fallback) {
        return this.translations.getOrDefault(key, fallback);
    }

    public String method_4679(String key) { return this.method_48307(key, key); }

    // Adds or replaces translations (e.g. from a mod's lang file).
    public void putAll(Map<String, String> entries) { this.translations.putAll(entries); }
}
