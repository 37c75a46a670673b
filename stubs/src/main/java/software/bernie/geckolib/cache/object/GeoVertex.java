// Stand-in for GeckoLib's GeoVertex: one baked vertex, position in blocks plus texture coordinates.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

public record GeoVertex(Vector3f position, float texU, float texV) {
}
