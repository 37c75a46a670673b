/*
 * Plays a card's equip sound when a held item changes, and copies the hand's equip progress into
 * HeldCardRenderState for other client code to read. The capture runs at the head of method_3228,
 * so HeldCardRenderState.equipProgress holds the value from the latest call. The sound check runs
 * at the head of method_3220. It compares each hand's current item with the item remembered from
 * the previous check. A sound plays only on a change, and only when the new item is an
 * AbstractCardItem.
 */
package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.client.HeldCardRenderState;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemEquipSoundMixin {

    /**
     * Both remembered items start as class_1802.field_8162, so a card already held at the first
     * check counts as a change and plays its sound.
     */
    @Unique private class_1792 lastMainHandItem = class_1802.field_8162;
    @Unique private class_1792 lastOffHandItem  = class_1802.field_8162;

    @Inject(method = "method_3228", at = @At("HEAD"))
    private void captureEquipProgress(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        // This is overwritten on every call, so readers get the value from the most recent hand
        // that was rendered.
        HeldCardRenderState.equipProgress = equipProgress;
    }

    @Inject(method = "method_3220", at = @At("HEAD"))
    private void playCardEquipSound(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) return;

        // Main hand swap
        class_1792 mainItem = player.method_6047().method_7909();
        // Items are compared by identity, not by stack. Swapping one stack for another stack of
        // the same item plays nothing.
        if (mainItem != lastMainHandItem) {
            // The remembered item is updated even when the new item is not a card, so equipping
            // the same card again after any other item plays the sound again.
            lastMainHandItem = mainItem;
            if (mainItem instanceof AbstractCardItem card)
                card.playEquipSound(player);
        }

        // Off hand swap
        class_1792 offItem = player.method_6079().method_7909();
        if (offItem != lastOffHandItem) {
            lastOffHandItem = offItem;
            if (offItem instanceof AbstractCardItem card)
                card.playEquipSound(player);
        }
    }
}
