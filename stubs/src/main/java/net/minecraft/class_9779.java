// Stand-in for Minecraft's client/render/RenderTickCounter: frame timing in ticks (20 per second).
package net.minecraft;

public class class_9779 {
    private final float tickTime;
    private long prevTimeMillis;
    private float lastFrameDuration;
    private float tickDelta;

    public class_9779(float tps, long timeMillis) {
        this.tickTime = 1000.0f / tps;
        this.prevTimeMillis = timeMillis;
    }

    /** beginRenderTick: advances the clock and returns how many whole ticks passed. */
    public int method_1658(long timeMillis) {
        lastFrameDuration = (timeMillis - prevTimeMillis) / tickTime;
        prevTimeMillis = timeMillis;
        tickDelta += lastFrameDuration;
        int ticks = (int) tickDelta;
        tickDelta -= ticks;
        return ticks;
    }

    public float method_60636() {
        return lastFrameDuration;
    }

    /**
     * Ignores the flag; Minecraft's result also checks tick freezing.
     */
    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
