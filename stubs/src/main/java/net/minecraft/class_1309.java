// Stand-in for Minecraft's entity/LivingEntity: health, attributes, equipment, jumping, travel with drag and gravity, damage and death, riptide.
package net.minecraft;

import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);
    private static final class_2940<Boolean> USING_RIPTIDE = class_2945.method_12791(class_1309.class, class_2943.field_13323);

    private final Map<class_6880<class_1320>, class_1324> attributes;
    public float field_6212;
    public float field_6227;
    public float field_6250;
    public float field_6241;
    public float field_6259;
    public float field_6283;
    public int field_6235;
    protected boolean field_6282;
    private int jumpingCooldown;
    protected int field_6261;
    protected float field_6215;
    protected class_1799 field_42108 = class_1799.field_8037;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults == null) {
            defaults = class_1309.method_26827().method_26866();
        }
        this.attributes = defaults.createInstances();
        this.method_6033(this.method_6063());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Only health and riptide are tracked here; the game keeps riptide as a bit of a
        // living-flags byte among many more tracked entries.
        builder.method_56912(HEALTH, 1.0F);
        builder.method_56912(USING_RIPTIDE, false);
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23728)
                .method_26867(class_5134.field_49078)
                .method_26867(class_5134.field_51580)
                .method_26867(class_5134.SCALE);
    }

    // ---- attributes ----

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    /** The attribute instances by attribute (the host's attribute container). */
    public Map<class_6880<class_1320>, class_1324> attributeInstances() {
        return attributes;
    }

    public double method_26825(class_6880<class_1320> attribute) {
        class_1324 instance = attributes.get(attribute);
        return instance != null ? instance.method_6194() : attribute.comp_349().method_6169();
    }

    public float method_55693() { return (float) this.method_26825(class_5134.SCALE); }

    // ---- health ----

    public float method_6032() {
        return field_6011.method_12789(HEALTH);
    }

    public void method_6033(float health) {
        field_6011.method_12778(HEALTH, Math.clamp(health, 0.0F, this.method_6063()));
    }

    public float method_6063() { return (float) this.method_26825(class_5134.field_23716); }

    public boolean method_29504() { return this.method_6032() <= 0.0F; }

    @Override
    public boolean method_5805() { return !this.method_31481() && this.method_6032() > 0.0F; }

    @Override
    public boolean method_5863() { return !this.method_31481(); }

    /** handleFallDamage: a point of damage per block fallen past the safe 3. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // The safe distance is fixed at 3 and no fall sound plays; the game takes both the safe
        // distance and a damage multiplier from attributes.
        int damage = class_3532.method_15384((fallDistance - 3.0F) * damageMultiplier);
        if (damage <= 0) {
            return false;
        }
        this.method_5643(damageSource, damage);
        return true;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source) || this.method_37908() == null || this.method_37908().field_9236 || this.method_29504()) {
            return false;
        }
        // The raw amount comes off health: unlike the game, no armor, shield, effects or hurt
        // cooldown apply, so every accepted hit lands in full.
        this.method_6033(this.method_6032() - amount);
        this.field_6235 = 10;
        if (this.method_29504()) {
            class_3414 death = this.method_6002();
            if (death != null) {
                this.method_5783(death, 1.0F, 1.0F);
            }
            this.method_6078(source);
        } else {
            this.method_6013(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        if (!this.method_31481() && !this.dead) {
            // Unlike the game, no loot, experience or dying pose follow; only the flag and status
            // 3 are set.
            this.dead = true;
            if (!this.method_37908().field_9236) {
                this.method_37908().method_8421(this, (byte) 3);
            }
        }
    }

    /** handleStatus: 3 is the death the server sent; the client's copy dies too (players excepted). */
    @Override
    public void method_5711(byte status) {
        // Other status bytes are ignored here, whereas the game reacts to many.
        if (status == 3 && !(this instanceof class_1657)) {
            this.method_6078(this.method_37908().method_48963().generic());
        }
    }

    protected void method_6013(class_1282 source) {
        class_3414 hurt = this.method_6011(source);
        if (hurt != null) {
            this.method_5783(hurt, 1.0F, 1.0F);
        }
    }

    /**
     * Null in this stub, so damage and death are silent; the game returns generic hurt and death
     * sounds.
     */
    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    public void method_56078(class_3414 sound) {
        if (sound != null) {
            this.method_5783(sound, 1.0F, 1.0F);
        }
    }

    // ---- equipment ----

    public abstract Iterable<class_1799> method_5661();

    public abstract class_1799 method_6118(class_1304 slot);

    public abstract void method_5673(class_1304 slot, class_1799 stack);

    public abstract class_1306 method_6068();

    public class_1799 method_6047() { return this.method_6118(class_1304.field_6173); }

    public class_1799 method_6079() { return this.method_6118(class_1304.field_6171); }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? this.method_6047() : this.method_6079();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    /**
     * Empty here; the game sends a pickup animation to nearby players from the server.
     */
    public void method_6103(class_1297 item, int count) {
    }

    public void method_29499(class_1542 item) {
    }

    // ---- movement ----

    @Override
    protected double method_7490() { return this.method_26825(class_5134.field_49078); }

    protected float method_6106() {
        // Reads only the attribute; the game also scales by the block's jump multiplier and adds
        // jump boost.
        return (float) this.method_26825(class_5134.field_23728);
    }

    public void method_6043() {
        float jump = this.method_6106();
        if (jump <= 1.0E-5F) {
            return;
        }
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352, Math.max(jump, v.field_1351), v.field_1350);
        if (this.method_5624()) {
            float yawRad = this.method_36454() * (float) (Math.PI / 180.0);
            this.method_45319(new class_243(-Math.sin(yawRad) * 0.2, 0.0, Math.cos(yawRad) * 0.2));
        }
        this.field_6007 = true;
    }

    @Override
    public void method_5728(boolean sprinting) {
        // No sprint speed modifier is added, unlike the game.
        super.method_5728(sprinting);
    }

    public void method_6100(boolean jumping) { this.field_6282 = jumping; }

    public float method_6029() { return (float) this.method_26825(class_5134.field_23719); }

    public float method_49484() { return 0.02F; }

    private float getMovementSpeed(float slipperiness) {
        return this.method_24828() ? this.method_6029() * (0.21600002F / (slipperiness * slipperiness * slipperiness)) : this.method_49484();
    }

    public class_243 method_26318(class_243 movementInput, float slipperiness) {
        this.method_5724(this.getMovementSpeed(slipperiness), movementInput);
        this.method_5784(class_1313.field_6308, this.method_18798());
        return this.method_18798();
    }

    /** Slipperiness of the block under the entity; every block counts as a plain 0.6. */
    protected float slipperinessAt(class_2338 pos) {
        return 0.6F;
    }

    public void method_6091(class_243 movementInput) {
        if (!this.method_5787()) {
            return;
        }
        // Only plain land and air movement; the game also handles water, lava, gliding and
        // climbing.
        double gravity = this.method_57372();
        class_2338 blockPos = this.method_23314();
        float slipperiness = this.slipperinessAt(blockPos);
        float drag = this.method_24828() ? slipperiness * 0.91F : 0.91F;
        class_243 v = this.method_26318(movementInput, slipperiness);
        double y = v.field_1351 - gravity;
        this.method_18800(v.field_1352 * drag, y * 0.98F, v.field_1350 * drag);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_6007();
    }

    public void method_6007() {
        if (this.jumpingCooldown > 0) {
            this.jumpingCooldown--;
        }
        class_243 v = this.method_18798();
        double vx = Math.abs(v.field_1352) < 0.003 ? 0.0 : v.field_1352;
        double vy = Math.abs(v.field_1351) < 0.003 ? 0.0 : v.field_1351;
        double vz = Math.abs(v.field_1350) < 0.003 ? 0.0 : v.field_1350;
        this.method_18800(vx, vy, vz);
        if (this.field_6282 && this.method_24828() && this.jumpingCooldown == 0) {
            this.method_6043();
            this.jumpingCooldown = 10;
        }
        this.field_6212 *= 0.98F;
        this.field_6250 *= 0.98F;
        class_238 before = this.method_5829();
        this.method_6091(new class_243(this.field_6212, this.field_6227, this.field_6250));
        if (this.field_6261 > 0) {
            this.field_6261--;
            this.method_6035(before, this.method_5829());
        }
    }

    // ---- riptide ----

    public boolean method_6123() { return field_6011.method_12789(USING_RIPTIDE); }

    public void method_40126(int riptideTicks, float riptideAttackDamage, class_1799 stack) {
        this.field_6261 = riptideTicks;
        this.field_6215 = riptideAttackDamage;
        this.field_42108 = stack;
        if (!this.method_37908().field_9236) {
            field_6011.method_12778(USING_RIPTIDE, true);
        }
    }

    protected void method_6035(class_238 a, class_238 b) {
        class_238 box = new class_238(Math.min(a.field_1323, b.field_1323), Math.min(a.field_1322, b.field_1322), Math.min(a.field_1321, b.field_1321),
                Math.max(a.field_1320, b.field_1320), Math.max(a.field_1325, b.field_1325), Math.max(a.field_1324, b.field_1324));
        @SuppressWarnings("unchecked")
        List<class_1297> list = this.method_37908().method_8335(this, box);
        if (!list.isEmpty()) {
            for (class_1297 entity : list) {
                if (entity instanceof class_1309) {
                    this.method_5997(entity);
                    this.field_6261 = 0;
                    this.method_18799(this.method_18798().method_1021(-0.2));
                    break;
                }
            }
        } else if (this.field_5976) {
            this.field_6261 = 0;
        }
        if (!this.method_37908().field_9236 && this.field_6261 <= 0) {
            field_6011.method_12778(USING_RIPTIDE, false);
            this.field_6215 = 0.0F;
            this.field_42108 = class_1799.field_8037;
        }
    }

    protected void method_5997(class_1297 target) {
    }
}
