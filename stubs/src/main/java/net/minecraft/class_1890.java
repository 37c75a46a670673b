// Stand-in for Minecraft's enchantment/EnchantmentHelper: with no enchantments modelled, damage passes through unchanged.
package net.minecraft;

public class class_1890 {
    /** getDamage: the base damage (no enchantment changes it). */
    public static float method_60120(class_3218 world, class_1799 stack, class_1297 target, class_1282 damageSource, float baseDamage) {
        return baseDamage;
    }

    /** onTargetDamaged: no enchantment reacts to the hit. */
    public static void method_60619(class_3218 world, class_1297 target, class_1282 damageSource, class_1799 weapon) {
    }
}
