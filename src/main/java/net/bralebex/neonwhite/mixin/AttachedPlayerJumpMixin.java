/*
 * Client-side hook at the start of method_6007 on class_1309 that turns a set field_6282 flag into
 * a grapple release for an attached player: it tells the server to release the grapple by id,
 * detaches locally, then applies ElevateCardItem.doubleJump.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.items.ElevateCardItem;
import net.bralebex.neonwhite.network.ReleaseGrapplePayload;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class AttachedPlayerJumpMixin extends class_1297 {
    @Shadow
    protected boolean field_6282;

    public AttachedPlayerJumpMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_6007", at = @At("HEAD"))
    private void disconnectOnJump(CallbackInfo ci) {
        // The injection applies to every class_1309 instance, so the pattern match narrows it to
        // class_1657; any other entity passes through untouched.
        if ((Object) this instanceof class_1657 player) {
            NeonPlayer neonPlayer = (NeonPlayer) player;
            // Unattached players, and attached ones with field_6282 clear, leave the method
            // unchanged.
            if (!neonPlayer.isAttached() || !field_6282) return;
            // The payload is built before disconnect() runs, so getGrappleId() is read while the
            // player is still attached.
            ClientPlayNetworking.send(new ReleaseGrapplePayload(neonPlayer.getGrappleId()));
            neonPlayer.disconnect();
            ElevateCardItem.doubleJump(player);
        }
    }
}
