/*
 * Loops the wind sound for a player, starting silent, with a volume set on each update from
 * vertical speed alone. The sound is muted outside neon mode and while NeonPlayer reports the
 * player attached.
 */
package net.bralebex.neonwhite.sound.instances;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public class PlayerWindSoundInstance extends class_1101 {
    private final class_1657 player;

    public PlayerWindSoundInstance(class_1657 player) {
        super(ModSounds.WIND_LOOP_EVENT, class_3419.field_15256, class_1113.method_43221());
        this.player = player;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5442 = 0f;
    }

    @Override
    public void method_16896() {
        if (player.method_31481()) this.method_24876();
        else if(!((NeonPlayer)player).inNeonMode()) {
            this.field_5442 = 0.0f;
            return;
        }

        class_243 velocity = player.method_18798();


        double vert = Math.abs(velocity.field_1351);
        // A vertical speed of 0.1 or less gives no wind, and the volume then rises linearly to the
        // 0.5 cap at 0.85. For example, 0.475 gives (0.475 − 0.1) / 0.75 = 0.5, and 0.5 × 0.5 =
        // 0.25.
        float vertBoost = (float) (class_3532.method_15350((vert - 0.1d) / 0.75d, 0d, 1d) * 0.5d);

        float boost = Math.clamp(vertBoost, 0.00f, 0.5f);

        // While attached, the wind stays muted whatever the vertical speed.
        if(((NeonPlayer)player).isAttached()) boost = 0f;

        this.field_5442 = boost;
    }

    @Override
    public boolean method_4785() {
        return true;
    }

}
