// Stand-in for Minecraft's client/texture/Sprite: a named rectangle of a texture atlas (UV bounds).
package net.minecraft;

public class class_1058 {
    private final class_2960 atlasId;
    private final class_2960 id;
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    public class_1058(class_2960 atlasId, class_2960 id, float minU, float maxU, float minV, float maxV) {
        this.atlasId = atlasId;
        this.id = id;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public class_2960 method_45852() {
        return atlasId;
    }

    public class_2960 id() {
        return id;
    }

    public float method_4594() {
        return minU;
    }

    public float method_4577() {
        return maxU;
    }

    public float method_4593() {
        return minV;
    }

    public float method_4575() {
        return maxV;
    }

    /** getFrameU: atlas U for a 0..1 offset inside this sprite. */
    public float method_4580(float frame) {
        return minU + (maxU - minU) * frame;
    }

    public float method_4570(float frame) {
        return minV + (maxV - minV) * frame;
    }

    @Override
    public String toString() {
        return "Sprite[" + id + " in " + atlasId + "]";
    }
}
