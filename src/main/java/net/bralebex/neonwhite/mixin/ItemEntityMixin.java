/*
 * Takes over the pickup of item entities on the server. Ammo cards always go through
 * CardBlock.tryPickupCard instead of vanilla pickup, in any mode. Other items are picked up
 * normally unless the player is in Neon mode. In that case vanilla pickup is cancelled and
 * CardBlock.tryPickupCard runs instead. Every successful pickup then goes through
 * doPickupAnimation.
 */
package net.bralebex.neonwhite.mixin;

import java.util.UUID;

import net.bralebex.neonwhite.blocks.CardBlock;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.items.AmmoCardItem;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 {

    /**
     * The item can be picked up in Neon mode only while this is 0.
     */
    @Shadow private int field_7202;
    /**
     * When set, only the player with this UUID may pick the item up in Neon mode. Null allows any
     * player.
     */
    @Shadow @Nullable private UUID field_41893;

    @Shadow public abstract class_1799 method_6983();

    /** Vanilla constructor: forwarding to Entity(EntityType, World) */
    public ItemEntityMixin(class_1299<?> type, class_1937 world) {
        // This exists only because the mixin extends class_1297. It forwards the two arguments
        // unchanged.
        super(type, world);
    }

    @Inject(method = "method_5694", at = @At("HEAD"), cancellable = true)
    private void neonHandlePickup(class_1657 player, CallbackInfo ci) {

        // Vanilla still runs on client — let it proceed
        if (player.method_37908().field_9236) return;

        class_1799 stack = method_6983();

        /* ----------------------------------------------------------
           PRIORITY 1 → Handle AmmoCardItem (allowed in NORMAL MODE)
           ---------------------------------------------------------- */
        if (stack.method_7909() instanceof AmmoCardItem) {

            if (CardBlock.tryPickupCard(stack, player))
                doPickupAnimation(stack, player);
            // Vanilla is cancelled even when tryPickupCard fails, so an ammo card is never picked
            // up the vanilla way. This path does not check the pickup delay or the owner.
            ci.cancel(); // vanilla pickup skipped
            return;
        }

        /* ----------------------------------------------------------
           PRIORITY 2 → Allow vanilla pickup in normal mode
           ---------------------------------------------------------- */
        if (!((NeonPlayer) player).inNeonMode()) return;

        /* ----------------------------------------------------------
           PRIORITY 3 → Neon **toggled ON** → block vanilla pickup
           ---------------------------------------------------------- */
        ci.cancel();

        // Cancelling happens before these checks, so a delayed or owned item is neither taken by
        // vanilla nor by the card pickup.
        if (field_7202 != 0) return;
        if (field_41893 != null && !field_41893.equals(player.method_5667())) return;

        if (CardBlock.tryPickupCard(stack, player)) {
            doPickupAnimation(stack, player);
        }
    }

    /* --------------------------------------------------------------
       Shared pickup animation + stats tracking
       -------------------------------------------------------------- */
    @Unique
    private void doPickupAnimation(class_1799 stack, class_1657 player) {

        player.method_6103(this, 1);
        this.method_31472();

        // The stat is looked up in class_3468.field_15392 by the stack's item type and raised by
        // 1, regardless of stack count.
        player.method_7342(
                class_3468.field_15392.method_14956(stack.method_7909()), 1
        );

        player.method_29499((class_1542)(Object) this);
    }
}
