/*
 * Duck interface for per-player state: neon mode and its exit gate, enemy count, run timing,
 * movement abilities, grapple, reach, parry and sky type. BulletEntity casts any player owner to
 * this type, so every player object must implement it.
 */
package net.bralebex.neonwhite.duck;

import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.entities.GrappleEndEntity;

import org.jetbrains.annotations.Nullable;

public interface NeonPlayer {
    public abstract boolean isStandingOnWater();
    /**
     * The gate may be null, for example when leaving neon mode without a linked gate.
     */
    public abstract void setNeonMode(boolean neonMode, @Nullable ExitGateBlockEntity gate);
    public abstract boolean inNeonMode();
    public abstract void setPlayerPhysics(boolean on);
    public abstract void setConnectedExitGate(@Nullable ExitGateBlockEntity connectedExitGate);
    /**
     * Callers must handle null, which means no exit gate is linked.
     */
    @Nullable
    public abstract ExitGateBlockEntity getConnectedExitGate();
    /**
     * The flag passed here is what shouldAnimateEnemyCount reports afterwards.
     */
    public abstract void setEnemyCount(int count, boolean shouldAnimate);
    public abstract int getEnemyCount();
    public abstract boolean shouldAnimateEnemyCount();
    public abstract void updateStartTime();
    public abstract long getTimeResult();
    public abstract void usedDoubleJump();
    public abstract boolean hasDoubleJumped();
    public abstract void useGodspeed();
    public abstract void setPlayerDragValue(float drag);
    public abstract float getPlayerDragValue();
    /**
     * Callers pass init separately from the stomping state itself.
     */
    public abstract void setStomping(boolean stomping, boolean init);
    public abstract boolean isStomping();
    public abstract boolean stompLanded();
    public abstract boolean isDashing();
    public abstract boolean isMoving();
    public abstract void useFireball();
    public abstract boolean isFireball();
    public abstract boolean isFireballSpinning();
    public abstract boolean canDestroyWalls();
    public abstract void attach(GrappleEndEntity grappleEndEntity);
    public abstract boolean isAttached();
    public abstract int getGrappleId();
    public abstract void disconnect();
    public abstract boolean isReachExtended();
    public abstract void extendReach();
    /**
     * Called from BulletEntity when a bullet strikes a purify bomb or DOMINION bullet this player
     * owns, and from PlayerAttackCardMixin when the player parries by attacking.
     */
    public abstract void parry();
    /**
     * Companion to parry(), letting callers read whether a parry was recorded.
     */
    public abstract boolean hasParried();
    public abstract boolean shouldRenderNeonSky();
    public abstract int getSkyType();
    /**
     * The value set here is what getSkyType returns. It is a plain int, and this interface puts no
     * limit on its range.
     */
    public abstract void setSkyType(int skyType);
}
