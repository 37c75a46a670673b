// Stand-in for Minecraft's entity/ItemEntity: a dropped stack that falls, slides, ages and is picked up by players.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 implements class_8046 {
    private static final class_2940<class_1799> STACK = class_2945.method_12791(class_1542.class, class_2943.field_13322);
    private static final int DESPAWN_AGE = 6000;

    private int field_7204;
    private int field_7202;
    private UUID field_41893;
    private class_1297 thrower;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        this.method_5814(x, y, z);
        this.method_6979(stack);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(STACK, class_1799.field_8037);
    }

    public class_1799 method_6983() { return field_6011.method_12789(STACK); }

    public void method_6979(class_1799 stack) { field_6011.method_12778(STACK, stack); }

    public void method_6982(int pickupDelay) { this.field_7202 = pickupDelay; }

    /** Only the player with this UUID may pick the item up (null: anyone). */
    public void method_48349(UUID owner) { this.field_41893 = owner; }

    @Override
    public class_1297 method_24921() {
        return thrower != null && !thrower.method_31481() ? thrower : null;
    }

    @Override
    protected double method_7490() { return 0.04; }

    @Override
    public void method_5773() {
        if (this.method_6983().method_7960()) {
            this.method_31472();
            return;
        }
        super.method_5773();
        if (this.field_7202 > 0 && this.field_7202 != Short.MAX_VALUE) {
            this.field_7202--;
        }
        this.applyGravity();
        this.method_5784(class_1313.field_6308, this.method_18798());
        // Ground friction is fixed at 0.6; the game uses the slipperiness of the block below,
        // bounces on landing, floats in water and merges nearby stacks.
        float friction = this.method_24828() ? 0.6F * 0.98F : 0.98F;
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
        if (this.field_7204 != Short.MIN_VALUE) {
            this.field_7204++;
        }
        if (!this.method_37908().field_9236 && this.field_7204 >= DESPAWN_AGE) {
            this.method_31472();
        }
    }

    @Override
    public void method_5694(class_1657 player) {
        if (this.method_37908().field_9236) {
            return;
        }
        class_1799 stack = this.method_6983();
        class_1792 item = stack.method_7909();
        int count = stack.method_7947();
        if (this.field_7202 == 0 && (this.field_41893 == null || this.field_41893.equals(player.method_5667()))
                && player.method_31548().method_7394(stack)) {
            player.method_6103(this, count);
            if (stack.method_7960()) {
                this.method_31472();
                stack.method_7939(count);
            }
            player.method_7342(class_3468.field_15392.method_14956(item), count);
            player.method_29499(this);
        }
    }

    @Override
    public boolean method_49108() { return false; }

    @Override
    public class_2561 method_5477() {
        class_2561 custom = this.method_5797();
        return custom != null ? custom : this.method_6983().method_7909().method_7848();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Age", field_7204);
        nbt.method_10569("PickupDelay", field_7202);
        if (field_41893 != null) {
            // Owner is saved as a string here; the game stores UUIDs as int arrays and also saves
            // Health and Thrower.
            nbt.method_10582("Owner", field_41893.toString());
        }
        if (!this.method_6983().method_7960()) {
            nbt.method_10566("Item", this.method_6983().method_57358(null));
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        this.field_7204 = nbt.method_10550("Age");
        if (nbt.method_10545("PickupDelay")) {
            this.field_7202 = nbt.method_10550("PickupDelay");
        }
        if (nbt.method_10545("Owner")) {
            try {
                this.field_41893 = UUID.fromString(nbt.method_10558("Owner"));
            } catch (IllegalArgumentException ignored) {
                this.field_41893 = null;
            }
        }
        this.method_6979(class_1799.method_57359(null, nbt.method_10562("Item")));
        if (this.method_6983().method_7960()) {
            this.method_31472();
        }
    }
}
