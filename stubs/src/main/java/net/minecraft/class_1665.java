// Stand-in for Minecraft's entity/projectile/PersistentProjectileEntity: an arrow-like projectile that flies with drag and gravity and sticks where it lands.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private static final class_2940<Byte> PROJECTILE_FLAGS = class_2945.method_12791(class_1665.class, class_2943.field_13319);

    public class_1665.class_1666 field_7572 = class_1665.class_1666.field_7592;
    protected boolean field_7588;
    protected int field_7576;
    private class_1799 stack = class_1799.field_8037;
    private class_1799 weapon;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
        this.stack = this.method_57314();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(PROJECTILE_FLAGS, (byte) 0);
    }

    protected abstract class_1799 method_57314();

    @Override
    public class_1799 method_59958() { return weapon; }

    protected class_3414 method_7440() { return class_3417.ENTITY_ARROW_HIT; }

    @Override
    protected double method_7490() { return 0.05; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_7588) {
            // Time in the ground only counts up here, whereas Minecraft's arrows are removed after
            // 1200 ticks stuck in the ground.
            this.field_7576++;
            return;
        }
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
            this.field_6007 = true;
        }
        if (this.method_31481() || this.field_7588) {
            return;
        }
        class_243 v = this.method_18798();
        this.method_5814(this.method_23317() + v.field_1352, this.method_23318() + v.field_1351, this.method_23321() + v.field_1350);
        double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        this.method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180.0 / Math.PI));
        this.method_36457((float) (Math.atan2(v.field_1351, horizontal) * 180.0 / Math.PI));
        // Drag is always 0.99 here, whereas Minecraft applies a stronger drag while the arrow is
        // in water.
        this.method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - this.method_57372(), v.field_1350 * 0.99);
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        class_243 at = blockHitResult.method_17784();
        this.method_33574(at);
        this.method_18799(new class_243(0.0, 0.0, 0.0));
        this.field_7588 = true;
        this.field_7576 = 0;
        this.method_5783(this.method_7440(), 1.0F, 1.2F);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        this.method_5783(this.method_7440(), 1.0F, 1.2F);
        // Hitting an entity only plays the sound and removes the projectile, whereas Minecraft's
        // arrow also damages the entity.
        this.method_31472();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("inGround", field_7588);
        nbt.method_10569("pickup", field_7572.ordinal());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_7588 = nbt.method_10577("inGround");
        int pickup = nbt.method_10550("pickup");
        class_1665.class_1666[] values = class_1665.class_1666.values();
        this.field_7572 = values[Math.clamp(pickup, 0, values.length - 1)];
    }

    public enum class_1666 {
        field_7592,
        field_7593,
        field_7594;
    }
}
