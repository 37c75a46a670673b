// Stand-in for Minecraft's entity/projectile/ProjectileEntity: an owned projectile with aimed velocity and block/entity hit hooks.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private UUID ownerUuid;
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    @Override
    public class_1297 method_24921() {
        // Only the cached owner is returned, so this is null after loading from NBT, whereas
        // Minecraft's ProjectileEntity looks the owner up in a server world by the stored UUID.
        if (owner != null && !owner.method_31481()) {
            return owner;
        }
        return null;
    }

    /** Aims along (x, y, z) at the given speed, spread by a small random divergence, and turns to face it. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length < 1.0E-7) {
            return;
        }
        java.util.Random random = new java.util.Random();
        double spread = 0.0172275 * divergence;
        // The spread is Gaussian from a new java.util.Random, whereas Minecraft uses a triangular
        // spread from the entity's own random.
        double vx = (x / length + random.nextGaussian() * spread) * speed;
        double vy = (y / length + random.nextGaussian() * spread) * speed;
        double vz = (z / length + random.nextGaussian() * spread) * speed;
        this.method_18800(vx, vy, vz);
        double horizontal = Math.sqrt(vx * vx + vz * vz);
        this.method_36456((float) (Math.atan2(vx, vz) * 180.0 / Math.PI));
        this.method_36457((float) (Math.atan2(vy, horizontal) * 180.0 / Math.PI));
        this.field_5982 = this.method_36454();
        this.field_6004 = this.method_36455();
    }

    /** Aims from the shooter's pitch and yaw and adds the shooter's own velocity. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = (float) (Math.PI / 180.0);
        double x = -Math.sin(yaw * rad) * Math.cos(pitch * rad);
        double y = -Math.sin((pitch + roll) * rad);
        double z = Math.cos(yaw * rad) * Math.cos(pitch * rad);
        this.method_7485(x, y, z, speed, divergence);
        class_243 shooterVelocity = shooter.method_18798();
        this.method_18799(this.method_18798().method_1031(shooterVelocity.field_1352,
                shooter.method_24828() ? 0.0 : shooterVelocity.field_1351, shooterVelocity.field_1350));
    }

    protected void method_7488(class_239 hitResult) {
        class_239.class_240 type = hitResult.method_17783();
        if (type == class_239.class_240.field_1331) {
            this.method_7454((class_3966) hitResult);
        } else if (type == class_239.class_240.field_1332) {
            this.method_24920((class_3965) hitResult);
        }
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }

    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_49108() || entity.method_7325() || !entity.method_5805()) {
            return false;
        }
        return entity != this.method_24921() || this.field_6012 > 5;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (ownerUuid != null) {
            // The owner is saved as a string, whereas Minecraft stores it as an int-array UUID.
            nbt.method_10582("Owner", ownerUuid.toString());
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Owner")) {
            try {
                this.ownerUuid = UUID.fromString(nbt.method_10558("Owner"));
            } catch (IllegalArgumentException ignored) {
                this.ownerUuid = null;
            }
        }
    }
}
