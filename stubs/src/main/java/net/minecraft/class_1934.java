// Stand-in for Minecraft's world/GameMode: survival, creative, adventure or spectator.
package net.minecraft;

public enum class_1934 {
    field_9215(0, "survival"),
    field_9220(1, "creative"),
    field_9216(2, "adventure"),
    field_9219(3, "spectator");

    public static final class_1934 field_28045 = field_9215;

    private final int id;
    private final String name;

    class_1934(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int method_8379() { return id; }

    public String method_8381() { return name; }

    public boolean method_8387() { return this == field_9216 || this == field_9219; }

    /** Sets the abilities this game mode gives. */
    public void method_8382(class_1656 abilities) {
        if (this == field_9220) {
            abilities.field_7478 = true;
            abilities.field_7477 = true;
            abilities.field_7480 = true;
        } else if (this == field_9219) {
            abilities.field_7478 = true;
            abilities.field_7477 = false;
            abilities.field_7480 = true;
            abilities.field_7479 = true;
        } else {
            abilities.field_7478 = false;
            abilities.field_7477 = false;
            abilities.field_7480 = false;
            abilities.field_7479 = false;
        }
        abilities.field_7476 = !this.method_8387();
    }

    public static class_1934 method_8384(int id) {
        for (class_1934 mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        return field_28045;
    }
}
