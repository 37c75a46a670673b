// Stand-in for GeckoLib's GeoBone: a named node of a baked model with a pivot, a rotation, cubes and child bones.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

public class GeoBone {
    private final String name;
    private final float pivotX;
    private final float pivotY;
    private final float pivotZ;
    private final float rotX;
    /**
     * Only the Y rotation can be set here. GeckoLib's GeoBone can also set the X and Z rotation,
     * position and scale.
     */
    private float rotY;
    private final float rotZ;
    private boolean rotationChanged;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();

    /** Pivot in model pixels, rotation in radians. */
    public GeoBone(String name, float pivotX, float pivotY, float pivotZ, float rotX, float rotY, float rotZ) {
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.rotX = rotX;
        this.rotY = rotY;
        this.rotZ = rotZ;
    }

    public String getName() {
        return this.name;
    }

    public float getPivotX() {
        return this.pivotX;
    }

    public float getPivotY() {
        return this.pivotY;
    }

    public float getPivotZ() {
        return this.pivotZ;
    }

    public float getRotX() {
        return this.rotX;
    }

    public float getRotY() {
        return this.rotY;
    }

    public float getRotZ() {
        return this.rotZ;
    }

    /** Yaw of the bone in radians. */
    public void setRotY(float rotY) {
        this.rotY = rotY;
        this.rotationChanged = true;
    }

    /** Whether the rotation was set since the last {@link #resetStateChanges()}. */
    public boolean hasRotationChanged() {
        return this.rotationChanged;
    }

    public void resetStateChanges() {
        this.rotationChanged = false;
    }

    public List<GeoBone> getChildBones() {
        return this.children;
    }

    public List<GeoCube> getCubes() {
        return this.cubes;
    }
}
