/*
 * Loops the water sound for a player, starting silent, easing its volume up while the player
 * stands on water and back down otherwise, so the loop keeps running and simply goes quiet.
 */
package net.bralebex.neonwhite.sound.instances;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class PlayerWaterSoundInstance extends class_1101 {
    private boolean playing;
    private final class_1657 player;

    public PlayerWaterSoundInstance(class_1657 player) {
        super(ModSounds.WATER_LOOP_EVENT, class_3419.field_15256, class_1113.method_43221());
        this.player = player;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0f;
    }

    @Override
    public void method_16896() {
        if (player.method_31481()) this.method_24876();
        // Standing on water only counts when the glass-water effect is not disabled in
        // NeonOptionsConfig, or when the player is in neon mode regardless of that option.
        this.playing = ((NeonPlayer)player).isStandingOnWater() && (!NeonOptionsConfig.shouldDisableGlassWaterEffect() || ((NeonPlayer)player).inNeonMode());
        if(playing) {
            // Steps of 0.05 make the climb from silence to the 0.35 cap take about seven updates,
            // and the fall back to silence about as many.
            if(field_5442 < 0.35f) field_5442 += 0.05f;
        } else if (field_5442 > 0f) {
            field_5442 -= 0.05f;
        }
    }

    @Override
    public boolean method_4785() {
        return true;
    }

}
