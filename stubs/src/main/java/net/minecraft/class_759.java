// Stand-in for Minecraft's client/render/item/HeldItemRenderer: first-person held items and their equip progress.
package net.minecraft;

public class class_759 {
    private final class_310 field_4050;
    private final class_898 entityRenderDispatcher;
    private final class_918 field_4044;
    private class_1799 field_4047 = class_1799.field_8037;
    private class_1799 field_4048 = class_1799.field_8037;
    private float field_4043;
    private float field_4053;
    private float field_4052;
    private float field_4051;

    public class_759(class_310 client, class_898 entityRenderDispatcher, class_918 itemRenderer) {
        this.field_4050 = client;
        this.entityRenderDispatcher = entityRenderDispatcher;
        this.field_4044 = itemRenderer;
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (!stack.method_7960()) {
            this.field_4044.method_23177(entity, stack, mode, leftHanded, matrices, vertexConsumers,
                    entity.method_37908(), light, class_4608.field_21444, mode.ordinal());
        }
    }

    /** renderItem: both hands of the local player for this frame. */
    public void method_22976(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers,
                             class_746 player, int light) {
        float pitch = player.method_36455();
        float mainEquip = 1.0f - class_3532.method_16439(tickDelta, this.field_4053, this.field_4043);
        float offEquip = 1.0f - class_3532.method_16439(tickDelta, this.field_4051, this.field_4052);
        for (class_1268 hand : class_1268.values()) {
            boolean main = hand == class_1268.field_5808;
            // Swing progress is fixed at 0 and pitch goes unused, so the hands never swing or
            // tilt. Minecraft takes both from the player.
            method_3228(player, tickDelta, pitch, hand, 0.0f, main ? this.field_4047 : this.field_4048,
                    main ? mainEquip : offEquip, matrices, vertexConsumers, light);
        }
        vertexConsumers.method_22993();
    }

    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
                             class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        boolean mainHand = hand == class_1268.field_5808;
        boolean mainArmRight = player.method_6068() == class_1306.field_6183;
        matrices.method_22903();
        // An empty hand draws nothing here. Minecraft draws the player's bare arm for an empty
        // main hand.
        if (!item.method_7960()) {
            boolean rightArm = mainHand == mainArmRight;
            float side = rightArm ? 1.0f : -1.0f;
            matrices.method_46416(side * 0.56f, -0.52f + equipProgress * -0.6f, -0.72f);
            method_3233(player, item, rightArm ? class_811.field_4322 : class_811.field_4321, !rightArm,
                    matrices, vertexConsumers, light);
        }
        matrices.method_22909();
    }

    /** updateHeldItems: moves each hand's equip progress toward the current stack. */
    public void method_3220() {
        this.field_4053 = this.field_4043;
        this.field_4051 = this.field_4052;
        class_746 player = this.field_4050.field_1724;
        if (player == null) {
            return;
        }
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        if (sameStack(this.field_4047, main)) {
            this.field_4047 = main;
        }
        if (sameStack(this.field_4048, off)) {
            this.field_4048 = off;
        }
        // The main hand's target is always 1 here. Minecraft uses the cubed attack cooldown
        // progress, so the item dips after an attack.
        float mainTarget = this.field_4047 == main ? 1.0f : 0.0f;
        float offTarget = this.field_4048 == off ? 1.0f : 0.0f;
        this.field_4043 += Math.clamp(mainTarget - this.field_4043, -0.4f, 0.4f);
        this.field_4052 += Math.clamp(offTarget - this.field_4052, -0.4f, 0.4f);
        if (this.field_4043 < 0.1f) {
            this.field_4047 = main;
        }
        if (this.field_4052 < 0.1f) {
            this.field_4048 = off;
        }
    }

    private static boolean sameStack(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947();
    }
}
