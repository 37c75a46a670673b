/*
 * Client-only living entity for drawing a player figure on the HUD; it carries no gear and gives
 * out the skin texture of the local player captured when it was created.
 */
package net.bralebex.neonwhite.entities;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class HudPlayerEntity extends class_1309 {
    /**
     * Read once from the client instance at construction; if no player existed then, it stays null
     * and getConnectedSkinTexture returns null.
     */
    private final class_742 connectedPlayer = class_310.method_1551().field_1724;

    public HudPlayerEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public Iterable<class_1799> method_5661() {
        // Reports four empty armour slots.
        return class_2371.method_10213(4, class_1799.field_8037);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {

    }

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    /**
     * Texture identifier is taken from the captured player's skin textures.
     */
    public @Nullable class_2960 getConnectedSkinTexture() {
        return connectedPlayer != null ?
                connectedPlayer.method_52814().comp_1626() : null;
    }
}
