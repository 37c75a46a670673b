/*
 * Fixed table of bullet kinds. Each kind carries a texture name, ammo capacity, hold and click
 * cooldowns and a damage value, read through the getters; AMMO is all zeros.
 */
package net.bralebex.neonwhite.entities.enums;

import net.minecraft.class_2960;

public enum BulletTypes {
    AMMO           ("ammo",            0,  0, 0, 0f),
    ELEVATE        ("elevate_bullet",  9,  4, 2, 3f),
    GODSPEED       ("godspeed_bullet", 4,  6, 4, 9f),
    PURIFY         ("purify_bullet",   35, 2, 2, 3f),
    STOMP          ("stomp_bullet",    30, 1, 1, 3f),
    FIREBALL       ("fireball_bullet", 3,  6, 6, 3f),
    DOMINION       ("rocket",          4,  6, 3, 0f)
    ;

    private final String texture;
    private final int maxAmmo;
    private final int holdCooldown;
    private final int clickCooldown;
    private final float damage;

    BulletTypes(String texture, int maxAmmo, int holdCooldown, int clickCooldown, float damage) {
        this.texture = texture;
        this.maxAmmo = maxAmmo;
        this.holdCooldown = holdCooldown;
        this.clickCooldown = clickCooldown;
        this.damage = damage;
    }

    public class_2960 getTexture() {
            // Builds a new identifier in the neon-white namespace on each call, e.g. GODSPEED
            // gives textures/entity/bullet/godspeed_bullet.png.
            return class_2960.method_60655("neon-white", "textures/entity/bullet/" + texture + ".png");
    }

    public int getMaxAmmo() {
        return maxAmmo;
    }

    public int getHoldCooldown() {
        return holdCooldown;
    }

    public int getClickCooldown() {
        return clickCooldown;
    }

    public float getDamage() {
        return damage;
    }
}
