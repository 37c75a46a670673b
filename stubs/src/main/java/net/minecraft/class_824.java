// Stand-in for Minecraft's client/render/block/entity/BlockEntityRenderDispatcher: finds and runs block entity renderers.
package net.minecraft;

import java.util.Map;

public class class_824 implements class_4013 {
    private Map<class_2591<?>, class_827<?>> renderers = Map.of();
    public class_4184 field_4344;
    public class_1937 field_4348;
    public class_239 field_4350;

    public void method_3549(class_1937 world, class_4184 camera, class_239 crosshairTarget) {
        this.field_4348 = world;
        this.field_4344 = camera;
        this.field_4350 = crosshairTarget;
    }

    @SuppressWarnings("unchecked")
    public <E extends class_2586> class_827<E> method_3550(E blockEntity) {
        return (class_827<E>) renderers.get(blockEntity.method_11017());
    }

    public <E extends class_2586> void method_3555(E blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        class_827<E> renderer = method_3550(blockEntity);
        // Drawn only within the renderer's render distance of the camera, from the block's centre.
        if (renderer != null && (this.field_4344 == null || class_243.method_24953(blockEntity.method_11016())
                .method_1025(this.field_4344.method_19326()) < (double) renderer.method_33893() * renderer.method_33893())) {
            class_2338 pos = blockEntity.method_11016();
            class_287.beginDraw("block entity " + class_7923.field_41181.method_10221(blockEntity.method_11017()) + " at "
                    + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " by " + renderer.getClass().getSimpleName());
            try {
                // Light is always full-bright here. Minecraft reads the lightmap coordinates at
                // the block entity's position from the world.
                renderer.method_3569(blockEntity, tickDelta, matrices, vertexConsumers, class_765.field_32767, class_4608.field_21444);
            } finally {
                class_287.endDraw();
            }
        }
    }

    @Override
    public void method_14491(class_3300 manager) {
        class_310 client = class_310.method_1551();
        this.renderers = class_5616.method_32145(new class_5614.class_5615(this, client.method_1541(),
                client.method_1480(), client.method_1561(), client.field_1772));
    }
}
