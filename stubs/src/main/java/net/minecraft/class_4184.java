// Stand-in for Minecraft's client/render/Camera: position and rotation taken from the focused entity.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();
    private final Vector3f horizontalPlane = new Vector3f(0.0f, 0.0f, -1.0f);
    private float yaw;
    private float pitch;
    private class_1297 focusedEntity;
    private boolean ready;
    private boolean thirdPerson;

    /**
     * The area argument is ignored here; the game's camera keeps it to pull the third-person view
     * in front of blocks.
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.ready = true;
        this.focusedEntity = focusedEntity;
        this.thirdPerson = thirdPerson;
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        method_19327(focusedEntity.method_5836(tickDelta));
        if (thirdPerson) {
            if (inverseView) {
                method_19325(this.yaw + 180.0f, -this.pitch);
            }
            // Four blocks back along the view (no clipping against blocks here).
            Vector3f back = new Vector3f(0.0f, 0.0f, 4.0f).rotate(this.rotation);
            method_19327(this.pos.method_1031(back.x(), back.y(), back.z()));
        }
    }

    protected void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.rotation.rotationYXZ((float) Math.PI - yaw * ((float) Math.PI / 180.0f), -pitch * ((float) Math.PI / 180.0f), 0.0f);
        this.horizontalPlane.set(0.0f, 0.0f, 1.0f).rotate(this.rotation);
    }

    protected void method_19327(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_19326() {
        return pos;
    }

    public Quaternionf method_23767() {
        return rotation;
    }

    public class_1297 method_19331() {
        return focusedEntity;
    }

    public boolean method_19333() {
        return thirdPerson;
    }
}
