package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.Collections;
import java.util.List;

import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Slice;

/**
 * Neon mode physics and damage rules for players; every hook checks the entity type first so other
 * living entities keep vanilla behaviour.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    public LivingEntityMixin(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * # Disables sprinting for players in Neon mode
     * Also applies when custom physics are always on. Other entities are left untouched.
     */
    @WrapMethod(method = "method_5728")
    public void preventSprintingInNeonMode(boolean val, Operation<Void> original) {
        // Only players in Neon mode (or with custom physics always on) are forced to stop sprinting.
        if (this.method_5864() == class_1299.field_6097 && (((NeonPlayer) this).inNeonMode() || NeonOptionsConfig.isCustomPhysicsAlwaysOn())) {
            // The forced false still reaches the original method, so a sprinting player is also
            // stopped.
            val = false;
        }

        // Call the original method with the possibly changed value.
        original.call(val);
    }

    /** # The jump velocity, read by the Neon mode jump copy below. */
    @Shadow
    protected abstract float method_6106();

    /**
     * Used by the health override below to report full health.
     */
    @Shadow
    public abstract float method_6063();

    /**
     * For players in Neon mode or with custom physics always on, the vanilla jump is replaced with
     * this copy; others use the vanilla jump unchanged.
     */
    @WrapMethod(method = "method_6043")
    private void wrapJump(Operation<Void> original)
    {
        // Don't do anything if the entity isn't a player.
        if (this.method_5864() != class_1299.field_6097) {
            original.call();
            return;
        }

        // Neon mode check is only conducted for players.
        if (!(((NeonPlayer) this).inNeonMode() || NeonOptionsConfig.isCustomPhysicsAlwaysOn())) {
            original.call();
            return;
        }

        // Neon Mode Copy of LivingEntity.method_6043()
        float jumpVelocity = this.method_6106();

        // Early exit if the jump velocity is negligible
        if (jumpVelocity <= 1e-5F)
            return;

        // Set Y velocity
        class_243 v = this.method_18798();
        // The old Y velocity is dropped and replaced by the jump velocity, keeping X and Z.
        this.method_18800(v.field_1352, jumpVelocity, v.field_1350);

        // Forward boost

        // Get the player's yaw in radians
        float radYaw = method_36454() * 0.017453292F;

        // Only impart some velocity if not moving too slowly already in the X-Z plane
        if (!class_3532.method_20390(v.method_37268(), 0)) {
            // Impart 0.1 of velocity in the direction of the player's yaw.
            class_243 forwardPush = new class_243(-class_3532.method_15374(radYaw) * 0.1D, 0.0D, class_3532.method_15362(radYaw) * 0.1D);
            // The forward push is added on top of the current horizontal velocity, so repeated
            // jumps keep adding speed.
            method_45319(forwardPush);
        }

        // Mark the velocity as changed.
        this.field_6007 = true;
    }

    /** # Replaces the player's air drag with the Neon mode drag value. */
    @ModifyVariable(method = "method_6091", at = @At("STORE:FIRST"), ordinal = 1,
            slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_23314()Lnet/minecraft/class_2338;"))
    )
    public float modifyDrag(float drag) {
        // The type check comes first so the cast to NeonPlayer only runs on players.
        if (this.method_5864() != class_1299.field_6097 || !(((NeonPlayer) this).inNeonMode() || NeonOptionsConfig.isCustomPhysicsAlwaysOn())) {
            return drag;
        }

        // On the ground the vanilla value is kept; in the air the custom drag is used.
        return this.method_24828() ? drag : ((NeonPlayer) this).getPlayerDragValue();
    }

    /** Ensures that the player ignores collisions with other entities and items when a fireball is being used. */
    @ModifyExpressionValue(method = "method_6035", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1937;method_8335(Lnet/minecraft/class_1297;Lnet/minecraft/class_238;)Ljava/util/List;"))
    private List<class_1297> ignoreEntityCollisionDuringFireball(List<class_1297> value) {
        // An empty list means nothing is pushed against the player during a fireball.
        if ((Object)this instanceof class_1657 player && ((NeonPlayer) player).isFireball())
        {
            return Collections.emptyList();
        }

        return value;
    }

    /** # Keeps a player in Neon Mode at full health. */
    @ModifyReturnValue(method = "method_6032", at = @At("RETURN"))
    private float neonInvincibility(float original) {
        // Only the reported value changes; the stored health is untouched, so leaving Neon mode
        // shows the real value again.
        if ((Object)this instanceof class_1657 player && ((NeonPlayer) player).inNeonMode()) {
            // Report the maximum health as the current health.
            return this.method_6063();
        }
        return original;
    }

    /** # Disables fall damage and explosion damage for the player while in Neon mode. */
    @WrapMethod(method = "method_5643")
    private boolean ignoreFallAndExplosionDamageInNeonMode(class_1282 source, float amount, Operation<Boolean> original) {
        // Disable fall damage and explosion damage for players in Neon Mode. This overrides all operations!
        if ((Object)this instanceof class_1657 player && (((NeonPlayer) player).inNeonMode() || NeonOptionsConfig.isCustomPhysicsAlwaysOn()) && (source.method_48789(class_8103.field_42250) || source.method_48789(class_8103.field_42249))) {
            // Returning false reports that no damage was taken and skips the original method
            // entirely, including its side effects.
            return false;
        }

        return original.call(source, amount);
    }

    /** Boosts the player's movement input strength after a parry. */
    @ModifyArg(method = "method_26318", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_5724(FLnet/minecraft/class_243;)V"),
            index = 0)
    private float applyParryBoost(float strength) {
        // Scales the movement input strength; for example 0.1 becomes 0.5 on the ground and 0.6 in
        // the air.
        if ((Object)this instanceof class_1657 player && ((NeonPlayer)player).hasParried()) {
            var onGround = this.method_24828();

            // Smaller boost while on the ground.
            if (onGround) {
                strength *= 5;
            }
            // If, when parrying, we're in the air make speed a little bit higher.
            else {
                strength *= 6;
            }
        }
        return strength;
    }
}
