// Stand-in for Minecraft's world/explosion/ExplosionBehavior: decides whom an explosion hurts, how much, and how hard it pushes.
package net.minecraft;

public class class_5362 {
    /** shouldDamage */
    public boolean method_55504(class_1927 explosion, class_1297 entity) {
        return true;
    }

    /** calculateDamage: grows with closeness and exposure, scaled by the explosion's power. */
    public float calculateDamage(class_1927 explosion, class_1297 entity) {
        float reach = explosion.method_55107() * 2.0F;
        class_243 center = explosion.method_55109();
        double closeness = Math.sqrt(entity.method_5707(center)) / reach;
        double impact = (1.0 - closeness) * class_1927.method_17752(center, entity);
        return (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
    }

    /** knockbackModifier */
    public float getKnockbackModifier(class_1297 entity) {
        return 1.0F;
    }
}
