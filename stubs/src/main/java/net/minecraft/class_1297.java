// Stand-in for Minecraft's entity/Entity: id, uuid, position, velocity, rotation, bounding box, block collisions, data tracker and NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike Minecraft's Entity, the data tracker here registers only the silent and no-gravity
 * entries, and there are no passengers, fire, air, pose or change listener.
 */
public abstract class class_1297 implements class_5568, class_1275, class_9015 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final class_2940<Boolean> SILENT = class_2945.method_12791(class_1297.class, class_2943.field_13323);
    private static final class_2940<Boolean> NO_GRAVITY = class_2945.method_12791(class_1297.class, class_2943.field_13323);

    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0.0, 0.0, 0.0);
    private class_2338 blockPos = new class_2338(0, 0, 0);
    private class_243 velocity = new class_243(0.0, 0.0, 0.0);
    private float yaw;
    private float pitch;
    public float field_5982;
    public float field_6004;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private class_238 boundingBox = new class_238(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
    private boolean onGround;
    public boolean field_5976;
    public boolean field_5992;
    public boolean field_6007;
    public boolean field_5985;
    public int field_6012;
    public float field_6017;
    protected final class_2945 field_6011;
    private class_1297.class_5529 removalReason;
    private boolean sprinting;
    private boolean invulnerable;
    private class_2561 customName;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        builder.method_56912(SILENT, false);
        builder.method_56912(NO_GRAVITY, false);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
        this.method_5814(0.0, 0.0, 0.0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    // ---- identity ----

    @Override
    public int method_5628() { return id; }

    public void method_5838(int id) { this.id = id; }

    @Override
    public UUID method_5667() { return uuid; }

    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    public class_1937 method_5770() { return world; }

    public net.minecraft.server.MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }

    public class_2945 method_5841() { return field_6011; }

    @Override
    public class_2561 method_5477() {
        return customName != null ? customName : type.method_5897();
    }

    @Override
    public class_2561 method_5797() { return customName; }

    @Override
    public String method_5820() { return uuid.toString(); }

    // ---- position ----

    public class_243 method_19538() { return pos; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    @Override
    public class_2338 method_24515() { return blockPos; }

    public class_2338 method_23314() {
        return class_2338.method_49637(pos.field_1352, boundingBox.field_1322 - 0.5000001, pos.field_1350);
    }

    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
        this.blockPos = class_2338.method_49637(x, y, z);
        this.boundingBox = type.dimensions().boxAt(x, y, z);
    }

    public void method_33574(class_243 pos) {
        this.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.method_5814(x, y, z);
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
        this.method_36456(yaw);
        this.method_36457(pitch);
        this.field_5982 = this.yaw;
        this.field_6004 = this.pitch;
    }

    public class_243 method_30950(float tickDelta) {
        return new class_243(field_6014 + (pos.field_1352 - field_6014) * tickDelta,
                field_6036 + (pos.field_1351 - field_6036) * tickDelta,
                field_5969 + (pos.field_1350 - field_5969) * tickDelta);
    }

    public float method_17682() { return type.dimensions().height(); }

    public float method_5751() { return type.dimensions().eyeHeight(); }

    public class_243 method_33571() {
        return new class_243(pos.field_1352, pos.field_1351 + method_5751(), pos.field_1350);
    }

    public class_243 method_5836(float tickDelta) {
        class_243 lerped = method_30950(tickDelta);
        return new class_243(lerped.field_1352, lerped.field_1351 + method_5751(), lerped.field_1350);
    }

    @Override
    public class_238 method_5829() { return boundingBox; }

    public float method_5871() { return 0.0F; }

    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x;
        double dy = pos.field_1351 - y;
        double dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5707(class_243 other) {
        return method_5649(other.field_1352, other.field_1351, other.field_1350);
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_19538());
    }

    // ---- rotation ----

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public void method_36456(float yaw) {
        if (Float.isFinite(yaw)) {
            this.yaw = yaw;
        }
    }

    public void method_36457(float pitch) {
        if (Float.isFinite(pitch)) {
            this.pitch = Math.clamp(pitch % 360.0F, -90.0F, 90.0F);
        }
    }

    public void method_5636(float bodyYaw) {
        this.method_36456(bodyYaw);
    }

    public class_243 method_5631(float pitch, float yaw) {
        float p = pitch * (float) (Math.PI / 180.0);
        float y = -yaw * (float) (Math.PI / 180.0);
        float cy = (float) Math.cos(y);
        float sy = (float) Math.sin(y);
        float cp = (float) Math.cos(p);
        float sp = (float) Math.sin(p);
        return new class_243(sy * cp, -sp, cy * cp);
    }

    public class_243 method_5720() { return method_5631(pitch, yaw); }

    public class_243 method_5828(float tickDelta) {
        float p = field_6004 + (pitch - field_6004) * tickDelta;
        float y = field_5982 + (yaw - field_5982) * tickDelta;
        return method_5631(p, y);
    }

    /** fall: descending builds up the fall distance; touching the ground lands it as fall damage. */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        // The landed state and position are ignored here; Minecraft passes the landing to the
        // block's onLandedUpon, which by default deals this same fall damage but lets blocks
        // change it.
        if (onGround) {
            if (this.field_6017 > 0.0F) {
                this.method_5747(this.field_6017, 1.0F, this.method_37908().method_48963().fall());
            }
            this.field_6017 = 0.0F;
        } else if (heightDifference < 0.0) {
            this.field_6017 -= (float) heightDifference;
        }
    }

    /** handleFallDamage: nothing for plain entities. */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    // ---- velocity ----

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_18800(double x, double y, double z) {
        this.method_18799(new class_243(x, y, z));
    }

    public void method_5750(double x, double y, double z) {
        this.method_18800(x, y, z);
    }

    public void method_45319(class_243 add) {
        this.method_18799(new class_243(velocity.field_1352 + add.field_1352,
                velocity.field_1351 + add.field_1351, velocity.field_1350 + add.field_1350));
    }

    /** Adds the rotated, scaled movement input to the velocity. */
    public void method_5724(float speed, class_243 movementInput) {
        double lengthSq = movementInput.field_1352 * movementInput.field_1352
                + movementInput.field_1351 * movementInput.field_1351
                + movementInput.field_1350 * movementInput.field_1350;
        if (lengthSq < 1.0E-7) {
            return;
        }
        double scale = (lengthSq > 1.0 ? 1.0 / Math.sqrt(lengthSq) : 1.0) * speed;
        double mx = movementInput.field_1352 * scale;
        double my = movementInput.field_1351 * scale;
        double mz = movementInput.field_1350 * scale;
        float sin = (float) Math.sin(yaw * (float) (Math.PI / 180.0));
        float cos = (float) Math.cos(yaw * (float) (Math.PI / 180.0));
        this.method_45319(new class_243(mx * cos - mz * sin, my, mz * cos + mx * sin));
    }

    protected double method_7490() { return 0.0; }

    public final double method_57372() {
        return this.method_5740() ? 0.0 : this.method_7490();
    }

    protected void applyGravity() {
        double gravity = this.method_57372();
        if (gravity != 0.0) {
            this.method_18799(new class_243(velocity.field_1352, velocity.field_1351 - gravity, velocity.field_1350));
        }
    }

    public boolean method_5740() { return field_6011.method_12789(NO_GRAVITY); }

    public void method_5875(boolean noGravity) { field_6011.method_12778(NO_GRAVITY, noGravity); }

    // ---- movement with block collisions ----

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public boolean method_5787() { return world != null; }

    /**
     * The movement type is ignored, and unlike Minecraft there is no step-up, sneak edge check,
     * world border, entity collision or no-clip shortcut.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        double dx = movement.field_1352;
        double dy = movement.field_1351;
        double dz = movement.field_1350;
        class_238 box = boundingBox;
        List<class_238> obstacles = collectBlockCollisions(stretch(box, dx, dy, dz));
        for (class_238 o : obstacles) {
            dy = clip(overlapX(o, box) && overlapZ(o, box), o.field_1322, o.field_1325, box.field_1322, box.field_1325, dy);
        }
        box = box.method_989(0.0, dy, 0.0);
        for (class_238 o : obstacles) {
            dx = clip(overlapY(o, box) && overlapZ(o, box), o.field_1323, o.field_1320, box.field_1323, box.field_1320, dx);
        }
        box = box.method_989(dx, 0.0, 0.0);
        for (class_238 o : obstacles) {
            dz = clip(overlapX(o, box) && overlapY(o, box), o.field_1321, o.field_1324, box.field_1321, box.field_1324, dz);
        }
        boolean hitX = dx != movement.field_1352;
        boolean hitZ = dz != movement.field_1350;
        this.field_5976 = hitX || hitZ;
        this.field_5992 = dy != movement.field_1351;
        this.onGround = this.field_5992 && movement.field_1351 < 0.0;
        this.method_5814(pos.field_1352 + dx, pos.field_1351 + dy, pos.field_1350 + dz);
        class_2338 landed = class_2338.method_49637(pos.field_1352, pos.field_1351 - 0.2, pos.field_1350);
        this.method_5623(dy, this.onGround, world == null ? null : world.method_8320(landed), landed);
        if (hitX || hitZ || this.field_5992) {
            this.method_18800(hitX ? 0.0 : velocity.field_1352, this.field_5992 ? 0.0 : velocity.field_1351,
                    hitZ ? 0.0 : velocity.field_1350);
        }
    }

    private static class_238 stretch(class_238 b, double dx, double dy, double dz) {
        return new class_238(b.field_1323 + Math.min(dx, 0.0), b.field_1322 + Math.min(dy, 0.0), b.field_1321 + Math.min(dz, 0.0),
                b.field_1320 + Math.max(dx, 0.0), b.field_1325 + Math.max(dy, 0.0), b.field_1324 + Math.max(dz, 0.0));
    }

    /** The boxes of the collision shapes (for this entity) of every block in the area, in world units. */
    protected List<class_238> collectBlockCollisions(class_238 area) {
        List<class_238> result = new ArrayList<>();
        if (world == null) {
            return result;
        }
        int x0 = (int) Math.floor(area.field_1323 - 1.0E-7);
        int y0 = (int) Math.floor(area.field_1322 - 1.0E-7);
        int z0 = (int) Math.floor(area.field_1321 - 1.0E-7);
        int x1 = (int) Math.floor(area.field_1320 + 1.0E-7);
        int y1 = (int) Math.floor(area.field_1325 + 1.0E-7);
        int z1 = (int) Math.floor(area.field_1324 + 1.0E-7);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(p);
                    if (state == null) {
                        continue;
                    }
                    class_265 shape = state.method_26194(world, p, class_3726.method_16195(this));
                    if (shape != null) {
                        for (class_238 part : shape.method_1090()) {
                            result.add(part.method_989(x, y, z));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * How far the moving box can go by d along one axis before meeting the obstacle: its extent on
     * that axis is [bMin, bMax], the obstacle's [oMin, oMax]; boxes apart on the other axes never meet.
     */
    private static double clip(boolean overlapAcross, double oMin, double oMax, double bMin, double bMax, double d) {
        if (!overlapAcross) {
            return d;
        }
        if (d > 0.0 && bMax <= oMin) {
            return Math.min(d, oMin - bMax);
        }
        if (d < 0.0 && bMin >= oMax) {
            return Math.max(d, oMax - bMin);
        }
        return d;
    }

    private static boolean overlapX(class_238 o, class_238 b) {
        return b.field_1320 > o.field_1323 && b.field_1323 < o.field_1320;
    }

    private static boolean overlapY(class_238 o, class_238 b) {
        return b.field_1325 > o.field_1322 && b.field_1322 < o.field_1325;
    }

    private static boolean overlapZ(class_238 o, class_238 b) {
        return b.field_1324 > o.field_1321 && b.field_1321 < o.field_1324;
    }

    // ---- tick and lifecycle ----

    /** handleStatus: an entity status byte the server sent for this entity. */
    public void method_5711(byte status) {
    }

    public void method_5773() {
        this.method_5670();
    }

    /** Base tick: remembers the previous position and rotation and counts the age. */
    public void method_5670() {
        // Minecraft saves the previous position and counts age in the world's tickEntity before
        // tick, and its baseTick handles fire, water, lava, portals and the void, none of which
        // happens here.
        this.field_6014 = pos.field_1352;
        this.field_6036 = pos.field_1351;
        this.field_5969 = pos.field_1350;
        this.field_5982 = yaw;
        this.field_6004 = pitch;
        this.field_6012++;
    }

    public boolean method_31481() { return removalReason != null; }

    public void method_5650(class_1297.class_5529 reason) {
        this.method_31745(reason);
    }

    /** setRemoved: marks the entity removed without the remove() hooks (as the client does for a removed copy). */
    public void method_31745(class_1297.class_5529 reason) {
        // Only the reason is stored here; Minecraft's setRemoved also stops riding on a destroying
        // reason and tells the change listener, which takes the entity out of the world.
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
    }

    public void method_31472() { this.method_5650(class_1297.class_5529.field_26999); }

    public void method_5768() { this.method_5650(class_1297.class_5529.field_26998); }

    public boolean method_5805() { return !this.method_31481(); }

    public boolean method_5765() { return false; }

    public boolean method_5782() { return false; }

    public boolean method_7325() { return false; }

    public boolean method_5810() { return false; }

    public boolean method_5863() { return false; }

    public boolean method_49108() { return this.method_5805() && this.method_5863(); }

    public boolean method_5640(double squaredDistance) {
        // Minecraft uses the average side length and the render-distance multiplier; here the
        // longest side counts, so a 0.6 by 1.8 box gives 1.8 times 64, which is 115.2, and the
        // entity renders below a squared distance of 13271.04.
        double size = boundingBox.field_1320 - boundingBox.field_1323;
        size = Math.max(size, boundingBox.field_1325 - boundingBox.field_1322);
        size = Math.max(size, boundingBox.field_1324 - boundingBox.field_1321);
        double max = (Double.isNaN(size) || size == 0.0 ? 1.0 : size) * 64.0;
        return squaredDistance < max * max;
    }

    public void method_5694(class_1657 player) {
    }

    public boolean method_5756(class_1657 player) { return false; }

    public boolean method_5659(class_1927 explosion) { return false; }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public boolean method_5701() { return field_6011.method_12789(SILENT); }

    public void method_5803(boolean silent) { field_6011.method_12778(SILENT, silent); }

    public class_3419 method_5634() { return class_3419.field_15254; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!this.method_5701() && world != null) {
            world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, this.method_5634(), volume, pitch);
        }
    }

    public class_1799 method_59958() { return null; }

    // ---- damage ----

    public boolean method_5679(class_1282 source) {
        // Minecraft also lets damage tagged bypasses_invulnerability through, and protects
        // fire-immune entities and fall-immune types from fire and fall damage; neither happens
        // here.
        return this.method_31481() || (invulnerable && !(source.method_5529() instanceof class_1657 p && p.method_7337()));
    }

    /** Plain entities take no damage: false either way, as in Entity.damage. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    // ---- NBT ----

    public void method_5651(class_2487 nbt) {
        class_2499 p = nbt.method_10554("Pos", 6);
        if (p != null && p.size() >= 3) {
            this.method_5814(p.method_10611(0), p.method_10611(1), p.method_10611(2));
            this.field_6014 = pos.field_1352;
            this.field_6036 = pos.field_1351;
            this.field_5969 = pos.field_1350;
        }
        class_2499 m = nbt.method_10554("Motion", 6);
        if (m != null && m.size() >= 3) {
            // Minecraft zeroes a motion component above 10 in size; here it is kept as read.
            this.method_18800(m.method_10611(0), m.method_10611(1), m.method_10611(2));
        }
        class_2499 r = nbt.method_10554("Rotation", 5);
        if (r != null && r.size() >= 2) {
            this.method_36456((float) r.method_10611(0));
            this.method_36457((float) r.method_10611(1));
        }
        this.onGround = nbt.method_10577("OnGround");
        if (nbt.method_10545("UUID")) {
            try {
                // Minecraft saves the UUID as four ints; here only a string form is read.
                this.uuid = UUID.fromString(nbt.method_10558("UUID"));
            } catch (IllegalArgumentException ignored) {
                // not a string UUID; keep the fresh one
            }
        }
        this.method_5875(nbt.method_10577("NoGravity"));
        this.method_5803(nbt.method_10577("Silent"));
        this.invulnerable = nbt.method_10577("Invulnerable");
        this.method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    /**
     * Minecraft's removal reasons also say whether to save the entity; only the destroy flag
     * exists here.
     */
    public enum class_5529 {
        field_26998(true),
        field_26999(true),
        field_27000(false),
        field_27001(false),
        field_27002(false);

        private final boolean destroy;

        class_5529(boolean destroy) {
            this.destroy = destroy;
        }
    }
}
