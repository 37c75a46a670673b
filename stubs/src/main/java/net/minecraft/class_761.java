// Stand-in for Minecraft's client/render/WorldRenderer: frame setup, fog, sky, entities, block entities and clouds.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    private final class_310 field_4088;
    private final class_898 field_4109;
    private final class_824 field_27740;
    private final class_4599 field_20951;
    private int frames;
    private int skyDraws;
    private int cloudDraws;
    /** What the last frame's sky and cloud passes drew. */
    public final java.util.List<String> skyDrawn = new java.util.ArrayList<>();
    public final java.util.List<String> cloudsDrawn = new java.util.ArrayList<>();

    public class_761(class_310 client, class_898 entityRenderDispatcher, class_824 blockEntityRenderDispatcher,
                     class_4599 bufferBuilders) {
        this.field_4088 = client;
        this.field_4109 = entityRenderDispatcher;
        this.field_27740 = blockEntityRenderDispatcher;
        this.field_20951 = bufferBuilders;
    }

    /**
     * Terrain, block outlines, weather and particles are never drawn here, though Minecraft's
     * render draws them.
     */
    public void method_22710(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer,
                             class_765 lightmapTextureManager, Matrix4f matrix4f, Matrix4f projectionMatrix) {
        float tickDelta = tickCounter.method_60637(false);
        class_638 world = this.field_4088.field_1687;
        float viewDistance = this.field_4088.field_1690.method_38521() * 16.0f;
        this.field_27740.method_3549(world, camera, this.field_4088.field_1765);
        this.field_4109.method_3941(world, camera, this.field_4088.field_1692);
        class_758.method_3210(camera, tickDelta, world, this.field_4088.field_1690.method_38521(), 0.0f);
        class_758.method_3212();
        this.skyDrawn.clear();
        class_286.record(this.skyDrawn);
        this.method_3257(matrix4f, projectionMatrix, tickDelta, camera, false,
                () -> class_758.method_3211(camera, class_758.class_4596.field_20945, viewDistance, false, tickDelta));
        class_286.record(null);
        // Thick fog is always off here. Minecraft enables it from the dimension effects or the
        // boss bar.
        class_758.method_3211(camera, class_758.class_4596.field_20946, Math.max(viewDistance, 32.0f), false, tickDelta);
        class_4587 matrices = new class_4587();
        matrices.method_34425(matrix4f);
        class_243 cam = camera.method_19326();
        class_4597.class_4598 immediate = this.field_20951.method_23000();
        class_1297 cameraEntity = camera.method_19331();
        if (cameraEntity != null) {
            // Entities come from a box around the camera entity with no frustum culling or
            // per-renderer visibility check, unlike Minecraft.
            java.util.List<class_1297> entities = new java.util.ArrayList<>(world.method_8335(cameraEntity, cameraEntity.method_5829().method_1014(viewDistance)));
            // The camera entity itself shows only when the camera is behind or in front of it.
            if (camera.method_19333()) {
                entities.add(cameraEntity);
            }
            for (class_1297 entity : entities) {
                // Every entity is drawn full-bright here. Minecraft looks up the light at the
                // entity's position.
                this.field_4109.method_3954(entity, entity.method_23317() - cam.field_1352, entity.method_23318() - cam.field_1351,
                        entity.method_23321() - cam.field_1350, entity.method_36454(), tickDelta, matrices, immediate,
                        class_765.field_32767);
            }
        }
        // The block entities, each at its block's place relative to the camera.
        for (class_2586 blockEntity : world.getBlockEntities()) {
            class_2338 pos = blockEntity.method_11016();
            matrices.method_22903();
            matrices.method_22904(pos.method_10263() - cam.field_1352, pos.method_10264() - cam.field_1351, pos.method_10260() - cam.field_1350);
            this.field_27740.method_3555(blockEntity, tickDelta, matrices, immediate);
            matrices.method_22909();
        }
        immediate.method_22993();
        this.cloudsDrawn.clear();
        class_286.record(this.cloudsDrawn);
        this.method_3259(matrices, matrix4f, projectionMatrix, tickDelta, cam.field_1352, cam.field_1351, cam.field_1350);
        class_286.record(null);
        this.frames++;
    }

    /** renderSky: applies the sky fog and draws the sky plane above the camera. */
    public void method_3257(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera,
                            boolean thickFog, Runnable fogCallback) {
        fogCallback.run();
        com.mojang.blaze3d.systems.RenderSystem.setShader(class_757::method_34540);
        class_4587 matrices = new class_4587();
        matrices.method_34425(matrix4f);
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        Matrix4f position = matrices.method_23760().method_23761();
        // One flat white quad replaces Minecraft's sky dome, sun, moon and stars.
        builder.method_22918(position, -384.0f, 16.0f, -384.0f).method_39415(-1);
        builder.method_22918(position, -384.0f, 16.0f, 384.0f).method_39415(-1);
        builder.method_22918(position, 384.0f, 16.0f, 384.0f).method_39415(-1);
        builder.method_22918(position, 384.0f, 16.0f, -384.0f).method_39415(-1);
        class_286.method_43433(builder.method_60800());
        this.skyDraws++;
    }

    /** renderClouds: a cloud layer quad at height 192 relative to the camera. */
    public void method_3259(class_4587 matrices, Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta,
                            double cameraX, double cameraY, double cameraZ) {
        float y = (float) (192.0 - cameraY);
        com.mojang.blaze3d.systems.RenderSystem.setShader(class_757::method_34540);
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        Matrix4f position = matrices.method_23760().method_23761();
        builder.method_22918(position, -256.0f, y, -256.0f).method_39415(-1);
        builder.method_22918(position, -256.0f, y, 256.0f).method_39415(-1);
        builder.method_22918(position, 256.0f, y, 256.0f).method_39415(-1);
        builder.method_22918(position, 256.0f, y, -256.0f).method_39415(-1);
        class_286.method_43433(builder.method_60800());
        this.cloudDraws++;
    }

    public int frames() {
        return frames;
    }

    public int skyDraws() {
        return skyDraws;
    }

    public int cloudDraws() {
        return cloudDraws;
    }
}
