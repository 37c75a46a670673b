// Stand-in for GeckoLib's GeoEntity: an animatable Minecraft entity, animated by its age in ticks.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object object) {
        return ((class_1297) this).field_6012;
    }
}
