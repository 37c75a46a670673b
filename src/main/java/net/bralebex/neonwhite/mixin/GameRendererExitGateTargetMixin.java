package net.bralebex.neonwhite.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.blocks.ExitGateBlock;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Retargets the client's crosshair onto an Exit Gate when the camera ray hits a
 * gate's outline shape before the current target, so the gate gets selected.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererExitGateTargetMixin {
    /** Small clearance (blocks) so the hit is just inside the gate's block. */
    private static final double CLEARANCE = 1.0e-5;

    @SuppressWarnings("ShadowModifiers")
    @Shadow
    @Final
    private class_310 field_4015;

    @Inject(method = "method_3190", at = @At("TAIL"))
    private void neonRetargetExitGate(float tickProgress, CallbackInfo ci) {
        // A missing camera, world or player means there is nothing to retarget.
        class_1297 camera = field_4015.method_1560();
        class_1937 world = field_4015.field_1687;
        if (camera == null || world == null || field_4015.field_1724 == null) return;

        double reach = field_4015.field_1724.method_55754();
        class_243 start = camera.method_5836(tickProgress);
        class_243 direction = camera.method_5828(tickProgress);
        double maxDistance = reach;
        // Only look as far as the current target, if there is one.
        if (field_4015.field_1765 != null && field_4015.field_1765.method_17783() != class_239.class_240.field_1333) {
            // Distance to the current hit is used, so the gate must be strictly closer than the
            // existing target to replace it.
            maxDistance = Math.sqrt(start.method_1025(field_4015.field_1765.method_17784()));
        }
        // A zero distance would produce a degenerate ray.
        if (maxDistance <= 0) return;

        class_243 end = start.method_1019(direction.method_1021(maxDistance));

        // Narrowphase: ray-test each real gate's outline shape, keep the nearest hit.
        class_238 searchBox = new class_238(start.field_1352, start.field_1351, start.field_1350, end.field_1352, end.field_1351, end.field_1350)
                .method_1014((int) Math.ceil(gateVisualReachOutBlocks()));
        class_2338 minPos = class_2338.method_49637(searchBox.field_1323, searchBox.field_1322, searchBox.field_1321);
        class_2338 maxPos = class_2338.method_49637(searchBox.field_1320, searchBox.field_1325, searchBox.field_1324);

        class_3965 best = null;
        double bestDistSq = maxDistance * maxDistance;
        // Block positions in the box are visited; larger reach makes this loop cubically larger.
        for (class_2338 pos : class_2338.method_10097(minPos, maxPos)) {
            class_2680 state = world.method_8320(pos);
            if (!(state.method_26204() instanceof ExitGateBlock)) continue;
            class_265 shape = state.method_26218(world, pos);
            class_3965 hit = shape.method_1092(start, end, pos.method_10062());
            if (hit == null) continue;
            double distSq = start.method_1025(hit.method_17784());
            // Strict less-than keeps the first hit when distances are equal.
            if (distSq < bestDistSq) {
                bestDistSq = distSq;
                best = hit;
            }
        }
        if (best == null) return;

        // Clamp the hit position strictly inside the gate's block.
        class_2338 pos = best.method_17777();
        class_243 hitPos = best.method_17784();
        // Each axis is clamped to [block + 1e-5, block + 1 - 1e-5], so the hit position maps to
        // this block.
        class_243 interior = new class_243(
                class_3532.method_15350(hitPos.field_1352, pos.method_10263() + CLEARANCE, pos.method_10263() + 1.0 - CLEARANCE),
                class_3532.method_15350(hitPos.field_1351, pos.method_10264() + CLEARANCE, pos.method_10264() + 1.0 - CLEARANCE),
                class_3532.method_15350(hitPos.field_1350, pos.method_10260() + CLEARANCE, pos.method_10260() + 1.0 - CLEARANCE));

        field_4015.field_1765 = new class_3965(interior, best.method_17780(), pos, best.method_17781());
        // The targeted entity is cleared so the gate block hit takes precedence.
        field_4015.field_1692 = null;
    }

    /** Widest gate stab-out past a block, in blocks (drives the search box inflation). */
    private static double gateVisualReachOutBlocks() {
        class_238 b = ExitGateBlock.SHAPE_BOUNDS;
        // Minimum corners below 0 show how far the shape extends on the negative sides.
        double reach = Math.max(Math.max(-b.field_1323, -b.field_1322), Math.max(-b.field_1321, 0.0));
        // Maximum corners above 1 show how far the shape extends on the positive sides.
        reach = Math.max(reach, Math.max(b.field_1320 - 1.0, Math.max(b.field_1325 - 1.0, b.field_1324 - 1.0)));
        return Math.max(reach, 0.0);
    }
}
