package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_1657;
import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Keeps the selected slot in 0 or 1 while the inventory's player is in Neon mode.
 */
@Mixin(class_1661.class)
public class PlayerInventoryMixin {

    @Shadow public int field_7545;

    /** # The inventory's player, used to check whether they're in Neon Mode. */
    @Shadow @Final public class_1657 field_7546;

    /** # Limits hotbar scrolling to the first two slots while in Neon Mode. */
    @WrapMethod(method="method_7373")
    private void limitInventoryScroll(double scrollAmount, Operation<Void> original) {
        // If not in Neon Mode, perform the original operation.
        if (!((NeonPlayer)this.field_7546).inNeonMode()) {
            original.call(scrollAmount);
            return;
        }

        // Only the direction of the scroll counts, so a large scroll moves one slot.
        int scrollDirection = (int)Math.signum(scrollAmount);
        // Scrolling up (positive) moves to the lower slot, the same direction as vanilla.
        this.field_7545 -= scrollDirection;

        // Wrap around within the two slots.
        while (this.field_7545 < 0) {
            // Loops rather than a single step so a slot that was already out of range, such as 5
            // from before Neon mode, still ends up at 0 or 1.
            this.field_7545 += 2;
        }

        while (this.field_7545 >= 2) {
            this.field_7545 -= 2;
        }
    }
}
