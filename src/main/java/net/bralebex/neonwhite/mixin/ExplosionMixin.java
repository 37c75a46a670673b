/*
 * Three hooks reshape the knockback that method_8348 in class_1927 applies to each entity. A
 * scalar local is divided by 1.5 with a floor of 0.65. The final velocity vector is replaced for
 * entities not moving upward. At the same call, players get a drag value on the client or
 * extendReach on the server.
 */
package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1927;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
public abstract class ExplosionMixin {

    /**
     * ordinal 2 selects the third double local; the slice starts at the method_5707 call, so only
     * the read at the later method_55504 call is changed.
     */
    @ModifyVariable(
            method = "method_8348",
            slice = @Slice(
                    from = @At(value = "INVOKE",
                            target = "Lnet/minecraft/class_1297;method_5707(Lnet/minecraft/class_243;)D"
                    )
            ),
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_5362;method_55504(Lnet/minecraft/class_1927;Lnet/minecraft/class_1297;)Z"
            ),
            ordinal = 2
    )
    public double addVelocityYMultiplier(double acceleration) {
        // For example, 1.2 becomes 0.8 and stays, while 0.9 becomes 0.6 and is raised to 0.65; any
        // input below 0.975 ends up at 0.65.
        acceleration /= 1.5;
        if (acceleration < 0.65) {
            acceleration = 0.65;
        }
        return acceleration;
    }

    @ModifyArg(method = "method_8348",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1297;method_18799(Lnet/minecraft/class_243;)V"
            )
    )
    public class_243 addFinalExplosionMultipliers(class_243 acceleration, @Local class_1297 entity) {
        class_243 resultAcceleration = acceleration;
        // When method_10214 of the entity's method_18798 vector is zero or below, X and Z are cut
        // to 80% and Y is fixed at 0.65; for example, (1.0, 0.3, -0.5) becomes (0.8, 0.65, -0.4).
        if (entity.method_18798().method_10214() <= 0) {
            resultAcceleration = new class_243(acceleration.field_1352 * 0.80, 0.65, acceleration.field_1350 * 0.80);
        }
        return resultAcceleration;
    }

    @Inject(method = "method_8348",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1297;method_18799(Lnet/minecraft/class_243;)V"
            )
    )
    public void addDragModifier(CallbackInfo ci, @Local class_1297 entity) {
        // Runs at the same call the vector change targets, only for class_1657, and the branch is
        // chosen by the world's field_9236 flag.
        if (entity instanceof class_1657 user) {
            if (entity.method_37908().field_9236) {
                ((NeonPlayer) user).setPlayerDragValue(0.85F);
            } else {
                ((NeonPlayer) user).extendReach();
            }
        }
    }
}
