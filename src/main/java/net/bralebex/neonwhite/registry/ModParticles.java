/*
 * Declares the mod's particle types and registers each one under the neon-white namespace. The
 * simple types carry no parameters. ABILITY_SMOKE is a complex type whose parameters are encoded
 * by AbilitySmokeParticleEffect's CODEC and its PACKET_CODEC. The constants are created when the
 * class loads, but they can only be found by identifier after init has registered them.
 */
package net.bralebex.neonwhite.registry;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.bralebex.neonwhite.particles.AbilitySmokeParticleEffect;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    /**
     * The boolean passed to FabricParticleTypes is its alwaysSpawn flag. Seven simple types and
     * ABILITY_SMOKE set it to true; BARNACLE_DEATH, BULLET_HIT and SPLASH use the no-argument
     * overload.
     */
    public static final class_2400 BARNACLE_DEATH = FabricParticleTypes.simple();
    public static final class_2400 BULLET_HIT = FabricParticleTypes.simple();
    public static final class_2400 EXIT_GATE_UNLOCK = FabricParticleTypes.simple(true);
    public static final class_2400 PARRY = FabricParticleTypes.simple(true);
    public static final class_2400 POP = FabricParticleTypes.simple(true);
    public static final class_2400 PURIFY_EXPLOSION = FabricParticleTypes.simple(true);
    public static final class_2400 PURIFY_GLOW = FabricParticleTypes.simple(true);
    public static final class_2400 ROCKET_EXPLOSION = FabricParticleTypes.simple(true);
    public static final class_2400 ROCKET_TRAIL = FabricParticleTypes.simple(true);
    public static final class_2400 SPLASH = FabricParticleTypes.simple();
    public static final class_2396<AbilitySmokeParticleEffect> ABILITY_SMOKE = FabricParticleTypes.complex(
            true,
            AbilitySmokeParticleEffect.CODEC,
            AbilitySmokeParticleEffect.PACKET_CODEC
    );

    public static void init() {
        // Each identifier's path is the lowercase form of its constant's name. A new particle type
        // needs both a constant above and its own registration line here.
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "barnacle_death"), BARNACLE_DEATH);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "bullet_hit"), BULLET_HIT);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "purify_explosion"), PURIFY_EXPLOSION);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "purify_glow"), PURIFY_GLOW);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "splash"), SPLASH);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "rocket_explosion"), ROCKET_EXPLOSION);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "rocket_trail"), ROCKET_TRAIL);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "pop"), POP);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "exit_gate_unlock"), EXIT_GATE_UNLOCK);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "parry"), PARRY);
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("neon-white", "ability_smoke"), ABILITY_SMOKE);
    }
}
