// Stand-in for Minecraft's util/math/Direction: the six axis directions, in the game's order.
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033("down", -1, 0, -1, 0),
    field_11036("up", -1, 0, 1, 0),
    field_11043("north", 2, 0, 0, -1),
    field_11035("south", 0, 0, 0, 1),
    field_11039("west", 1, -1, 0, 0),
    field_11034("east", 3, 1, 0, 0);

    private final String name;
    private final int horizontal;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    /**
     * The game's direction also stores its id, its opposite and its axis; this stub constructor
     * keeps only the name, the horizontal index and the unit offsets.
     */
    class_2350(String name, int horizontal, int offsetX, int offsetY, int offsetZ) {
        this.name = name;
        this.horizontal = horizontal;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int method_10148() { return this.offsetX; }

    public int method_10164() { return this.offsetY; }

    public int method_10165() { return this.offsetZ; }

    // Yaw in degrees this direction faces (south 0, west 90, north 180, east 270).
    public float method_10144() { return (float) ((this.horizontal & 3) * 90); }

    public String method_10151() { return this.name; }

    @Override
    public String method_15434() { return this.name; }

    @Override
    public String toString() { return this.name; }

    // Stand-in for Direction.Axis.
    public enum class_2351 implements class_3542 {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() { return this.name; }
    }
}
