// Stand-in for Minecraft's server/network/ServerPlayerInteractionManager: the server player's game mode.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;
    private class_1934 gameMode = class_1934.field_28045;
    private class_1934 previousGameMode;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    public class_1934 method_14257() { return gameMode; }

    /** Switches the game mode; false when it already was that mode. */
    public boolean method_30118(class_1934 gameMode) {
        if (gameMode == this.gameMode) {
            return false;
        }
        this.previousGameMode = this.gameMode;
        this.gameMode = gameMode;
        gameMode.method_8382(field_14008.method_31549());
        return true;
    }
}
