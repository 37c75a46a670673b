/*
 * Post-processes the shape that method_9549 returns on class_4970, checking the cheapest
 * conditions first. The vanilla shape comes back unchanged at the first failed check: the shape is
 * already empty, the block is not destructible per ModBlocks, the context is not entity-based, the
 * entity is not a class_1657, or canDestroyWalls is false.
 */
package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2248;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Gives destructible blocks an empty shape for players that can currently
 * destroy walls, so those players pass through them.
 */
@Mixin(class_4970.class)
public class DestructibleWallCollisionMixin {
    @ModifyReturnValue(method = "method_9549(Lnet/minecraft/class_2680;Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;Lnet/minecraft/class_3726;)Lnet/minecraft/class_265;", at = @At("RETURN"))
    private class_265 neonRemoveDestructibleCollisionForPasser(class_265 original, @Local(argsOnly = true) class_3726 context) {
        // An already empty result is returned as it is, which skips the block lookup and casts
        // below.
        if (original.method_1110()) return original;
        class_2248 thisBlock = (class_2248) (Object) this;
        // The check uses the block's default state from method_9564, not the state passed in, so
        // destructibility is decided per block type.
        if (!ModBlocks.isDestructible(thisBlock.method_9564())) return original;
        // Contexts that are not class_3727 carry no entity to test, so they keep the full shape.
        if (!(context instanceof class_3727 entityContext)) return original;
        class_1297 entity = entityContext.method_32480();
        if (!(entity instanceof class_1657 player)) return original;
        if (!((NeonPlayer) player).canDestroyWalls()) return original;
        return class_259.method_1073();
    }
}
