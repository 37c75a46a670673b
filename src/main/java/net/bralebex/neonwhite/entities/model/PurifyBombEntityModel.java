/*
 * Client-side GeckoLib model for the purify bomb, naming fixed geometry, texture and animation
 * paths in the neon-white namespace.
 */
package net.bralebex.neonwhite.entities.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class PurifyBombEntityModel extends GeoModel<PurifyBombEntity> {
    @Override
    public class_2960 getModelResource(PurifyBombEntity purifyBombEntity) {
        return class_2960.method_60655("neon-white", "geo/purify_bomb.geo.json");
    }

    @Override
    public class_2960 getTextureResource(PurifyBombEntity purifyBombEntity) {
        return class_2960.method_60655("neon-white", "textures/entity/purify_bomb.png");
    }

    @Override
    public class_2960 getAnimationResource(PurifyBombEntity purifyBombEntity) {
        // The bomb's controller asks for an animation named "idle", which GeckoLib resolves from
        // this file.
        return class_2960.method_60655("neon-white", "animations/purify_bomb.animation.json");
    }
}
