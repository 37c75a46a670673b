package net.bralebex.neonwhite.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side render state for the held neon card's first-person view.
 */
@Environment(EnvType.CLIENT)
public final class HeldCardRenderState {
  /** Equip progress of the held card. */
  public static float equipProgress = 0.0F;

  /**
   * Static holder only; never instantiated.
   */
  private HeldCardRenderState() {}
}
