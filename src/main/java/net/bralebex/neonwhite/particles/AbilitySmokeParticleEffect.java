/*
 * Describes one smoke-particle spawn as a color vector and a scale. CODEC reads and writes them
 * under the keys color and scale, PACKET_CODEC sends them as color then scale, and both rebuild
 * the object through the Vector3f constructor. method_10295 names ModParticles.ABILITY_SMOKE as
 * the particle type this data belongs to.
 */
package net.bralebex.neonwhite.particles;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.bralebex.neonwhite.registry.ModParticles;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_5699;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

public class AbilitySmokeParticleEffect implements class_2394 {

    /**
     * Both keys go through fieldOf, so neither may be left out when decoding.
     */
    public static final MapCodec<AbilitySmokeParticleEffect> CODEC = RecordCodecBuilder.mapCodec(
            (instance) -> instance.group(
                            class_5699.field_40723.fieldOf("color").forGetter(AbilitySmokeParticleEffect::getColor),
                            Codec.FLOAT.fieldOf("scale").forGetter(AbilitySmokeParticleEffect::getScale)
                    )
                    .apply(instance, AbilitySmokeParticleEffect::new)
    );

    public static final class_9139<class_9129, AbilitySmokeParticleEffect> PACKET_CODEC = class_9139.method_56435(
            class_9135.field_48558, AbilitySmokeParticleEffect::getColor,
            class_9135.field_48552, AbilitySmokeParticleEffect::getScale,
            AbilitySmokeParticleEffect::new
    );

    private final Vector3f color;
    private final float scale;

    public AbilitySmokeParticleEffect(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    /**
     * Convenience form: (1f, 0.5f, 0f, 2f) packs the channels into a new Vector3f (1, 0.5, 0) with
     * scale 2.
     */
    public AbilitySmokeParticleEffect(float r, float g, float b, float scale) {
        this(new Vector3f(r, g, b), scale);
    }

    /**
     * Returns the stored vector itself; the particle factory reads its x, y and z as red, green
     * and blue.
     */
    public Vector3f getColor() {
        return this.color;
    }

    public float getScale() { return this.scale; }

    @Override
    public class_2396<?> method_10295() {
        return ModParticles.ABILITY_SMOKE;
    }
}
