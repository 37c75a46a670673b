/*
 * Names the clone's animation states, each with an id and two flags. DIP, DROP and STOMP are
 * priority animations, which the animator won't replace until complete, and also drop-type ones,
 * whose completion leads to JUMPING or IDLE.
 */
package net.bralebex.neonwhite.gui.enums;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum CloneAnimations {

    IDLE (1, false, false),
    JUMPING (2, false, false),
    WATER (3, false, false),
    DIP (4, true, true),
    DROP (5, true, true),
    STOMP (6, true, true);

    private final int id;
    private final boolean shouldOverride;
    private final boolean dropAnim;

    CloneAnimations(int id, boolean shouldOverride, boolean dropAnim) {
        this.id = id;
        this.shouldOverride = shouldOverride;
        this.dropAnim = dropAnim;
    }

    public boolean shouldTakePriority() {
        return shouldOverride;
    }

    public boolean isTypeOfDropAnim() {
        return dropAnim;
    }


}
