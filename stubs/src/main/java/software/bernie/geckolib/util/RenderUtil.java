// Stand-in for GeckoLib's RenderUtil: pose-stack helpers for cube/bone pivots and rotations, and a flat-cube normal fix.
package software.bernie.geckolib.util;

import net.minecraft.class_243;
import net.minecraft.class_4587;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;

public final class RenderUtil {
    private RenderUtil() {
    }

    /** Moves the pose to the cube's pivot (pivots are in model pixels, 16 to a block). */
    public static void translateToPivotPoint(class_4587 poseStack, GeoCube cube) {
        class_243 pivot = cube.pivot();
        poseStack.method_46416((float) pivot.field_1352 / 16f, (float) pivot.field_1351 / 16f, (float) pivot.field_1350 / 16f);
    }

    public static void translateAwayFromPivotPoint(class_4587 poseStack, GeoCube cube) {
        class_243 pivot = cube.pivot();
        poseStack.method_46416(-(float) pivot.field_1352 / 16f, -(float) pivot.field_1351 / 16f, -(float) pivot.field_1350 / 16f);
    }

    /** Applies the cube's rotation (radians) in Z, Y, X order. */
    public static void rotateMatrixAroundCube(class_4587 poseStack, GeoCube cube) {
        class_243 rotation = cube.rotation();
        rotateZYX(poseStack, (float) rotation.field_1352, (float) rotation.field_1351, (float) rotation.field_1350);
    }

    /** Turns the pose so the bone's cubes and children are drawn rotated about its pivot. */
    public static void prepMatrixForBone(class_4587 poseStack, GeoBone bone) {
        poseStack.method_46416(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
        rotateZYX(poseStack, bone.getRotX(), bone.getRotY(), bone.getRotZ());
        poseStack.method_46416(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
    }

    private static void rotateZYX(class_4587 poseStack, float x, float y, float z) {
        if (z != 0) {
            poseStack.method_22907(new Quaternionf().rotationZ(z));
        }
        if (y != 0) {
            poseStack.method_22907(new Quaternionf().rotationY(y));
        }
        if (x != 0) {
            poseStack.method_22907(new Quaternionf().rotationX(x));
        }
    }

    /**
     * A cube that is flat on some axis has both faces along that axis sharing one plane, so a
     * normal pointing the negative way along an axis where the cube has no depth across it is
     * turned around to face the positive way.
     */
    public static void fixInvertedFlatCube(GeoCube cube, Vector3f normal) {
        class_243 size = cube.size();
        if (normal.x() < 0 && (size.field_1351 == 0 || size.field_1350 == 0)) {
            normal.mul(-1, 1, 1);
        }
        if (normal.y() < 0 && (size.field_1352 == 0 || size.field_1350 == 0)) {
            normal.mul(1, -1, 1);
        }
        if (normal.z() < 0 && (size.field_1352 == 0 || size.field_1351 == 0)) {
            normal.mul(1, 1, -1);
        }
    }
}
