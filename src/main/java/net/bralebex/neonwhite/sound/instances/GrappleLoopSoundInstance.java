/*
 * Loops the grapple sound for a player and keeps it at full volume while NeonPlayer reports the
 * player attached. Once detached, it fades the sound out over the following updates and then ends
 * it.
 */
package net.bralebex.neonwhite.sound.instances;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class GrappleLoopSoundInstance extends class_1101 {
    private final class_1657 player;
    private int fadeOutTicks = 5;

    public GrappleLoopSoundInstance(class_1657 player) {
        super(ModSounds.GRAPPLE_LOOP_EVENT, class_3419.field_15248, class_1113.method_43221());
        this.player = player;
        this.field_5446 = true;
        this.field_5451 = 0;
    }

    @Override
    public void method_16896() {
        if(!((NeonPlayer)player).isAttached()) {
            // fadeOutTicks counts down 5, 4, 3, 2, 1, 0, so successive detached updates give
            // volume 1.0, 0.8, 0.6, 0.4, 0.2 and then 0, at which point the sound ends. The
            // counter is never reset, so reattaching mid-fade leaves the volume where it stopped.
            field_5442 = fadeOutTicks/5f; //so starts to fade out when volume is 4/5
            if (fadeOutTicks == 0) this.method_24876();
            else fadeOutTicks--;
        }
    }

}
