/*
 * Gives each client player one cached HUD player entity whose entity type matches its skin model,
 * creating it on first request and rebuilding it when the needed type changes.
 */
package net.bralebex.neonwhite.mixin.hud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.client.NeonWhiteClient;
import net.bralebex.neonwhite.duck.HudPlayer;
import net.bralebex.neonwhite.entities.HudPlayerEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class HudPlayerMixin implements HudPlayer {

    @Shadow
    public abstract class_8685 method_52814();

    @Unique
    private HudPlayerEntity hudPlayerEntity;

    @Override
    public HudPlayerEntity getHudPlayer(class_1937 world) {
        var model = this.method_52814();
        class_1299<HudPlayerEntity> hudPlayerType;
        // Only the field_41122 skin model picks the slim type; any other model value falls back to
        // wide.
        if (class_8685.class_7920.field_41122.equals(model.comp_1629())) {
            hudPlayerType = NeonWhiteClient.HUD_PLAYER_SLIM;
        } else {
            hudPlayerType = NeonWhiteClient.HUD_PLAYER_WIDE;
        }

        // On reuse the world argument is ignored, since the cached entity keeps the world it was
        // built with.
        if (hudPlayerEntity == null || !hudPlayerEntity.method_5864().equals(hudPlayerType)) {
            hudPlayerEntity = new HudPlayerEntity(hudPlayerType, world);
        }

        return hudPlayerEntity;
    }
}
