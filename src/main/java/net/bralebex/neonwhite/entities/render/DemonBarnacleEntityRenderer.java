/*
 * Client-only GeckoLib renderer for DemonBarnacleEntity with an auto-glowing layer and a single
 * render type built from its texture. While the entity is damaged and near enough, it draws a bold
 * two-colour glyph bar in place of the name tag: method_3921 decides whether a label appears and
 * method_3926 swaps in the text from buildHealthBar. renderCube rebuilds each quad in pose space.
 * For mirrored cubes it computes its own outward normals and skips some faces; other cubes use the
 * stored normals with GeckoLib's flat-cube fix.
 */
package net.bralebex.neonwhite.entities.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.DemonBarnacleEntity;
import net.bralebex.neonwhite.entities.model.DemonBarnacleModel;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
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
 * Renderer for {@link DemonBarnacleEntity}.
 * <p>
 * Responsibilities:
 * <ul>
 *     <li>Provide custom normal handling to avoid lighting inversion.</li>
 *     <li>Add emissive (auto-glow) layer.</li>
 *     <li>Display a two-color health bar in the name tag region.</li>
 * </ul>
 */
@Environment(value= EnvType.CLIENT)
public class DemonBarnacleEntityRenderer extends GeoEntityRenderer<DemonBarnacleEntity> {

    /**
     * @param context Entity renderer context.
     */
    public DemonBarnacleEntityRenderer(class_5617.class_5618 context) {
        super(context, new DemonBarnacleModel());
        addRenderLayer(new AutoGlowingGeoLayer(this));
    }

    /**
     * Use the same render type for all model quads, built from the entity texture.
     */
    @Nullable
    @Override
    public class_1921 getRenderType(DemonBarnacleEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The texture comes from this renderer's method_3931 lookup, so the texture argument
        // passed in is ignored.
        return class_1921.method_23578(this.method_3931(animatable));
    }

    /**
     * Show the health bar label only when damaged, within name render distance, with the HUD enabled,
     * when visible to the local player and without passengers.
     */
    @Override
    public boolean method_3921(DemonBarnacleEntity animatable) {
        // Full health hides the bar, for example 20 of 20 returns false here, and so does health
        // above the maximum.
        if (animatable.method_6032() >= animatable.method_6063()) return false;
        double cutoff = this.getNameRenderCutoffDistance(animatable);
        // The distance is compared against the cutoff squared, so a cutoff of 64 gives a threshold
        // of 4096.
        if (this.field_4676.method_23168(animatable) >= cutoff * cutoff) return false;

        class_310 minecraft = class_310.method_1551();
        // The label is shown only if method_1498 is true and both the method_5756 check against
        // the local player and the method_5782 check are false.
        return class_310.method_1498() && !animatable.method_5756(minecraft.field_1724) && !animatable.method_5782();
    }

    /**
     * Render a segmented health bar string in the name tag area.
     */
    @Override
    protected void method_3926(DemonBarnacleEntity entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta) {
        class_2561 bar = buildHealthBar(entity);
        // The incoming text is discarded, so even a custom name is replaced by the bar.
        super.method_3926(entity, bar, matrices, vertexConsumers, light, tickDelta);
    }

    /**
     * Build a two-color health bar: filled (currentHealth) + missing (maxHealth - currentHealth).
     */
    private static class_2561 buildHealthBar(DemonBarnacleEntity entity) {
        StringBuilder filled = new StringBuilder();
        StringBuilder missing = new StringBuilder();

        float currentHealth = entity.method_6032();
        float maxHealth = entity.method_6063();
        // The cast truncates, so 7.6 health gives 7 filled glyphs.
        int fill = (int) currentHealth;
        // The missing count is the truncated maximum minus fill; with a maximum of 20.0 and health
        // 7.6 that gives 13, for 20 glyphs in all.
        int empty = (int) maxHealth - fill;

        // String.repeat throws on a negative count, so both counts are clamped to zero; health
        // above the maximum would otherwise make empty negative.
        filled.append("▌".repeat(Math.max(0, fill)));
        missing.append("▌".repeat(Math.max(0, empty)));

        class_5250 filledText = class_2561.method_43470(filled.toString())
                .method_10862(class_2583.field_24360.method_10982(true).method_36139(-1)); // white
        class_5250 missingText = class_2561.method_43470(missing.toString())
                .method_10862(class_2583.field_24360.method_10982(true).method_36139(-16777216)); // black
        // The missing segment is appended after the filled one, so the bar reads full glyphs first
        // and empty ones last.
        return filledText.method_10852(missingText);
    }

    /**
     * Custom cube quad rendering:
     * - Corrects normal orientation for mirrored or flat cubes.
     * - Uses the transformed vertex centroid as the inward point for inverted geometry.
     */
    public void renderCube(class_4587 poseStack, GeoCube cube, class_4588 buffer, int packedLight, int packedOverlay, int colour) {
        // The order matters: moving to the pivot, rotating, then moving back makes the cube rotate
        // about its pivot rather than the origin.
        RenderUtil.translateToPivotPoint(poseStack, cube);
        RenderUtil.rotateMatrixAroundCube(poseStack, cube);
        RenderUtil.translateAwayFromPivotPoint(poseStack, cube);

        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix3f normalMatrix = entry.method_23762();
        // The pose matrix is used for every vertex position, while normalMatrix is read only on
        // the non-mirrored path.
        Matrix4f poseMatrix = new Matrix4f(entry.method_23761());
        // A negative product means an odd number of negative dimensions, that is a mirrored cube.
        // For example (-2,1,1) gives -2 and counts as inverted, (-2,-1,1) gives 2 and does not,
        // and a zero dimension gives 0 and takes the flat-cube path.
        boolean invertedGeometry = cube.size().field_1352 * cube.size().field_1351 * cube.size().field_1350 < 0;
        Vector3f cubeCentre = new Vector3f();

        // The centroid of all transformed vertices serves as the inside point for orienting
        // normals. Shared corners are counted once per quad, and the count guard leaves the centre
        // at the origin if every quad is null.
        if (invertedGeometry) {
            int count = 0;
            for (GeoQuad quad : cube.quads()) {
                if (quad == null) continue;
                for (GeoVertex vertex : quad.vertices()) {
                    Vector3f position = vertex.position();
                    Vector4f pos = poseMatrix.transform(new Vector4f(position.x(), position.y(), position.z(), 1));
                    cubeCentre.add(pos.x(), pos.y(), pos.z());
                    count++;
                }
            }
            if (count > 0) cubeCentre.div(count);
        }

        for (GeoQuad quad : cube.quads()) {
            if (quad == null) continue;

            GeoVertex[] vertices = quad.vertices();
            Vector3f quadCentre = new Vector3f();
            Vector3f[] transformed = new Vector3f[vertices.length];

            for (int i = 0; i < vertices.length; i++) {
                Vector3f position = vertices[i].position();
                Vector4f pos = poseMatrix.transform(new Vector4f(position.x(), position.y(), position.z(), 1));
                transformed[i] = new Vector3f(pos.x(), pos.y(), pos.z());
                quadCentre.add(transformed[i]);
            }
            quadCentre.div(vertices.length);

            Vector3f normal;
            if (invertedGeometry) {
                Vector3f edge1 = new Vector3f(transformed[1]).sub(transformed[0]);
                Vector3f edge2 = new Vector3f(transformed[2]).sub(transformed[0]);
                // The cross product of two edges from vertex 0 needs at least three vertices per
                // quad, and its direction depends on winding, which mirroring can reverse.
                normal = edge1.cross(edge2);

                Vector3f toQuad = new Vector3f(quadCentre).sub(cubeCentre);
                // The normal is flipped to point away from the cube centroid, which makes it
                // outward regardless of winding.
                if (normal.dot(toQuad) < 0) normal.negate();
                // A face whose outward normal points along the origin-to-quad vector is skipped.
                // For example, a quad centred at (0,0,-5) is dropped when its normal is (0,0,-1),
                // because the dot product is 5, and kept when it is (0,0,1), because the dot
                // product is -5.
                if (normal.dot(quadCentre) > 0) continue;

                // Normalised to remove the cross product's length.
                normal = new Vector3f(normal).normalize();
            } else {
                normal = normalMatrix.transform(new Vector3f(quad.normal()));
                // Non-mirrored cubes keep their stored normal rotated by the normal matrix;
                // RenderUtil.fixInvertedFlatCube then adjusts it in place for flat cubes.
                RenderUtil.fixInvertedFlatCube(cube, normal);
            }

            for (int vertIndex = 0; vertIndex < vertices.length; vertIndex++) {
                Vector3f pos = transformed[vertIndex];
                GeoVertex vertex = vertices[vertIndex];
                // Positions are already in pose space, so no matrix is passed here, and every
                // vertex of the quad gets the same normal.
                buffer.method_23919(pos.x(), pos.y(), pos.z(), colour, vertex.texU(), vertex.texV(),
                        packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
            }
        }
    }
}
