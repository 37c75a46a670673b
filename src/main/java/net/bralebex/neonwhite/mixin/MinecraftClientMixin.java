package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * # Restricts the inventory screen and hotbar keys while in Neon mode
 * The drop key switches between the two hand slots instead of dropping the item.
 */

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {
    /**
     * Null while no world is loaded, so every hook checks it before casting.
     */
    @Shadow @Nullable public class_746 field_1724;

    @Inject(method="method_1507", at=@At("HEAD"), cancellable = true)
    private void neonCancelInventory(@Nullable class_437 screen, CallbackInfo ci)
    {
        // If displaying a player inventory, cancel if the player entity exists and is in neon mode.
        if (screen instanceof class_490 && field_1724 != null && (((NeonPlayer)field_1724).inNeonMode())) {
            // Only the player inventory screen is blocked; other screens still open.
            ci.cancel();
        }
    }

    @WrapOperation(method="method_1508", at=@At(value = "FIELD", target = "Lnet/minecraft/class_1661;field_7545:I", opcode = Opcodes.PUTFIELD))
    private void neonClampHotbarKey(class_1661 instance, int value, Operation<Void> original) {
        // Don't select slots past the first two if our player exists and we're in neon mode.
        if (field_1724 != null && ((NeonPlayer)field_1724).inNeonMode() && value > 1)
        {
            // Slot numbers start at 0, so only 0 and 1 are allowed; a higher key leaves the
            // selection as it was.
            return;
        }
        original.call(instance, value);
    }

    @WrapOperation(method="method_1508", at=@At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_7290(Z)Z"))
    private boolean neonSwitchHandsInsteadOfDrop(class_746 instance, boolean bIsEntireStack, Operation<Boolean> original)
    {
        if (((NeonPlayer)instance).inNeonMode())
        {
            var inventory = instance.method_31548();
            // Any slot other than 0 goes to 0, so a slot above 1 also lands back in the two hand
            // slots.
            inventory.field_7545 = inventory.field_7545 == 0 ? 1 : 0;
            // No item is dropped; false is returned in place of the drop result.
            return false;
        }
        return original.call(instance, bIsEntireStack);
    }
}
