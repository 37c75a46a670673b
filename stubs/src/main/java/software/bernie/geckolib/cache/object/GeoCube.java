// Stand-in for GeckoLib's GeoCube: a baked cube; pivot in model pixels, rotation in radians, size in pixels.
package software.bernie.geckolib.cache.object;

import net.minecraft.class_243;

/**
 * Has no inflate or mirror fields, unlike GeckoLib's GeoCube.
 */
public record GeoCube(GeoQuad[] quads, class_243 pivot, class_243 rotation, class_243 size) {
}
