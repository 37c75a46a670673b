// Stand-in for Minecraft's client/world/ClientWorld: the client's copy of the world; draws particles and computes sky light.
package net.minecraft;

public class class_638 extends class_1937 {
    private int lightningTicksLeft;

    public class_638(class_5321<class_1937> registryKey, class_5455 registryManager) {
        super(true, registryKey, registryManager, 0L);
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // WorldRenderer.addParticle: the particle manager makes it through the type's factory.
        class_703 particle = class_310.method_1551().field_1713.method_3056(parameters, x, y, z, velocityX, velocityY, velocityZ);
        recordEvent(String.format("particle %s at %.2f %.2f %.2f velocity %.2f %.2f %.2f", parameters.method_10295(), x, y, z, velocityX, velocityY, velocityZ)
                + (particle == null ? "" : " made " + particle.getClass().getSimpleName() + " for " + particle.method_3082() + " ticks"));
    }

    /** getServer: the client world has no server. */
    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    /** getSkyAngle: 0 at noon, 0.5 at midnight, as a fraction of a turn. */
    public float method_30274(float tickDelta) {
        double dayFraction = ((method_8532() % 24000L) + tickDelta) / 24000.0 - 0.25;
        dayFraction -= Math.floor(dayFraction);
        double smoothed = 0.5 - Math.cos(dayFraction * Math.PI) / 2.0;
        return (float) ((dayFraction * 2.0 + smoothed) / 3.0);
    }

    /** getSkyBrightness: 1 at noon falling to 0.2 at night. */
    public float method_23783(float tickDelta) {
        float angle = method_30274(tickDelta);
        float light = 1.0F - (float) (Math.cos(angle * Math.PI * 2.0) * 2.0 + 0.2);
        light = Math.max(0.0F, Math.min(1.0F, light));
        // Unlike the game, rain and thunder do not dim this.
        light = 1.0F - light;
        return light * 0.8F + 0.2F;
    }

    /** getLightningTicksLeft: ticks of the current lightning flash. */
    public int method_23789() {
        return this.lightningTicksLeft;
    }

    /** setLightningTicksLeft */
    public void method_23788(int ticks) {
        this.lightningTicksLeft = ticks;
    }

    /** tickEntities: one client tick; a lightning flash fades by one tick. */
    public void method_18116() {
        if (lightningTicksLeft > 0) lightningTicksLeft--;
        tickWorld();
    }

    /** removeEntity */
    public void method_2945(int entityId, class_1297.class_5529 reason) {
        class_1297 entity = method_8469(entityId);
        if (entity != null) {
            entity.method_31745(reason);
        }
        removeEntity(entityId);
    }
}
