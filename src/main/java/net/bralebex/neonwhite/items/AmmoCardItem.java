/*
 * A card that only carries the AMMO bullet type and a pickup sound: shooting spawns nothing and no
 * ability particles appear.
 */
package net.bralebex.neonwhite.items;

import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public class AmmoCardItem extends AbstractCardItem {

    public AmmoCardItem(class_1792.class_1793 settings) {
        super(settings);
        cardType = BulletTypes.AMMO;

        equipSound = ModSounds.AMMO_COLLECT_EVENT;
    }

    @Override
    protected void actuallyShoot(class_1937 world, class_1657 player) {
        return;
    }

    @Override
    boolean activateSpecialAbility(class_1937 world, class_1657 user) {
        // Returning false means a right-click never removes a copy of this card.
        return false;
    }

    @Override
    void createSpecialAbilityParticles(class_3218 world, class_1657 user) {
        return;
    }

}
