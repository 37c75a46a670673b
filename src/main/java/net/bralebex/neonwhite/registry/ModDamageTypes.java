/*
 * Holds the key for the bullet damage type. of() builds a class_1282 by resolving a key through
 * the given world's method_30349 lookup and attaching the source and attacker entities.
 */
package net.bralebex.neonwhite.registry;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class ModDamageTypes {
    public static final class_5321<class_8110> BULLET_DAMAGE = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("neon-white", "bullet_damage_type"));

    public static void init() {}

    public static class_1282 of(class_1937 world, class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(key), source, attacker);
    }
}
