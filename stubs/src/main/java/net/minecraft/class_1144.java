// Stand-in for Minecraft's client/sound/SoundManager: the set of playing sounds, ticked each client tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_1144 {
    private final Set<class_1113> playing = new LinkedHashSet<>();
    /** Every sound passed to play, in order (for a host to print). */
    public final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (sound == null) {
            return;
        }
        if (sound instanceof class_1117 tickable && tickable.method_4793()) {
            return;
        }
        played.add(sound);
        playing.add(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return sound != null && playing.contains(sound);
    }

    public void method_4870(class_1113 sound) {
        if (sound != null) {
            playing.remove(sound);
        }
    }

    /** Ticks the tickable sounds; done ones and finished one-shot sounds are dropped. */
    public void tick(boolean paused) {
        if (paused) {
            return;
        }
        for (class_1113 sound : new ArrayList<>(playing)) {
            if (sound instanceof class_1117 tickable) {
                tickable.method_16896();
                if (tickable.method_4793()) {
                    playing.remove(sound);
                }
            } else if (!sound.method_4786()) {
                playing.remove(sound);
            }
        }
    }

    public Set<class_1113> playing() {
        return playing;
    }
}
