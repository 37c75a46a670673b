// Stand-in for Minecraft's client/particle/ParticleTextureSheet: the group a particle is drawn with.
package net.minecraft;

public interface class_3999 {
    class_3999 field_17827 = named("TERRAIN_SHEET");
    class_3999 field_17829 = named("PARTICLE_SHEET_TRANSLUCENT");

    private static class_3999 named(String name) {
        return new class_3999() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
