// Stand-in for Minecraft's entity/SpawnGroup: the category an entity type spawns in.
package net.minecraft;

/**
 * There are fewer groups than in Minecraft, and no spawn caps.
 */
public enum class_1311 {
    field_6302("monster"),
    field_6294("creature"),
    field_6303("ambient"),
    field_17715("misc");

    private final String name;

    class_1311(String name) {
        this.name = name;
    }
}
