// Stand-in for Minecraft's client/util/SkinTextures: a player's skin texture and arm model.
package net.minecraft;

public record class_8685(class_2960 comp_1626, class_7920 comp_1629) {
    /** SkinTextures.Model; the field_ names are the intermediary aliases of the constants. */
    public enum class_7920 {
        SLIM("slim"),
        WIDE("default");

        public static final class_7920 field_41122 = SLIM;

        private final String name;

        class_7920(String name) {
            this.name = name;
        }
    }
}
