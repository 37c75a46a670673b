/*
 * Builds and registers five entity types during class initialization. Each uses a neon-white id,
 * the same class_1311.field_17715 category and its own pair of size values passed to method_17687.
 * init() then attaches default attributes to the two demon types only, so the bullet, purify bomb
 * and grapple end get none here.
 */
package net.bralebex.neonwhite.registry;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.DemonBalloonEntity;
import net.bralebex.neonwhite.entities.DemonBarnacleEntity;
import net.bralebex.neonwhite.entities.GrappleEndEntity;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntities {
    /**
     * Every type in this class passes its id path again to method_5905, so both names must change
     * together when a type is renamed.
     */
    public static final class_1299<BulletEntity> BULLET = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "bullet"),
            class_1299.class_1300.<BulletEntity>method_5903(BulletEntity::new, class_1311.field_17715).method_17687(0.35f, 0.35f).method_5905("bullet")
    );

    public static final class_1299<PurifyBombEntity> PURIFY_BOMB = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "purify_bomb"),
            class_1299.class_1300.<PurifyBombEntity>method_5903(PurifyBombEntity::new, class_1311.field_17715).method_17687(0.8f, 0.8f).method_5905("purify_bomb")
    );

    public static final class_1299<GrappleEndEntity> GRAPPLE_END = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "grapple_end"),
            class_1299.class_1300.<GrappleEndEntity>method_5903(GrappleEndEntity::new, class_1311.field_17715).method_17687(0.5f, 0.5f).method_5905("grapple_end")
    );

    public static final class_1299<DemonBalloonEntity> DEMON_BALLOON = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "demon_balloon"),
            class_1299.class_1300.<DemonBalloonEntity>method_5903(DemonBalloonEntity::new, class_1311.field_17715).method_17687(2f, 2.5f).method_5905("demon_balloon")
    );

    public static final class_1299<DemonBarnacleEntity> DEMON_BARNACLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "demon_barnacle"),
            class_1299.class_1300.<DemonBarnacleEntity>method_5903(DemonBarnacleEntity::new, class_1311.field_17715).method_17687(1.25f, 1.75f).method_5905("demon_barnacle")
    );

    /**
     * Entering init() first finishes class initialization, so DEMON_BALLOON and DEMON_BARNACLE are
     * already registered and non-null when their attributes are attached.
     */
    public static void init() {
        // Only the types listed here get default attributes, so a new demon type needs its own
        // line with its createAttributes().
        FabricDefaultAttributeRegistry.register(DEMON_BALLOON, DemonBalloonEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(DEMON_BARNACLE, DemonBarnacleEntity.createAttributes());
    }
}
