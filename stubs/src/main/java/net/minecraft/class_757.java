// Stand-in for Minecraft's client/render/GameRenderer: per-frame render (world, hand, HUD, screen), FOV and crosshair targeting.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");
    private static final class_5944 POSITION_TEX_COLOR = new class_5944("position_tex_color");
    private static final class_5944 RENDERTYPE_TEXT_SEE_THROUGH = new class_5944("rendertype_text_see_through");

    private final class_310 field_4015;
    private final class_759 field_4012;
    private final class_3300 resourceManager;
    private final class_4599 field_20948;
    private final class_765 field_4026 = new class_765();
    private final class_4184 field_18765 = new class_4184();
    private float field_4019 = 1.0f;
    private float field_3999 = 1.0f;
    private int field_4027;
    private double lastFov = 70.0;
    /** What was drawn over the finished world in the last frame, before the GUI. */
    public final List<String> overWorldDrawn = new java.util.ArrayList<>();

    public class_757(class_310 client, class_759 heldItemRenderer, class_3300 resourceManager, class_4599 buffers) {
        this.field_4015 = client;
        this.field_4012 = heldItemRenderer;
        this.resourceManager = resourceManager;
        this.field_20948 = buffers;
    }

    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }

    public static class_5944 method_34543() {
        return POSITION_TEX_COLOR;
    }

    public static class_5944 method_34530() {
        return RENDERTYPE_TEXT_SEE_THROUGH;
    }

    public class_310 method_35772() {
        return field_4015;
    }

    public class_4184 method_19418() {
        return field_18765;
    }

    public class_765 method_22974() {
        return field_4026;
    }

    /** tick: FOV easing, held item equip progress, lightmap flicker. */
    public void method_3182() {
        this.method_3199();
        this.field_4026.method_3314();
        this.field_4012.method_3220();
        this.field_4027++;
    }

    private void method_3199() {
        float target = 1.0f;
        if (this.field_4015.method_1560() instanceof class_742 player) {
            target = player.method_3118();
        }
        this.field_3999 = this.field_4019;
        this.field_4019 += (target - this.field_4019) * 0.5f;
        this.field_4019 = Math.clamp(this.field_4019, 0.1f, 1.5f);
    }

    /** getFov: the FOV option scaled by the eased FOV multiplier. */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        double fov = 70.0;
        // The FOV comes only from the option and the eased multiplier, while Minecraft's getFov
        // also narrows it when the camera is in a fluid and when the focused entity is dying.
        if (changingFov) {
            fov = this.field_4015.field_1690.method_41808().method_41753();
            fov *= class_3532.method_16439(tickDelta, this.field_3999, this.field_4019);
        }
        return fov;
    }

    /** The FOV the last rendered frame used. */
    public double lastFov() {
        return lastFov;
    }

    public Matrix4f method_22973(double fov) {
        class_1041 window = this.field_4015.method_22683();
        float viewDistance = this.field_4015.field_1690.method_38521() * 16.0f * 4.0f;
        return new Matrix4f().perspective((float) Math.toRadians(fov),
                (float) window.method_4489() / (float) window.method_4506(), 0.05f, viewDistance);
    }

    /** render: the world (when ticking with a world), then the GUI pass with the HUD and the open screen. */
    public void method_3192(class_9779 tickCounter, boolean tick) {
        class_3695 profiler = this.field_4015.method_16011();
        boolean hasWorld = this.field_4015.field_1687 != null;
        if (tick && hasWorld) {
            profiler.method_15396("level");
            this.method_3188(tickCounter);
            profiler.method_15407();
        }
        class_1041 window = this.field_4015.method_22683();
        profiler.method_15396("frame");
        class_286.record(null);
        class_332 context = new class_332(this.field_4015, this.field_20948.method_23000());
        profiler.method_15405("gui");
        if (hasWorld && this.field_4015.field_1724 != null) {
            this.field_4015.field_1705.method_1753(context, tickCounter);
        }
        if (this.field_4015.field_1755 != null) {
            this.field_4015.field_1755.method_25394(context, window.method_4486() / 2, window.method_4502() / 2,
                    tickCounter.method_60636());
        }
        context.method_51452();
        profiler.method_15407();
    }

    /** renderWorld: targets the crosshair, places the camera and draws the world and the hand. */
    public void method_3188(class_9779 tickCounter) {
        float tickDelta = tickCounter.method_60637(true);
        this.field_4026.method_3313(tickDelta);
        this.method_3190(tickDelta);
        class_1297 focused = this.field_4015.method_1560();
        if (focused != null) {
            class_5498 perspective = this.field_4015.field_1690.method_31044();
            this.field_18765.method_19321(this.field_4015.field_1687, focused, !perspective.method_31034(), perspective.method_31035(), tickDelta);
        }
        double fov = this.method_3196(this.field_18765, tickDelta, true);
        this.lastFov = fov;
        Matrix4f projection = this.method_22973(fov);
        // No hurt tilt or view bobbing is applied here, unlike Minecraft's renderWorld.
        Matrix4f view = new Matrix4f().rotation(this.field_18765.method_23767().conjugate(new Quaternionf()));
        this.field_4015.field_1769.method_22710(tickCounter, true, this.field_18765, this, this.field_4026, view, projection);
        // Only first person is checked, while Minecraft also skips the hand when the HUD is
        // hidden, when the camera entity sleeps, and in spectator mode.
        if (this.field_4015.field_1724 != null && this.field_4015.field_1690.method_31044().method_31034()) {
            class_4587 matrices = new class_4587();
            this.field_4012.method_22976(tickDelta, matrices, this.field_20948.method_23000(), this.field_4015.field_1724,
                    class_765.field_32767);
        }
        this.overWorldDrawn.clear();
        class_286.record(this.overWorldDrawn);
    }

    /** updateCrosshairTarget: the nearest block or entity along the camera's look ray, within reach. */
    public void method_3190(float tickDelta) {
        class_1297 camera = this.field_4015.method_1560();
        if (camera == null || this.field_4015.field_1687 == null || this.field_4015.field_1724 == null) {
            return;
        }
        double blockRange = this.field_4015.field_1724.method_55754();
        double entityRange = this.field_4015.field_1724.method_55755();
        class_243 start = camera.method_5836(tickDelta);
        class_243 direction = camera.method_5828(tickDelta);
        class_243 blockEnd = start.method_1019(direction.method_1021(blockRange));
        class_3965 blockHit = this.field_4015.field_1687.method_17742(
                new class_3959(start, blockEnd, class_3959.class_3960.field_17559, class_3959.class_242.field_1347, camera));
        double bestSq = blockHit.method_17783() != class_239.class_240.field_1333
                ? start.method_1025(blockHit.method_17784()) : Double.MAX_VALUE;
        double maxEntitySq = entityRange * entityRange;
        class_243 entityEnd = start.method_1019(direction.method_1021(entityRange));
        class_238 searchBox = camera.method_5829().method_18804(direction.method_1021(entityRange)).method_1014(1.0);
        // Only spectators are left out, while Minecraft's crosshair search also skips entities
        // that cannot be hit.
        List<class_1297> candidates = this.field_4015.field_1687.method_8333(camera, searchBox, other -> !other.method_7325());
        class_1297 hitEntity = null;
        class_243 hitPos = null;
        for (class_1297 other : candidates) {
            class_238 box = other.method_5829().method_1014(other.method_5871());
            Optional<class_243> hit = box.method_992(start, entityEnd);
            if (hit.isPresent()) {
                double distSq = start.method_1025(hit.get());
                if (distSq < bestSq && distSq <= maxEntitySq) {
                    bestSq = distSq;
                    hitEntity = other;
                    hitPos = hit.get();
                }
            }
        }
        if (hitEntity != null) {
            this.field_4015.field_1692 = hitEntity;
            this.field_4015.field_1765 = new class_3966(hitEntity, hitPos);
        } else {
            this.field_4015.field_1692 = null;
            this.field_4015.field_1765 = blockHit;
        }
    }
}
