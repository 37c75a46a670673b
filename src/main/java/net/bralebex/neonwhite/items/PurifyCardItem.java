/*
 * A card item whose shot is a single bullet with random spread, and whose ability throws a
 * PurifyBombEntity from the user. Both hooks override AbstractCardItem, and the instance particle
 * hook spawns nothing.
 */
package net.bralebex.neonwhite.items;

import net.bralebex.neonwhite.entities.BulletEntity;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class PurifyCardItem extends AbstractCardItem {
    public PurifyCardItem(class_1792.class_1793 settings) {
        super(settings);
        this.cardType = BulletTypes.PURIFY;
        this.abilitySound = ModSounds.ABILITY_PURIFY_EVENT;
        this.equipSound = ModSounds.EQUIP_PURIFY_EVENT;
        this.fireSound = ModSounds.FIRE_PURIFY_BULLET_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        BulletEntity bullet = new BulletEntity(ModEntities.BULLET, world, BulletTypes.PURIFY, player);
        class_243 forwardVector = player.method_5828(1);
        // The 6.0F last argument is the divergence, so each shot strays randomly from
        // forwardVector, unlike the 0 used by the Godspeed card.
        bullet.method_7485(forwardVector.field_1352, forwardVector.field_1351, forwardVector.field_1350, 3.0F, 6.0F);
        bullet.method_33574(player.method_33571().method_1031(0.0, -0.25, 0.0));
        bullet.method_36456(player.method_36454());
        bullet.method_36457(player.method_36455());
        world.method_8649(bullet);
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        // The bomb is created only when field_9236 is false, yet true is returned on both sides.
        if (!world.field_9236) {
            PurifyBombEntity bombEntity = new PurifyBombEntity(ModEntities.PURIFY_BOMB, world);
            bombEntity.method_7432(user);
            // The bomb starts 1.5 above the user's position, owned by the user, and is then
            // launched along the user's pitch and yaw with speed 1.5 and no divergence.
            bombEntity.method_5814(user.method_23317(), user.method_23318() + 1.5, user.method_23321());
            bombEntity.method_24919(user, user.method_36455(), user.method_36454(), 0F, 1.5F, 0F);
            world.method_8649(bombEntity);
        }
        return true;
    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) { }
}
