/*
 * Cancels the static method_3956 on class_898 at its head when the entity is a HudPlayerEntity, so
 * that method draws nothing for it. Every other entity runs the vanilla method unchanged.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.HudPlayerEntity;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {
    @Inject(method = "method_3956", at = @At("HEAD"), cancellable = true)
    private static void hideHudPlayerHitbox(class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta, float red, float green, float blue, CallbackInfo ci) {
        // The instanceof test also matches any subclass of HudPlayerEntity.
        if (entity instanceof HudPlayerEntity) {
            ci.cancel();
        }
    }
}
