/*
 * Client-side GeckoLib model giving the grapple end fixed geometry and texture paths in the
 * neon-white namespace.
 */
package net.bralebex.neonwhite.entities.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.GrappleEndEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class GrappleEndModel extends GeoModel<GrappleEndEntity> {
    @Override
    public class_2960 getModelResource(GrappleEndEntity grappleEndEntity) {
        return class_2960.method_60655("neon-white", "geo/grapple_end.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GrappleEndEntity grappleEndEntity) {
        return class_2960.method_60655("neon-white", "textures/entity/grapple_end.png");
    }

    @Override
    public class_2960 getAnimationResource(GrappleEndEntity grappleEndEntity) {
        // Returns null instead of a path, so no animation file is named for this entity.
        return null;
    }
}
