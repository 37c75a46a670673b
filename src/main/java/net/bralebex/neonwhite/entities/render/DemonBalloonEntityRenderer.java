package net.bralebex.neonwhite.entities.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.DemonBalloonEntity;
import net.bralebex.neonwhite.entities.model.DemonBalloonModel;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;
import software.bernie.geckolib.util.RenderUtil;

/**
 * Renderer for {@link DemonBalloonEntity}.
 * <p>
 * Adds an auto-glowing layer for emissive texture detail.
 */
@Environment(EnvType.CLIENT)
public class DemonBalloonEntityRenderer extends GeoEntityRenderer<DemonBalloonEntity> {

    /**
     * @param context Entity renderer context (provided by Minecraft / GeckoLib).
     */
    public DemonBalloonEntityRenderer(class_5617.class_5618 context) {
        super(context, new DemonBalloonModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }

    /**
     * Use the same render type for all model quads, built from the entity texture.
     *
     * @param animatable Entity instance.
     * @param texture Texture path (ignored).
     * @param bufferSource Current buffer source, or null.
     * @param partialTick Interpolation fraction.
     * @return Render layer for the entity texture.
     */
    @Nullable
    @Override
    public class_1921 getRenderType(DemonBalloonEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // Every quad shares one render type built from the entity texture, whatever texture is
        // passed in.
        return class_1921.method_23578(this.method_3931(animatable));
    }

    /**
     * Show the label only if the entity has a custom name.
     *
     * @param instance Entity instance.
     * @return True if the label should be rendered.
     */
    @Override
    public boolean method_3921(DemonBalloonEntity instance) {
        // The custom-name check comes first, so the superclass check only runs for named entities.
        return instance.method_16914() && super.method_3921(instance);
    }

    /**
     * Custom cube renderer to avoid inverting normals on flat / mirrored geometry.
     * Computes face normals and applies fixes to prevent lighting artifacts.
     */
    public void renderCube(class_4587 poseStack, GeoCube cube, class_4588 buffer, int packedLight, int packedOverlay, int colour) {
        // Pivot translate, rotate, then translate back: the cube rotates about its pivot, and
        // reordering moves it instead.
        RenderUtil.translateToPivotPoint(poseStack, cube);
        RenderUtil.rotateMatrixAroundCube(poseStack, cube);
        RenderUtil.translateAwayFromPivotPoint(poseStack, cube);

        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix3f normalMatrix = entry.method_23762();
        // Copied so transforming vertices never changes the pose stack's own matrix.
        Matrix4f poseMatrix = new Matrix4f(entry.method_23761());

        // A negative product means an odd number of negative size axes, i.e. mirrored geometry
        // whose winding, and so whose stored normals, point the wrong way. Example: size (2, -1,
        // 3) gives -6.
        boolean invertedGeometry = cube.size().field_1352 * cube.size().field_1351 * cube.size().field_1350 < 0;
        Vector3f cubeCentre = new Vector3f();

        // The centroid of all transformed vertices is used as an inward reference point; it is
        // only needed for mirrored cubes.
        if (invertedGeometry) {
            int count = 0;
            for (GeoQuad quad : cube.quads()) {
                if (quad == null) continue;
                for (GeoVertex vertex : quad.vertices()) {
                    Vector3f pos = vertex.position();
                    Vector4f transformed = poseMatrix.transform(new Vector4f(pos.x(), pos.y(), pos.z(), 1));
                    cubeCentre.add(transformed.x(), transformed.y(), transformed.z());
                    count++;
                }
            }
            // Guards the divide when every quad is null, leaving the centre at the origin.
            if (count > 0) cubeCentre.div(count);
        }

        for (GeoQuad quad : cube.quads()) {
            if (quad == null) continue;

            GeoVertex[] vertices = quad.vertices();
            Vector3f[] transformed = new Vector3f[vertices.length];
            Vector3f quadCentre = new Vector3f();

            for (int i = 0; i < vertices.length; i++) {
                Vector3f pos = vertices[i].position();
                Vector4f transformedPos = poseMatrix.transform(new Vector4f(pos.x(), pos.y(), pos.z(), 1));
                transformed[i] = new Vector3f(transformedPos.x(), transformedPos.y(), transformedPos.z());
                quadCentre.add(transformed[i]);
            }
            // Assumes every non-null quad has at least one vertex; an empty vertex array would
            // divide by zero and give NaN.
            quadCentre.div(vertices.length);

            Vector3f normal;
            if (invertedGeometry) {
                // Needs at least three vertices per quad to build two edges.
                Vector3f e1 = new Vector3f(transformed[1]).sub(transformed[0]);
                Vector3f e2 = new Vector3f(transformed[2]).sub(transformed[0]);
                Vector3f geoNormal = e1.cross(e2);

                Vector3f toFace = new Vector3f(quadCentre).sub(cubeCentre);
                // Turns the face normal to point away from the cube centre, whatever the winding.
                if (geoNormal.dot(toFace) < 0) geoNormal.negate();
                // Positions here are in view space, so an outward normal pointing the same way as
                // the face position faces away from the camera; such faces are dropped.
                if (geoNormal.dot(quadCentre) > 0) continue;
                // A kept face's outward normal already faces the camera side; normalised because
                // the cross product carries edge-length scale.
                normal = new Vector3f(geoNormal).normalize();
            } else {
                // Unmirrored cubes keep the stored quad normal, transformed by the pose's normal
                // matrix.
                normal = normalMatrix.transform(new Vector3f(quad.normal()));
                RenderUtil.fixInvertedFlatCube(cube, normal);
            }

            // Emit the quad's vertices.
            for (int i = 0; i < vertices.length; i++) {
                Vector3f pos = transformed[i];
                GeoVertex vertex = vertices[i];
                buffer.method_23919(pos.x(), pos.y(), pos.z(), colour,
                        vertex.texU(), vertex.texV(), packedOverlay, packedLight,
                        normal.x(), normal.y(), normal.z());
            }
        }
    }
}
