/*
 * Client-side GeckoLib model that picks resources per bullet. DOMINION gets the rocket geometry
 * and every other type the shared bullet geometry. The texture follows the bullet's type, and all
 * types share one animation file.
 */
package net.bralebex.neonwhite.entities.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public class BulletEntityModel extends GeoModel<BulletEntity> {
    @Override
    public class_2960 getModelResource(BulletEntity bulletEntity) {
        if(bulletEntity.getBulletType() == BulletTypes.DOMINION)
            return class_2960.method_60655("neon-white", "geo/rocket.geo.json");
        else
            return class_2960.method_60655("neon-white", "geo/bullet.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BulletEntity bulletEntity) {
        // Delegates to BulletTypes.getTexture, so a type's texture name must match a PNG under
        // textures/entity/bullet.
        return bulletEntity.getBulletType().getTexture();
    }

    @Override
    public class_2960 getAnimationResource(BulletEntity bulletEntity) {
        return class_2960.method_60655("neon-white", "animations/bullet.animation.json");
    }
}
