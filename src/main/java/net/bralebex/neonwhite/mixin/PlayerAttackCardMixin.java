package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.bralebex.neonwhite.network.FireCardPayload;
import net.bralebex.neonwhite.network.UseCardPayload;
import net.bralebex.neonwhite.registry.ModParticles;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client side card controls: single use per press of the use key, card firing on attack, parry
 * detection and block breaking suppression.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class PlayerAttackCardMixin {

    /** Whether the attack key was held on the previous tick */
    @Unique private boolean wasAttackKeyHeld = false;

    // -------------------------------------------------------------
    // Latch so one use-key press triggers the card ability only once
    @Unique private boolean useAbilityLatched = false;
    // -------------------------------------------------------------

    /** Item use cooldown. */
    @Shadow private int field_1752;

    /** Prevents real Minecraft's Use Item Handlers (consuming, placing blocks, etc.) 
     * while in Neon Mode, and redirects right-click behavior to our Card usage logic.
     * Also prevents repeated triggers from holding right-click.
     */
    @WrapMethod(method = "method_1583")
    private void handleCardUse(Operation<Void> original) {
        // Main hand only; a card in the off hand falls through to vanilla use.
        class_310 client = class_310.method_1551();

        // If not in Neon Mode, do the original behavior
        if (client.field_1724 == null || !((NeonPlayer)client.field_1724).inNeonMode()) {
            original.call();
            return;
        }

        // Retrieve the player's item in their main hand.
        class_1799 itemStack = client.field_1724.method_5998(class_1268.field_5808);

        // If holding a card in main AND in Neon Mode:
        if (itemStack.method_7909() instanceof AbstractCardItem item) {

            // Already used this press — ignore
            if (useAbilityLatched) return;

            // Lock until player releases RMB
            useAbilityLatched = true;

            // Set the item use cooldown
            field_1752 = 4;

            // Tell server: use ability
            ClientPlayNetworking.send(new UseCardPayload());

            // Trigger card item logic
            item.method_7836(
                    client.field_1724.method_37908(),
                    client.field_1724,
                    class_1268.field_5808
            );
            // The vanilla use logic is skipped entirely while a card is in the main hand, even
            // when the latch blocks the use.
            return;
        }

        // Not a card → use normal right-click behavior
        original.call();
    }

    /** Prevent regular attack animations and replace with card throwing! */
    @WrapMethod(method = "method_1536()Z")
    private boolean handleCardFire(Operation<Boolean> original) {
        // Assumes the player exists; unlike the other hooks, no null check is made here.
        class_310 client = class_310.method_1551();

        // Retrieve the player's item in their main hand.
        class_1799 itemStack = client.field_1724.method_5998(class_1268.field_5808);

        // Applies in and out of Neon mode.
        boolean isCard = itemStack.method_7909() instanceof AbstractCardItem;

        // If holding a card, send a custom card attack packet.
        if (isCard)
        {
            // The original body, with the parry check at its head, is skipped here.
            checkForParry(null);
            // Send our card attack packet.
            ClientPlayNetworking.send(new FireCardPayload(true));
            // True is returned without running vanilla attack logic.
            return true;
        }

        return original.call();
    }

    @Inject(method = "method_1536()Z", at = @At(value = "HEAD"))
    private void checkForParry(CallbackInfoReturnable<Boolean> cir) {
        // Runs at the head of the same method as the card fire wrapper, so parrying is checked for
        // every attack press, card or not.
        class_310 client = ((class_310) (Object) this);
        // Both player and world are needed for the box and the entity query.
        if (client.field_1724 != null && client.field_1687 != null) {
            // Skip while the attack cooldown is still running.
            if (client.field_1771 > 0) {
                // Field read as the attack cooldown; while it is above zero no parry can start.
                return;
            }

            // Create the start position of the box.
            class_243 rayStart = client.field_1724.method_5836(1.0f);

            // Find the look vector so we can find the end position.
            class_243 lookVector = client.field_1724.method_5828(1.0f);

            // Create the end position for the big parry Hit Box.
            class_243 rayEnd = rayStart.method_1019(lookVector.method_1021(client.field_1724.method_55755())); // scale by player's interaction range

            // Create a box that begins at the player's eyes and moves out forward from the camera.
            class_238 parryCheckBox = new class_238(rayStart, rayEnd).method_1014(1.0);

            // Get the list of possible objects to parry (Purify bombs and dominion bullets).
            List<class_1297> parryableEntities = client.field_1687.method_8333(client.field_1724, parryCheckBox, entity -> entity instanceof PurifyBombEntity || entity instanceof BulletEntity && ((BulletEntity) entity).getBulletType() == BulletTypes.DOMINION);

            // Cycle through each possible entity.
            for (class_1297 entity : parryableEntities) {
                // Hit box of the entity, expanded by its targeting margin.
                class_238 hitBox = entity.method_5829().method_1014(entity.method_5871());

                // Check whether the line from the player's eyes along the look vector crosses the hit box.
                Optional<class_243> hitResult = hitBox.method_992(rayStart, rayEnd);

                // If we hit a bomb or a dominion bullet, that means we overlap and thus can parry the projectile.
                if (hitResult.isPresent())
                {
                    // Register the parry on the player.
                    ((NeonPlayer)client.field_1724).parry();

                    // Spawn particles at the first registered entity. This is so particles don't spawn multiple times in different locations.
                    client.field_1687.method_8406(ModParticles.PARRY, entity.method_23317(), entity.method_23318(), entity.method_23321(), 0, 0, 0);
                    // Stops after the first hit, so one press registers at most one parry.
                    break;
                }
            }
        }
    }

    /** Prevents real Minecraft's Block Breaking logic from being triggered when the player is holding a card. */
    @Inject(method = "method_1590", at = @At(value = "HEAD"), cancellable = true)
    private void preventCardBlockBreaking(boolean breaking, CallbackInfo ci) {
        // Cancels block breaking for any card in the main hand, whatever the mode.
        class_310 client = ((class_310) (Object) this);
        if (client.field_1724 == null)
            return;

        class_1799 stack = client.field_1724.method_5998(class_1268.field_5808);
        
        if (stack.method_7909() instanceof AbstractCardItem) {
            ci.cancel();
        }
    }

    /** Fires cards repeatedly while the attack key is held with a card in the main hand,
     * and releases the use latch once the use key is up.
     */
    @Inject(method = "method_1574", at = @At(value = "HEAD"))
    private void handleCardHoldFire(CallbackInfo ci) {
        // Runs each time this method runs, before the latch and hold state are read elsewhere.
        final var client = (class_310) (Object) this;
     
        // Release the use latch when there is no player or the use key is not held.
        if (client.field_1724 == null || !client.field_1690.field_1904.method_1434()) {
            // The latch clears only once the use key is up, so holding it never triggers the
            // ability again.
            useAbilityLatched = false;
        }

        if (client.field_1724 == null) {
            wasAttackKeyHeld = false;
            return;
        }

        class_1799 stack = client.field_1724.method_5998(class_1268.field_5808);

        if (!(stack.method_7909() instanceof AbstractCardItem)) {
            // Reset so that switching back to a card needs a fresh press before hold fire starts.
            wasAttackKeyHeld = false;
            return;
        }

        // Fire on the first press is sent by the attack hook; this only adds repeats.
        boolean isAtkKeyPressed = client.field_1690.field_1886.method_1434();

        // If held: fire repeatedly
        if (isAtkKeyPressed && wasAttackKeyHeld) {
            // Fires only when the key was also held on the previous call, so the first press fires
            // once rather than twice.
            ClientPlayNetworking.send(new FireCardPayload(false));
        }
     
        // Recorded every call so a release clears the hold state.
        wasAttackKeyHeld = isAtkKeyPressed;
    }
}
