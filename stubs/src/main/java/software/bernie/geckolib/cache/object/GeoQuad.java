// Stand-in for GeckoLib's GeoQuad: one face of a baked cube, its vertices and model-space normal.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoQuad(GeoVertex[] vertices, Vector3f normal) {
}
