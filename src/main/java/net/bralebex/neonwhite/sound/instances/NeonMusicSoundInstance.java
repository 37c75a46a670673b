/*
 * Plays one of four looping music tracks, chosen by atmosphere, with its volume re-read from
 * NeonMusicVolumeConfig on each update until the player's sky type becomes 0; it then fades out
 * over ten updates and ends. playNeonMusic is the entry point, and the static instance field
 * remembers the most recently built track so that a repeat request is ignored and a different
 * atmosphere replaces the old track.
 */
package net.bralebex.neonwhite.sound.instances;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.config.NeonMusicVolumeConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class NeonMusicSoundInstance extends class_1101 {
    public int atmosphere;
    private final class_1657 player;
    private int fadeOutTicks = 10;
    private float originalVolume;

    /**
     * Every constructor call overwrites this, so it refers to the latest track built, even if that
     * track has already finished.
     */
    private static class_1113 instance;

    public NeonMusicSoundInstance(class_1657 player, int atmosphere) {
        super(getMusicTrack(atmosphere), class_3419.field_15250, class_1113.method_43221());
        this.player = player;
        this.atmosphere = atmosphere;
        this.field_5446 = true;
        this.field_5451 = 0;
        instance = this;
    }

    @Override
    public void method_16896() {
        field_5442 = (float) NeonMusicVolumeConfig.getVolume();
        if(((NeonPlayer)player).getSkyType() == 0) {
            // The volume is captured only on the first fading update, so the fade scales from it:
            // with a config volume of 0.8 the output runs 0.8, 0.72, …, 0.08, 0, and the track
            // then ends.
            if (fadeOutTicks == 10) originalVolume = field_5442;
            field_5442 = originalVolume * (fadeOutTicks/10f); //so starts to fade out when volume is 9/10
            if (fadeOutTicks == 0) this.method_24876();
            else fadeOutTicks--;
        }
    }

    /**
     * Atmospheres 1 to 3 map to their own tracks; any other value, including 0, 4 or a negative
     * number, falls back to track 4.
     */
    private static class_3414 getMusicTrack(int atmosphere) {
        return switch(atmosphere) {
            case 1 -> ModSounds.MUSIC_TRACK_1_EVENT;
            case 2 -> ModSounds.MUSIC_TRACK_2_EVENT;
            case 3 -> ModSounds.MUSIC_TRACK_3_EVENT;
            default -> ModSounds.MUSIC_TRACK_4_EVENT;
        };
    }

    public static void playNeonMusic(class_1657 player, int atmosphere) {
        class_1144 manager = class_310.method_1551().method_1483();
        // A playing track of the same atmosphere plays on; one with a different atmosphere is
        // stopped before the new instance starts.
        if(manager.method_4877(instance) && instance instanceof NeonMusicSoundInstance neonMusic) {
            if(neonMusic.atmosphere == atmosphere)
                return;
            manager.method_4870(instance);
        }
        manager.method_4873(new NeonMusicSoundInstance(player, atmosphere));
    }

}
