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

    public class_2382 method_10163() { return new class_2382(this.offsetX, this.offsetY, this.offsetZ); }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    // Index among the horizontal directions (south 0, west 1, north 2, east 3), -1 for up and down.
    public int method_10161() { return this.horizontal; }

    // Yaw in degrees this direction faces (south 0, west 90, north 180, east 270).
    public float method_10144() { return (float) ((this.horizontal & 3) * 90); }

    public static class_2350 method_10139(int horizontal) {
        return switch (Math.floorMod(horizontal, 4)) {
            case 0 -> field_11035;
            case 1 -> field_11039;
            case 2 -> field_11043;
            default -> field_11034;
        };
    }

    public static class_2350 method_10150(double yaw) {
        return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3);
    }

    public class_2351 method_10166() {
        return this.offsetX != 0 ? class_2351.field_11048 : this.offsetY != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2350 method_10170() {
        return this.horizontal < 0 ? this : method_10139(this.horizontal + 1);
    }

    public class_2350 method_10160() {
        return this.horizontal < 0 ? this : method_10139(this.horizontal - 1);
    }

    public static class_2350 method_10143(int id) {
        class_2350[] all = values();
        return all[Math.floorMod(id, all.length)];
    }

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
