/*
 * Adds a neon-mode state layer to the player class through Mixin: unique fields back the
 * NeonPlayer accessors that other parts of the program read and write. Two injections into
 * method_5773 bracket its run. The head resets runaway velocity, and the tail runs the water,
 * particle, card-effect, contact-damage, glass-water and reach updates in a fixed order. On the
 * server, entering neon mode stashes the inventory as NBT and switches game mode, leaving restores
 * both, and attribute modifiers toggle the custom physics. Timers use -1 as "inactive", and
 * several flags (double jump, stomp landing, parry, enemy-count animation) are read-once because
 * their getters clear them.
 */
package net.bralebex.neonwhite.mixin;

import com.google.common.collect.Sets;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.NeonWhite;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.GrappleEndEntity;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.items.FireballCardItem;
import net.bralebex.neonwhite.network.ExtendReachClientPayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModParticles;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerMixin extends class_1309 implements NeonPlayer {

    @Shadow @Final private class_1656 field_7503;
    @Shadow public abstract class_1661 method_31548();

    @Unique private boolean standingOnWater = false;
    /**
     * NBT list copy of the inventory taken on entering neon mode; null while nothing is stashed,
     * and set back to null once restored.
     */
    @Unique private class_2499 savedInventory = null;
    /**
     * Game mode captured when a server player enters neon mode and reapplied when that player
     * leaves it.
     */
    @Unique private class_1934 savedGameMode = class_1934.field_28045;
    /**
     * Countdown between splash particles; reset to 0 whenever the player is off glass water, so
     * the first tick back on it spawns a splash at once.
     */
    @Unique private int splashTicks = 4;
    @Unique private boolean neonMode = false;
    @Unique private ExitGateBlockEntity exitGate;
    @Unique private int enemyCount;
    @Unique private boolean animateEnemyCount;
    /**
     * System.nanoTime() stamp for the run timer; only differences against it mean anything, since
     * nanoTime has no fixed origin.
     */
    @Unique private long startTime;
    @Unique private boolean usedDoubleJump = false;
    /**
     * -1 means no dash. useGodspeed sets 4 and each tick steps it 4, 3, 2, 1, 0, so isDashing
     * stays true through those updates; the update that finds 0 removes the gravity modifier and
     * sets -1.
     */
    @Unique private int godspeedTicks = -1;
    /**
     * -1 until set. Each tick snaps values below 0.75 up to 0.75 and bleeds higher values down by
     * 0.0025; for example, 0.8 from useFireball reaches 0.75 after about 20 ticks.
     */
    @Unique private float drag = -1;
    @Unique private boolean stomping = false;
    @Unique private boolean stompLanded = false;
    /**
     * Set to 5 by useFireball and decremented every tick with no floor, so isFireball holds while
     * the count runs 5 down to 0 and turns false at -1.
     */
    @Unique private int fireballTicks = -1;
    @Unique private GrappleEndEntity grapple = null;
    @Unique private boolean extendedReach = false;
    /**
     * Set to 8 by extendReach; the tick that finds 0 (the ninth update) clears extendedReach and
     * leaves this at -1.
     */
    @Unique private int extendedReachTicks = -1;
    @Unique private boolean parried = false;
    /**
     * 0 means no neon sky; any other value makes shouldRenderNeonSky true.
     */
    @Unique private int skyType = 0;
    /** Velocity cap shared by horizontal and vertical movement. */
    @Unique private static final double NEON_MAX_SPEED = 100.0D;
    /** Horizontal speed cap while over glass water. */
    @Unique private static final double GLASS_WATER_MAX_HORIZONTAL_SPEED = 4.0D;
    /** Per-player throttle for the over-velocity warning log. */
    @Unique private boolean velocityClampWarned = false;

    /**
     * Physics modifiers are added only after checking for their comp_2447 value, so repeated
     * enabling does not stack them, and they are removed by the same check.
     */
    @Unique private static final class_1322 godSpeedModifier = new class_1322(class_2960.method_60655("neon-white", "godspeed"), -0.0235, class_1322.class_1323.field_6328);
    @Unique private static final class_1322 neonGravityModifier = new class_1322(class_2960.method_60655("neon-white", "neon_gravity"), -0.0565, class_1322.class_1323.field_6328);
    @Unique private static final class_1322 neonJumpStrengthModifier = new class_1322(class_2960.method_60655("neon-white", "neon_jump_strength"), -0.065, class_1322.class_1323.field_6328);
    @Unique private static final class_1322 neonMovementSpeedModifier = new class_1322(class_2960.method_60655("neon-white", "neon_movement_speed"), 0.05925, class_1322.class_1323.field_6328);

    /**
     * Tracked data entry registered against class_1657; it carries the fireball spin state that
     * the client-side particle code reads.
     */
    @Unique private static final class_2940<Boolean> FIREBALL_SPINNING = class_2945.method_12791(class_1657.class, class_2943.field_13323);


    protected PlayerMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The entry must be defined with its default false in this builder before method_12789 or
     * method_12778 can read or write it.
     */
    @Inject(method = "method_5693", at = @At(value = "TAIL"))
    private void initFireballSpinningData(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(FIREBALL_SPINNING, false);
    }

    /**
     * With neon physics active, the result is three times method_7252 when field_7479 is set and
     * method_5765 is false, otherwise 0.075, or 0 while stomping. Without neon physics, the
     * original result is returned unchanged.
     */
    @WrapMethod(method = "method_49484")
    public float modifyOffGroundSpeed(Operation<Float> original) {
        float value;
        if(inNeonMode() || NeonOptionsConfig.isCustomPhysicsAlwaysOn()) {
            if (this.field_7503.field_7479 && !this.method_5765()) {
                value = this.field_7503.method_7252() * 3.0F;
            } else {
                value = stomping ? 0.0F : 0.075F;
            }
        } else {
            value = original.call();
        }
        return value;
    }

    /**
     * Resets non-finite or excessive velocity to zero, logging a warning once until the
     * velocity is back within bounds.
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void neonSanitizeVelocity(CallbackInfo ci) {
        class_243 velocity = method_18798();
        double x = velocity.field_1352;
        double y = velocity.field_1351;
        double z = velocity.field_1350;
        boolean nonFinite = !Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z);
        // Horizontal speed is compared squared to avoid a square root: x=80, z=70 gives 11300 >
        // 10000 and trips the check although neither axis passes 100. The vertical axis is checked
        // alone.
        boolean tooFast = (x * x + z * z) > NEON_MAX_SPEED * NEON_MAX_SPEED || Math.abs(y) > NEON_MAX_SPEED;
        if (nonFinite || tooFast) {
            if (!velocityClampWarned) {
                velocityClampWarned = true;
                NeonWhite.LOGGER.warn("[NeonWhite] {} exceeded maximum velocity allowance, clamping their speed.", method_5477().getString());
            }
            // The whole vector is zeroed rather than scaled, because a NaN or infinite component
            // would stay non-finite under scaling.
            method_18799(class_243.field_1353);
            // Mark the velocity as modified so the reset gets synced.
            field_6007 = true;
        } else {
            // Re-arms the warning, so the next separate excursion is logged again.
            velocityClampWarned = false;
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    public void runTickFunctions(CallbackInfo ci) {
        // Order matters: standingOnWater is refreshed before the particle step reads it, and the
        // card step advances the dash and fireball timers before the damage and glass-water steps
        // test them.
        updateOnWater();
        spawnOnWaterParticles();
        applyCardMovementEffects();
        damagePassedThroughEntities();
        clampGlassWaterSpeed();
        updateExtendedReach();
    }

    /**
     * Caps horizontal speed over glass water unless a dash, fireball or grapple is active.
     */
    @Unique
    private void clampGlassWaterSpeed() {
        if (!isOverGlassWater()) {
            return;
        }
        if (isDashing() || isFireball() || isAttached()) {
            return;
        }
        class_243 velocity = method_18798();
        double horizontalSq = velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350;
        double maxSq = GLASS_WATER_MAX_HORIZONTAL_SPEED * GLASS_WATER_MAX_HORIZONTAL_SPEED;
        if (horizontalSq <= maxSq) {
            return;
        }
        // Scales x and z by one factor to keep direction and leaves y untouched: (6, y, 8) has
        // length 10, scale 0.4, giving (2.4, y, 3.2).
        double scale = GLASS_WATER_MAX_HORIZONTAL_SPEED / Math.sqrt(horizontalSq);
        method_18800(velocity.field_1352 * scale, velocity.field_1351, velocity.field_1350 * scale);
        field_6007 = true;
    }

    /**
     * Counts the block at the player's position and the adjacent position returned by
     * method_10074, so either one holding glass water qualifies.
     */
    @Unique
    private boolean isOverGlassWater() {
        class_1937 world = method_37908();
        class_2338 feet = method_24515();
        return world.method_8320(feet).method_27852(ModBlocks.GLASS_WATER)
                || world.method_8320(feet.method_10074()).method_27852(ModBlocks.GLASS_WATER);
    }

    /**
     * Server-side, damages living entities around the player while dashing or in a fireball.
     */
    @Unique
    private void damagePassedThroughEntities() {
        class_1937 world = method_37908();
        if (world.field_9236) {
            return;
        }
        if (!isDashing() && !isFireball()) {
            return;
        }
        // The search box is the player's box grown by 1 on every axis, and the filter keeps only
        // class_1309 instances.
        List<class_1297> affected = world.method_8333(this, method_5829().method_1014(1.0D), entity -> entity instanceof class_1309);
        if (affected.isEmpty()) {
            return;
        }
        // One damage source, built with this player, is shared by every hit, and each entity is
        // dealt 12.0 per call. useGodspeed and useFireball also call this directly, so a hit lands
        // on activation as well as on later ticks.
        class_1282 source = world.method_48963().method_48802((class_1657)(Object)this);
        for (class_1297 entity : affected) {
            entity.method_5643(source, 12.0F);
        }
    }

    @Unique
    private void updateOnWater() {
        class_1937 world = method_37908();
        class_2338 pos = method_24515();
        // When method_7325 holds, the flag stays false and the block check is skipped, which also
        // stops splash particles.
        if (method_7325()) {
            standingOnWater = false;
            return;
        }
        // Only the block at the player's own position counts here, unlike isOverGlassWater, which
        // also checks the method_10074 neighbour.
        standingOnWater = world.method_8320(pos).method_27852(ModBlocks.GLASS_WATER);
    }

    @Override
    @Unique
    public boolean isStandingOnWater() {
        return standingOnWater;
    }

    @Unique
    private void spawnOnWaterParticles() {
        if(!standingOnWater) {
            splashTicks = 0;
        }
        // Particles spawn only where field_9236 is true, but the countdown reset above runs on
        // both sides.
        if(method_37908().field_9236 && standingOnWater) {
            if(splashTicks == 0) {
                // Reloading 2 counts 2, 1, 0, giving a splash every third tick while moving;
                // reloading 4 gives one every fifth tick while still.
                if(isMoving()) {
                    splashTicks = 2;
                } else {
                    splashTicks = 4;
                }
                class_243 pos = method_19538();
                this.method_37908().method_8406(ModParticles.SPLASH, pos.field_1352, pos.field_1351 + 0.035f, pos.field_1350, 0.0D, 1.0D, 0.0D);
            } else {
                splashTicks--;
            }
        }
    }

    @Override
    @Unique
    public void setNeonMode(boolean neonMode, @Nullable ExitGateBlockEntity exitGate) {
        // wasNeon limits the server work to real transitions, so a second call with true does not
        // overwrite the stash with the already cleared inventory.
        boolean wasNeon = this.neonMode;
        this.neonMode = neonMode;
        setConnectedExitGate(exitGate);
        // Every call, including a repeat, resets the gate link, the enemy count and the timer
        // start, and leaving also resets the sky type.
        setEnemyCount(0, false);
        updateStartTime();
        if (!neonMode) {
            setSkyType(0);
        }
        // Inventory and game-mode changes happen only on the server; the client side runs just the
        // state resets and the physics toggle.
        if(!this.method_37908().field_9236) {
            if (neonMode && !wasNeon) {
                saveAndClearInventory();
                if ((Object)this instanceof class_3222 serverPlayer) {
                    // The current mode is read before switching, so leaving neon mode can reapply
                    // it.
                    savedGameMode = serverPlayer.field_13974.method_14257();
                    serverPlayer.method_7336(class_1934.field_9216);
                }
            } else if (!neonMode && wasNeon) {
                restoreInventory();
                if ((Object)this instanceof class_3222 serverPlayer) {
                    serverPlayer.method_7336(savedGameMode);
                }
            }
        }
        // field_7545 is zeroed on every call, and physics stay on when the config forces custom
        // physics even outside neon mode.
        class_1661 inventory = this.method_31548();
        if (inventory != null) {
            inventory.field_7545 = 0;
        }
        setPlayerPhysics(neonMode || NeonOptionsConfig.isCustomPhysicsAlwaysOn());
    }

    /**
     * Each modifier is added only when its id is absent and removed only when present, so
     * repeating the same flag leaves the attributes unchanged. Null attribute instances are
     * skipped, and method_5728(false) runs only when enabling.
     */
    @Override
    public void setPlayerPhysics(boolean enabled) {
        class_1324 gravityAttributeInstance = this.method_5996(class_5134.field_49078);
        class_1324 jumpStrengthAttributeInstance = this.method_5996(class_5134.field_23728);
        class_1324 movementSpeedAttributeInstance = this.method_5996(class_5134.field_23719);

        if (enabled) {
            this.method_5728(false);
            if (gravityAttributeInstance != null && !gravityAttributeInstance.method_6196(neonGravityModifier.comp_2447())) {
                gravityAttributeInstance.method_26835(neonGravityModifier);
            }
            if (jumpStrengthAttributeInstance != null && !jumpStrengthAttributeInstance.method_6196(neonJumpStrengthModifier.comp_2447())) {
                jumpStrengthAttributeInstance.method_26835(neonJumpStrengthModifier);
            }
            if (movementSpeedAttributeInstance != null && !movementSpeedAttributeInstance.method_6196(neonMovementSpeedModifier.comp_2447())) {
                movementSpeedAttributeInstance.method_26835(neonMovementSpeedModifier);
            }
        } else {
            if (gravityAttributeInstance != null && gravityAttributeInstance.method_6196(neonGravityModifier.comp_2447())) {
                gravityAttributeInstance.method_6202(neonGravityModifier);
            }
            if (jumpStrengthAttributeInstance != null && jumpStrengthAttributeInstance.method_6196(neonJumpStrengthModifier.comp_2447())) {
                jumpStrengthAttributeInstance.method_6202(neonJumpStrengthModifier);
            }
            if (movementSpeedAttributeInstance != null && movementSpeedAttributeInstance.method_6196(neonMovementSpeedModifier.comp_2447())) {
                movementSpeedAttributeInstance.method_6202(neonMovementSpeedModifier);
            }
        }
    }

    @Override
    @Unique
    public boolean inNeonMode() {
        return neonMode;
    }

    @Override
    @Unique
    public void setConnectedExitGate(@Nullable ExitGateBlockEntity exitGate) {
        this.exitGate = exitGate;
    }

    @Override
    @Unique
    @Nullable
    public ExitGateBlockEntity getConnectedExitGate() {
        return exitGate;
    }

    @Override
    @Unique
    public void setEnemyCount(int enemyCount, boolean shouldAnimate) {
        this.enemyCount = enemyCount;
        this.animateEnemyCount = shouldAnimate;
    }

    @Override
    @Unique
    public int getEnemyCount() {
        return enemyCount;
    }

    @Override
    @Unique
    public boolean shouldAnimateEnemyCount() {
        if(this.animateEnemyCount) {
            this.animateEnemyCount = false;
            return true;
        }
        return false;
    }

    @Override
    @Unique
    public void updateStartTime() {
        this.startTime = System.nanoTime();
    }

    @Override
    @Unique
    public long getTimeResult() {
        // Integer division truncates: 2,500,999,999 ns becomes 2500 ms.
        long resultingMillis = (System.nanoTime() - this.startTime) / 1_000_000;
        // Capped at 15 minutes.
        return resultingMillis > 900000L ? 900000L : resultingMillis;
    }

    @Unique
    private void saveAndClearInventory() {
        // Serializes into a fresh list before clearing, so the stashed list holds the items until
        // restoreInventory reads them back.
        class_1661 inventory = method_31548();
        savedInventory = inventory.method_7384(new class_2499());
        inventory.method_5448();
    }

    @Unique
    private void restoreInventory() {
        // With nothing stashed, the current inventory is left as is; after a restore the stash is
        // dropped, so a second call does nothing.
        if (savedInventory == null) {
            return;
        }
        method_31548().method_7397(savedInventory);
        savedInventory = null;
    }

    /**
     * While in neon mode, writes the saved inventory in place of the cleared one so it
     * survives leaving and rejoining the world.
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void persistOriginalInventory(class_2487 nbt, CallbackInfo ci) {
        if (neonMode && savedInventory != null) {
            // Running at the tail lets this put replace any "Inventory" entry written earlier in
            // the method.
            nbt.method_10566("Inventory", savedInventory);
        }
    }

    /**
     * True when either compared pair differs; the comparison is exact on doubles, so any change at
     * all counts.
     */
    @Override
    @Unique
    public boolean isMoving() {
        return method_23317() != field_6014 || method_23321() != field_5969;
    }

    @Unique
    private void applyCardMovementEffects() {
        // On the client, while attached, velocity is replaced outright by the normalized vector
        // from method_33571 toward the grapple, so the pull has magnitude 1 whatever the distance.
        if (isAttached() && method_37908().field_9236) {
            class_243 pullDir = grapple.method_19538().method_1020(method_33571()).method_1029();
            method_18799(pullDir);
            field_6007 = true;
        }
        // The update that finds 0 removes the godspeed gravity modifier and ends the dash; counts
        // above 0 just step down.
        if (godspeedTicks == 0) {
            class_1324 gravityAttributeInstance = this.method_5996(class_5134.field_49078);
            if (gravityAttributeInstance != null && gravityAttributeInstance.method_6196(godSpeedModifier.comp_2447())) {
                gravityAttributeInstance.method_6202(godSpeedModifier);
            }
            godspeedTicks = -1;
        } else if (godspeedTicks > 0) {
            godspeedTicks--;
        }
        updateModifiedDrag();
        // A stomp ends when method_24828 holds on the client; setStomping(false, true) then runs
        // the landing damage and block destruction.
        if(stomping && method_24828() && method_37908().field_9236) {
            setStomping(false, true);
        }
        // Decremented unconditionally, so the count keeps falling after the fireball ends;
        // isFireball only tests > -1.
        fireballTicks--;
        // The spinning flag is cleared once the riptide spin (method_6123) ends; on the server the
        // change is synced to clients.
        if(method_5841().method_12789(FIREBALL_SPINNING) && !method_6123()) {
            method_5841().method_12778(FIREBALL_SPINNING, false);
        }
        // Particles follow the synced flag, so any client whose copy has it set draws them, and
        // they stop once the flag is cleared above.
        if(method_5841().method_12789(FIREBALL_SPINNING) && method_37908().field_9236) {
            FireballCardItem.createFireballAbilityParticles(((class_1657)(Object)this));
        }
    }

    @Override
    @Unique
    public void usedDoubleJump() {
        usedDoubleJump = true;
    }

    /**
     * Read-once: returns the flag set by usedDoubleJump and clears it, so a second call in a row
     * returns false.
     */
    @Override
    @Unique
    public boolean hasDoubleJumped() {
        boolean used = usedDoubleJump;
        usedDoubleJump = false;
        return used;
    }

    /**
     * Adds the gravity modifier only if absent and restarts the countdown at 4 even in the middle
     * of a dash. The damage pass runs at once, since isDashing is already true.
     */
    @Override
    @Unique
    public void useGodspeed() {
        class_1324 gravityAttributeInstance = this.method_5996(class_5134.field_49078);
        if(gravityAttributeInstance != null && !gravityAttributeInstance.method_6196(godSpeedModifier.comp_2447())) {
            gravityAttributeInstance.method_26835(godSpeedModifier);
        }
        godspeedTicks = 4;
        damagePassedThroughEntities();
    }

    /**
     * An unset value of -1 is below 0.75, so the first tick after it turns it into 0.75.
     */
    @Unique
    private void updateModifiedDrag() {
        if(drag > 0.75f) {
            drag -= 0.0025f;
        } else if(drag < 0.75f) {
            drag = 0.75f;
        }
    }

    @Override
    @Unique
    public void setPlayerDragValue(float drag) {
        this.drag = drag;
    }

    @Override
    @Unique
    public float getPlayerDragValue() {
        return drag;
    }

    /**
     * Landing effects run before the reach extension. On the server, extendReach runs on every
     * call, including setStomping(true, false) at stomp start.
     */
    @Override
    @Unique
    public void setStomping(boolean stomping, boolean stompLanded) {
        this.stomping = stomping;
        this.stompLanded = stompLanded;
        if (stompLanded) {
            this.stompNearbyEnemies();
            this.stompNearbyBlocks();
        }
        if (!this.method_37908().field_9236) {
            this.extendReach();
        }
    }

    @Override
    @Unique
    public boolean isStomping() {
        return stomping;
    }

    /**
     * Read-once like hasDoubleJumped: the landing flag is cleared as it is returned.
     */
    @Override
    @Unique
    public boolean stompLanded() {
        boolean stompLanded = this.stompLanded;
        this.stompLanded = false;
        return stompLanded;
    }

    /**
     * Collects a 5x5 area around the player's position and destroys the destructible walls
     * found there through {@link PurifyBombEntity}.
     */
    @Unique
    private void stompNearbyBlocks() {
        class_1937 world = method_37908();
        Set<class_2338> blocks = Sets.newHashSet();
        class_2338 center = method_24515();
        for (int i = -2; i <= 2; i++) {
            for (int j = -2; j <= 2; j++) {
                // Every offset keeps dy 0, so only the player's own layer is scanned.
                class_2338 blockPos = center.method_25503().method_10069(i, 0, j);
                blocks.add(blockPos);
            }
        }

        // The 25 positions pass through getUniqueDestructibles, and each returned position is
        // handed to destroyDestructibleWalls.
        Set<class_2338> destructibles = PurifyBombEntity.getUniqueDestructibles(world, blocks);
        if (!destructibles.isEmpty()) {
            for(class_2338 blockPos : destructibles) {
                PurifyBombEntity.destroyDestructibleWalls(world, blockPos);
            }
        }
    }

    @Unique
    private void stompNearbyEnemies() {
        class_1937 world = method_37908();
        // The box is the one-block box at the player's position grown 2.5 horizontally and 1
        // vertically, 6 wide and 3 tall; each living entity inside takes 12.0.
        List<class_1297> affected = world.method_8333(this, new class_238(method_24515()).method_1009(2.5D, 1D, 2.5D), entity -> entity instanceof class_1309);
        class_1282 source = world.method_48963().method_48802((class_1657)(Object)this);
        for (class_1297 entity : affected) {
            entity.method_5643(source, 12.0F);
        }
    }

    @Override
    @Unique
    public boolean isDashing() {
        return godspeedTicks > -1;
    }

    /**
     * Order: timer to 5, drag to 0.8, spinning flag on, then an immediate damage pass that already
     * sees isFireball true.
     */
    @Override
    @Unique
    public void useFireball() {
        fireballTicks = 5;
        setPlayerDragValue(0.8F);
        method_5841().method_12778(FIREBALL_SPINNING, true);
        damagePassedThroughEntities();
    }

    @Override
    @Unique
    public boolean isFireball() {
        return fireballTicks > -1;
    }

    @Override
    @Unique
    public boolean isFireballSpinning() {
        return method_5841().method_12789(FIREBALL_SPINNING);
    }

    @Override
    @Unique
    public boolean canDestroyWalls() {
        return stomping || isDashing() || isFireball();
    }

    @Override
    @Unique
    public void attach(@Nullable GrappleEndEntity entity) {
        this.grapple = entity;
    }

    /**
     * Attachment needs a grapple for which method_31481 is false and hitSurface is true; a linked
     * grapple that fails either test does not count.
     */
    @Override
    @Unique
    public boolean isAttached() {
        return grapple != null && !grapple.method_31481() && grapple.hitSurface();
    }

    /**
     * -1 when no grapple is linked.
     */
    @Override
    @Unique
    public int getGrappleId() {
        return grapple != null ? grapple.method_5628() : -1;
    }

    /**
     * method_31472 is called on the grapple before the link is cleared. A server player gets the
     * reach extension on every call, even with no grapple linked.
     */
    @Override
    @Unique
    public void disconnect() {
        if (grapple != null) {
            grapple.method_31472();
            this.attach(null);
        }
        if ((Object) this instanceof class_3222) {
            extendReach();
        }
    }

    @Override
    @Unique
    public boolean isReachExtended() {
        return extendedReach;
    }

    /**
     * Setting 8 restarts an active extension; on the server the client is also sent an
     * ExtendReachClientPayload.
     */
    @Override
    @Unique
    public void extendReach() {
        extendedReach = true;
        extendedReachTicks = 8;
        if ((Object) this instanceof class_3222 serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new ExtendReachClientPayload());
        }
    }

    @Unique
    private void updateExtendedReach() {
        if (extendedReach) {
            if (extendedReachTicks == 0) {
                extendedReach = false;
            }
            extendedReachTicks--;
        }
    }

    @Override
    @Unique
    public void parry() {
        parried = true;
    }

    /**
     * Read-once: the parry flag is cleared as it is returned.
     */
    @Override
    @Unique
    public boolean hasParried() {
        boolean parried = this.parried;
        this.parried = false;
        return parried;
    }

    @Override
    @Unique
    public boolean shouldRenderNeonSky() {
        return skyType != 0;
    }

    @Override
    @Unique
    public int getSkyType() {
        return skyType;
    }

    @Override
    @Unique
    public void setSkyType(int skyType) {
        this.skyType = skyType;
    }
}
