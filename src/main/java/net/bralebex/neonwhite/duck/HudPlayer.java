/*
 * Duck interface that lets client code ask a player for its HUD player entity in a given world.
 */
package net.bralebex.neonwhite.duck;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.HudPlayerEntity;
import net.minecraft.class_1937;

@Environment(EnvType.CLIENT)
public interface HudPlayer {
    HudPlayerEntity getHudPlayer(class_1937 world);
}
