/*
 * After each method_5773 on a client-side class_1309 of type class_1299.field_6097 in neon mode,
 * the hook samples block positions around the entity according to its movement state. It asks
 * PurifyBombEntity.getUniqueDestructibles for the destructible origins among them and sends one
 * DestroyWallsPayload per origin. Dashing or fireball samples a cube above the feet, and stomping
 * samples a flat grid at foot height. After any hit it updates stomp state and, unless still
 * stomping, sends ExtendReachServerPayload.
 */
package net.bralebex.neonwhite.mixin;

import com.google.common.collect.Sets;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.network.DestroyWallsPayload;
import net.bralebex.neonwhite.network.ExtendReachServerPayload;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class DestroyDestructiblesMixin extends class_1297 {
    public DestroyDestructiblesMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    public void tryDestroyDestructibles(CallbackInfo ci) {
        // Continues only when the world's field_9236 flag is set, which matches the client-only
        // networking used below.
        if (!this.method_37908().field_9236) return;
        // The cast to NeonPlayer on the next line relies on this type check passing first.
        if (this.method_5864() != class_1299.field_6097) return;
        NeonPlayer player = (NeonPlayer) this;
        if (!player.inNeonMode()) return;

        Set<class_2338> blocks = Sets.newHashSet();
        if (player.isDashing() || player.isFireball()) {
            // The centre is the position moved 1.0 along class_2350.field_11036; the three loops
            // then step -1, 0 and 1 on each axis, giving 27 samples.
            class_243 pos = this.method_19538().method_43206(class_2350.field_11036, 1.0);
            for (double trackY = -1.0; trackY <= 1; trackY += 1) {
                for (double trackX = -1.0; trackX <= 1.00; trackX += 1) {
                    for (double trackZ = -1.0; trackZ <= 1.00; trackZ += 1) {
                        double x = pos.field_1352 + trackX;
                        double y = pos.field_1351 + trackY;
                        double z = pos.field_1350 + trackZ;
                        // Samples that map to the same block position collapse in the Set, so each
                        // block is checked once.
                        class_2338 blockPos = class_2338.method_49637(x, y, z);
                        blocks.add(blockPos);
                    }
                }
            }
        } else if (player.isStomping()) {
            class_243 pos = this.method_19538();
            // Steps of 0.5 from -0.5 to 0.5 give a 3x3 grid of 9 samples at foot height; for
            // example, x 10.3 samples 9.8, 10.3 and 10.8, which can fall in two block columns.
            for (double trackX = -0.5; trackX <= 0.5; trackX += 0.5) {
                for (double trackZ = -0.5; trackZ <= 0.5; trackZ += 0.5) {
                    double x = pos.field_1352 + trackX;
                    double y = pos.field_1351;
                    double z = pos.field_1350 + trackZ;
                    class_2338 blockPos = class_2338.method_49637(x, y, z);
                    blocks.add(blockPos);
                }
            }
        }

        Set<class_2338> origins = PurifyBombEntity.getUniqueDestructibles(this.method_37908(), blocks);
        // With nothing destructible in range, stomp state and the network are left untouched.
        if (origins.isEmpty()) return;

        // isStomping() is read again after this call, so whether the reach request below is sent
        // depends on the state setStomping leaves.
        player.setStomping(false, player.isStomping());
        for (class_2338 pos : origins) {
            ClientPlayNetworking.send(new DestroyWallsPayload(pos));
        }
        if (!player.isStomping()) {
            ClientPlayNetworking.send(new ExtendReachServerPayload());
        }
    }
}
