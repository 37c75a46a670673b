/*
 * Intercepts a server-side player action packet while the player is in neon mode. Packets whose
 * method_12363 value is field_12969 are cancelled and instead trigger resetLevel on the linked
 * exit gate. Other action values, and players outside neon mode, fall through to normal handling.
 */
package net.bralebex.neonwhite.mixin;

import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_2846;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {

    @Shadow
    public class_3222 field_14140;

    @Inject(method = "method_12066", at = @At("HEAD"), cancellable = true)
    private void neonResetLevelOnSwapHands(class_2846 packet, CallbackInfo ci) {
        if (!((NeonPlayer) field_14140).inNeonMode()) {
            return;
        }
        switch (packet.method_12363()) {
            case field_12969 -> {
                ExitGateBlockEntity exitGate = ((NeonPlayer) field_14140).getConnectedExitGate();
                MinecraftServer server = field_14140.method_5682();
                if (exitGate != null && server != null) {
                    // resetLevel is deferred through server.execute; the packet is cancelled even
                    // when no gate is linked or the server is null.
                    server.execute(() -> exitGate.resetLevel(exitGate, field_14140, false));
                }
                ci.cancel();
            }
            default -> {}
        }
    }
}
