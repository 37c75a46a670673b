// Stand-in for Minecraft's world/explosion/Explosion: damages and pushes the entities in reach, then plays its sound and particles.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final class_1282 damageSource;
    private final class_5362 behavior;
    private final double x;
    private final double y;
    private final double z;
    private final float power;
    private final boolean createFire;
    private final class_4179 destructionType;
    private final class_2394 particle;
    private final class_2394 emitterParticle;
    private final class_6880<class_3414> soundEvent;
    private final Map<class_1657, class_243> affectedPlayers = new HashMap<>();

    public class_1927(class_1937 world, class_1297 entity, class_1282 damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_4179 destructionType, class_2394 particle, class_2394 emitterParticle, class_6880<class_3414> soundEvent) {
        this.world = world;
        this.entity = entity;
        this.damageSource = damageSource != null ? damageSource : world.method_48963().explosion(this);
        this.behavior = behavior != null ? behavior : new class_5362();
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.createFire = createFire;
        this.destructionType = destructionType;
        this.particle = particle;
        this.emitterParticle = emitterParticle;
        this.soundEvent = soundEvent;
    }

    /**
     * collectBlocksAndDamageEntities: every entity within twice the power is damaged (if the
     * behaviour agrees) and pushed away from the centre, scaled by closeness and exposure.
     */
    public void method_8348() {
        float reach = this.power * 2.0F;
        List<class_1297> list = this.world.method_8335(this.entity, new class_238(
                Math.floor(this.x - reach - 1.0), Math.floor(this.y - reach - 1.0), Math.floor(this.z - reach - 1.0),
                Math.floor(this.x + reach + 1.0), Math.floor(this.y + reach + 1.0), Math.floor(this.z + reach + 1.0)));
        class_243 center = new class_243(this.x, this.y, this.z);
        for (class_1297 entity : list) {
            if (entity.method_5659(this)) continue;
            double closeness = Math.sqrt(entity.method_5707(center)) / reach;
            if (closeness > 1.0) continue;
            double dx = entity.method_23317() - this.x;
            // The offset is always taken from eye height; Minecraft uses the feet for TNT
            // entities.
            double dy = entity.method_33571().field_1351 - this.y;
            double dz = entity.method_23321() - this.z;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length == 0.0) continue;
            dx /= length;
            dy /= length;
            dz /= length;
            if (this.behavior.method_55504(this, entity)) {
                entity.method_5643(this.damageSource, this.behavior.calculateDamage(this, entity));
            }
            // No knockback resistance applies here; Minecraft scales a living entity's push by its
            // explosion knockback resistance.
            double knockback = (1.0 - closeness) * method_17752(center, entity) * this.behavior.getKnockbackModifier(entity);
            class_243 push = new class_243(dx * knockback, dy * knockback, dz * knockback);
            entity.method_18799(entity.method_18798().method_1019(push));
            // Every non-spectator player is recorded; Minecraft also leaves out creative players
            // who are flying.
            if (entity instanceof class_1657 player && !player.method_7325()) {
                this.affectedPlayers.put(player, push);
            }
        }
    }

    /** affectWorld: plays the sound and, when asked, the particle; blocks are kept. */
    public void method_8350(boolean particles) {
        // No pitch is set for the sound, whereas Minecraft plays it at a random pitch.
        this.world.recordEvent(String.format("sound %s (%s) at %.2f %.2f %.2f volume 4.00", this.soundEvent.comp_349(), class_3419.field_15245, this.x, this.y, this.z));
        if (particles) {
            class_2394 shown = this.power >= 2.0F && this.destructionType != class_4179.field_18685 ? this.emitterParticle : this.particle;
            this.world.method_8406(shown, this.x, this.y, this.z, 1.0, 0.0, 0.0);
        }
    }

    /**
     * getExposure: the share of sample points on the entity's box from which the centre can be
     * seen without a block's collision shape in between.
     */
    public static float method_17752(class_243 source, class_1297 entity) {
        class_238 box = entity.method_5829();
        double stepX = 1.0 / ((box.field_1320 - box.field_1323) * 2.0 + 1.0);
        double stepY = 1.0 / ((box.field_1325 - box.field_1322) * 2.0 + 1.0);
        double stepZ = 1.0 / ((box.field_1324 - box.field_1321) * 2.0 + 1.0);
        if (stepX < 0.0 || stepY < 0.0 || stepZ < 0.0) return 0.0F;
        int seen = 0;
        int total = 0;
        // Samples start at the box's minimum corner; Minecraft shifts the grid by half the
        // leftover step so the points sit centred in the box.
        for (double fx = 0.0; fx <= 1.0; fx += stepX) {
            for (double fy = 0.0; fy <= 1.0; fy += stepY) {
                for (double fz = 0.0; fz <= 1.0; fz += stepZ) {
                    class_243 point = new class_243(
                            box.field_1323 + (box.field_1320 - box.field_1323) * fx,
                            box.field_1322 + (box.field_1325 - box.field_1322) * fy,
                            box.field_1321 + (box.field_1324 - box.field_1321) * fz);
                    class_3965 hit = entity.method_37908().method_17742(new class_3959(point, source, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
                    if (hit.method_17783() == class_239.class_240.field_1333) seen++;
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) seen / total;
    }

    /** getPower */
    public float method_55107() {
        return power;
    }

    /** getPosition */
    public class_243 method_55109() {
        return new class_243(x, y, z);
    }

    /** getCausingEntity / entity */
    public class_1297 method_55108() {
        return entity;
    }

    /** getDestructionType */
    public class_4179 getDestructionType() {
        return destructionType;
    }

    /** DestructionType */
    public enum class_4179 {
        /** KEEP */
        field_18685,
        /** DESTROY */
        field_18686,
        /** DESTROY_WITH_DECAY */
        field_18687;
    }
}
