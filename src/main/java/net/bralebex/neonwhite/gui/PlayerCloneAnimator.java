/*
 * Drives the height bob and sideways tilt of the player's clone from frame to frame, through one
 * shared instance. updateAnimationHeight advances a timer and latches stomp and ability state from
 * the player. It then lets setNewActiveAnimation pick the animation and interpolates a height
 * through that animation's timed phases with lerpHeight. A phase that ends an animation sets
 * markedComplete, and only then can a priority animation be replaced. updateRotationAngle works
 * apart from all this and keeps its own angle.
 */
package net.bralebex.neonwhite.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.gui.enums.CloneAnimations;
import net.minecraft.class_310;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public class PlayerCloneAnimator {

    private CloneAnimations currentAnimation = CloneAnimations.IDLE;
    /**
     * Created lazily by getInstance and then reused, so animation state carries over between
     * calls.
     */
    static PlayerCloneAnimator instance;
    private float activeAnimationTime = 0F;
    private float animHeight = 0F;
    private float animAngle = 0F;
    /**
     * Set when the final phase of the current animation reaches its end time; cleared whenever a
     * new animation starts.
     */
    private boolean markedComplete = false;
    /**
     * A latch: stays true from the first update that sees a stomp until setNewActiveAnimation
     * consumes it on landing.
     */
    private boolean wasStomping = false;
    private boolean usingProlongedAbility = false;

    private PlayerCloneAnimator() {
        // private constructor to prevent instantiation
    }

    public static PlayerCloneAnimator getInstance() {
        if (instance == null) {
            instance = new PlayerCloneAnimator();
        }
        return instance;
    }

    public float updateAnimationHeight(float frameDuration, boolean playerInAir, NeonPlayer neon) {

        // While the game is paused, time doesn't advance and the last height is returned
        // unchanged.
        if (class_310.method_1551().method_1493()) {
            return animHeight;
        }

        activeAnimationTime += frameDuration;

        wasStomping = neon.isStomping() || wasStomping;
        usingProlongedAbility = neon.canDestroyWalls() && !neon.isStomping();

        setNewActiveAnimation(playerInAir, neon.hasDoubleJumped());

        switch (currentAnimation) {
            case DIP:
                // The pause check runs only once 1.5 has passed, because of the short-circuit.
                // While an ability lasts it pins time to 1.5, so the rise branch keeps the peak of
                // 0.25.
                if (activeAnimationTime >= 1.5F && !shouldPauseDipAnim()) {
                    lerpHeight(1.5F, 3F, 0.25F, 0F, true);
                } else {
                    lerpHeight(0F, 1.5F, 0F, 0.25F, false);
                }
                break;

            case JUMPING:
                // Over 35 time units the height moves from 0 to -0.3, e.g. -0.15 at 17.5; the
                // clamp holds -0.3 once the fraction passes 1.
                lerpHeight(0F, 35F, 0F, -0.3F, false);
                animHeight = Math.clamp(animHeight, -0.3F, 0F);
                break;

            case DROP:
                if (activeAnimationTime >= 1.5F) {
                    lerpHeight(1.5F, 4F, 0.55F, 0F, true);
                } else {
                    lerpHeight(0F, 1.5F, 0F, 0.55F, false);
                }
                break;

            case STOMP:
                if (activeAnimationTime >= 3F) {
                    lerpHeight(3F, 4F, -0.25F, 0F, true);
                } else if (activeAnimationTime >= 1.5F) {
                    // Example: at 2.25 the fraction is 0.5, giving 1.75 + 0.5 × (-0.25 - 1.75) =
                    // 0.75.
                    lerpHeight(1.5F, 3F, 1.75F, -0.25F, false);
                } else {
                    lerpHeight(0F, 1.5F, 0F, 1.75F, false);
                }
                break;

            default:
                animHeight = 0F;
                break;
        }
        return animHeight;
    }

    private void setNewActiveAnimation(boolean playerInAir, boolean doubleJumped) {
        CloneAnimations newAnim = null;

        // DIP, DROP and STOMP can't be interrupted until their final phase sets markedComplete.
        if (currentAnimation.shouldTakePriority() && !markedComplete) {
            return;
        }

        if (doubleJumped || usingProlongedAbility) {
            newAnim = CloneAnimations.DIP;
        }

        // Landing with the latch set starts STOMP, and clearing the latch here keeps it from
        // starting again next frame.
        if (wasStomping && !playerInAir) {
            newAnim = CloneAnimations.STOMP;
            wasStomping = false;
        }

        if (playerInAir) {
            if (currentAnimation != CloneAnimations.JUMPING) {
                // An airborne IDLE or WATER becomes DIP; a completed priority animation moves on
                // to JUMPING instead.
                if (!currentAnimation.shouldTakePriority()) {
                    newAnim = CloneAnimations.DIP;
                }
                if (currentAnimation.isTypeOfDropAnim() && markedComplete) {
                    newAnim = CloneAnimations.JUMPING;
                }
            }
        } else {
            // Landing out of JUMPING plays DROP, unless STOMP was chosen above.
            if (currentAnimation == CloneAnimations.JUMPING && newAnim != CloneAnimations.STOMP) {
                newAnim = CloneAnimations.DROP;
            }
            if (currentAnimation.isTypeOfDropAnim() && markedComplete) {
                newAnim = CloneAnimations.IDLE;
            }
        }

        // Restarting only on a real change keeps a repeated choice from resetting the timer every
        // frame.
        if (newAnim != null && currentAnimation != newAnim) {
            currentAnimation = newAnim;
            activeAnimationTime = 0F;
            markedComplete = false;
        }
    }
    private void lerpHeight(float startTime, float endTime, float startVal, float endVal, boolean markComplete) {
        // The fraction isn't bounded here: it is 0 at startTime and 1 at endTime, and the caller's
        // phase bounds keep it in range except in a last phase.
        animHeight = class_3532.method_16439((activeAnimationTime - startTime) / (endTime - startTime), startVal, endVal);
        if (markComplete && activeAnimationTime >= endTime) {
            markedComplete = true;
        }
    }

    public float updateRotationAngle(float sidewaysSpeed) {
        if (sidewaysSpeed > 0F) {
            // The angle steps 0.1 per call toward ±1 while moving sideways. With no sideways speed
            // it steps back toward 0, and the clamp stops it at exactly 0, e.g. 0.05 becomes 0
            // rather than -0.05.
            animAngle = Math.clamp(animAngle + 0.1F, -1F, 1F);
        }
        else if (sidewaysSpeed < 0F) {
            animAngle = Math.clamp(animAngle - 0.1F, -1F, 1F);
        }
        else {
            if (animAngle < 0F) {
                animAngle = Math.clamp(animAngle + 0.1F, -1F, 0F);
            }
            else {
                animAngle = Math.clamp(animAngle - 0.1F, 0F, 1F);
            }
        }
        return animAngle;
    }

    /**
     * Has a side effect: besides reporting the ability, it holds the timer at 1.5 for as long as
     * the ability lasts.
     */
    private boolean shouldPauseDipAnim() {

        if (usingProlongedAbility) {
            activeAnimationTime = 1.5F;
        }

        return usingProlongedAbility;
    }

}
