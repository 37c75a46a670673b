// Stand-in for Minecraft's client/render/entity/EntityRenderDispatcher: picks each entity's renderer, draws it and its hitbox.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.joml.Quaternionf;

public class class_898 implements class_4013 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();
    /** Entities whose hitbox was drawn (for a host to inspect). */
    public static final List<class_1297> hitboxesDrawn = new ArrayList<>();

    private final class_310 client;
    private final class_918 itemRenderer;
    private final class_776 blockRenderManager;
    private final class_327 textRenderer;
    public final class_315 field_4692;
    private Map<class_1299<?>, class_897<?>> renderers = Map.of();
    /** The player renderers by skin model (wide and slim arms). */
    private Map<class_8685.class_7920, class_897<? extends class_1657>> modelRenderers = Map.of();
    public class_4184 field_4686;
    public class_1297 field_4678;
    public class_1937 field_4684;
    private Quaternionf rotation = new Quaternionf();
    private boolean renderShadows = true;
    private boolean renderHitboxes;
    /** Name labels drawn since the host last cleared them (for a host to inspect). */
    public final List<String> labels = new ArrayList<>();

    public class_898(class_310 client, class_918 itemRenderer, class_776 blockRenderManager, class_327 textRenderer,
                     class_315 options) {
        this.client = client;
        this.itemRenderer = itemRenderer;
        this.blockRenderManager = blockRenderManager;
        this.textRenderer = textRenderer;
        this.field_4692 = options;
    }

    /** Registers a renderer factory (Fabric's EntityRendererRegistry lands here); built on reload. */
    public static <T extends class_1297> void registerFactory(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    @Override
    public void method_14491(class_3300 manager) {
        class_5617.class_5618 context = new class_5617.class_5618(this, itemRenderer, blockRenderManager,
                null, manager, textRenderer);
        Map<class_1299<?>, class_897<?>> built = new HashMap<>();
        FACTORIES.forEach((type, factory) -> built.put(type, factory.create(context)));
        this.renderers = built;
        this.modelRenderers = Map.of(class_8685.class_7920.WIDE, new class_1007(context, false),
                class_8685.class_7920.SLIM, new class_1007(context, true));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        if (entity instanceof class_742 player) {
            class_897<? extends class_1657> renderer = modelRenderers.get(player.method_52814().comp_1629());
            return (class_897<? super T>) (renderer != null ? renderer : modelRenderers.get(class_8685.class_7920.WIDE));
        }
        return (class_897<? super T>) renderers.get(entity.method_5864());
    }

    public void method_3941(class_1937 world, class_4184 camera, class_1297 target) {
        this.field_4684 = world;
        this.field_4686 = camera;
        this.rotation = camera.method_23767();
        this.field_4678 = target;
    }

    public void method_24196(Quaternionf rotation) {
        this.rotation = rotation;
    }

    public Quaternionf method_24197() {
        return rotation;
    }

    public void method_3948(boolean renderShadows) {
        this.renderShadows = renderShadows;
    }

    public void method_3955(boolean renderHitboxes) {
        this.renderHitboxes = renderHitboxes;
    }

    public boolean method_3958() {
        return renderHitboxes;
    }

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                   class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Unlike the game, which also adds the renderer's position offset, draws shadow and fire,
        // and turns failures into a crash report, this stub only translates, renders and maybe
        // draws the hitbox; the flag set by method_3948 is never read.
        class_897<? super E> renderer = method_3953(entity);
        class_287.beginDraw("entity " + entity.method_5864().id() + " by " + (renderer == null ? "no renderer" : renderer.getClass().getSimpleName()));
        matrices.method_22903();
        try {
            matrices.method_22904(x, y, z);
            if (renderer != null) {
                renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
            }
            // The game also skips invisible entities here.
            if (this.renderHitboxes) {
                method_3956(matrices, vertexConsumers.getBuffer(class_1921.method_23594()), entity, tickDelta, 1.0f, 1.0f, 1.0f);
            }
        } finally {
            matrices.method_22909();
            class_287.endDraw();
        }
    }

    /** renderHitbox: the entity's box as twelve white lines, relative to the entity's position. */
    private static void method_3956(class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta,
                                    float red, float green, float blue) {
        // The game also draws a red eye-height line and a blue facing vector; this stub draws only
        // the white box.
        class_238 box = entity.method_5829().method_989(-entity.method_23317(), -entity.method_23318(), -entity.method_23321());
        float x1 = (float) box.field_1323;
        float y1 = (float) box.field_1322;
        float z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320;
        float y2 = (float) box.field_1325;
        float z2 = (float) box.field_1324;
        float[][] edges = {
                {x1, y1, z1, x2, y1, z1}, {x1, y1, z1, x1, y2, z1}, {x1, y1, z1, x1, y1, z2},
                {x2, y1, z1, x2, y2, z1}, {x2, y1, z1, x2, y1, z2}, {x1, y2, z1, x2, y2, z1},
                {x1, y2, z1, x1, y2, z2}, {x1, y1, z2, x2, y1, z2}, {x1, y1, z2, x1, y2, z2},
                {x2, y2, z1, x2, y2, z2}, {x1, y2, z2, x2, y2, z2}, {x2, y1, z2, x2, y2, z2}
        };
        class_4587.class_4665 entry = matrices.method_23760();
        for (float[] e : edges) {
            float nx = e[3] - e[0];
            float ny = e[4] - e[1];
            float nz = e[5] - e[2];
            vertices.method_56824(entry, e[0], e[1], e[2]).method_22915(red, green, blue, 1.0f).method_60831(entry, nx, ny, nz);
            vertices.method_56824(entry, e[3], e[4], e[5]).method_22915(red, green, blue, 1.0f).method_60831(entry, nx, ny, nz);
        }
        hitboxesDrawn.add(entity);
    }

    public double method_23168(class_1297 entity) {
        // The game has no null check here; this stub gives 0.0 until a camera is set.
        return this.field_4686 == null ? 0.0 : this.field_4686.method_19326().method_1025(new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()));
    }
}
