/*
 * Maps an integer sky type to the neon-mode sky tint, fog color, fog distance and sky texture,
 * each through a switch with the same cases: 2, 3 and 4 pick their own presets, and every other
 * value, including 0 and negatives, falls to the default set. The class is static and holds no
 * state, and each tint or fog call returns a newly allocated array, so a caller may modify it.
 */
package net.bralebex.neonwhite.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * Sky, fog and tint settings for neon mode, selected by sky type.
 */
@Environment(EnvType.CLIENT)
public final class NeonAtmosphere {
  /** Default neon-mode skybox. */
  private static final class_2960 NEON_SKY = class_2960.method_60655("neon-white", "textures/sky/neon_sky.png");

  private static final class_2960 NEON_DUSTY_SKY = class_2960.method_60655("neon-white", "textures/sky/neon_sky_dusty.png");

  private static final class_2960 NEON_STORMY_SKY = class_2960.method_60655("neon-white", "textures/sky/neon_sky_stormy.png");

  private static final class_2960 NEON_PURPLE_SKY = class_2960.method_60655("neon-white", "textures/sky/neon_sky_purple.png");

  /**
   * A single contrast factor that does not change with sky type.
   */
  public static final float CONTRAST = 0.25F;

  private NeonAtmosphere() {}

  /** Sky tint as RGB floats. */
  public static float[] tint(int skyType) {
    return switch (skyType) {
      case 2 -> new float[]{1.0F, 0.85F, 0.6F};
      case 3 -> new float[]{0.42F, 0.46F, 0.55F};
      case 4 -> new float[]{0.92F, 0.75F, 1.0F};
      default -> new float[]{0.75F, 0.9F, 1.0F};
    };
  }

  /** Solid fog color, RGB 0..255. */
  public static int[] fogColor(int skyType) {
    return switch (skyType) {
      case 2 -> new int[]{225, 189, 168};
      case 3 -> new int[]{43, 43, 43};
      case 4 -> new int[]{255, 153, 231};
      default -> new int[]{132, 202, 239};
    };
  }

  /** Fog distance as (start, end). */
  public static float[] fogDistance(int skyType) {
    // Both values lie between 0 and 1 with start below end; type 3 (0.18 to 0.45) gives the
    // nearest fog of the four presets.
    return switch (skyType) {
      case 2 -> new float[]{0.35F, 0.90F};
      case 3 -> new float[]{0.18F, 0.45F};
      case 4 -> new float[]{0.55F, 0.78F};
      default -> new float[]{0.75F, 1.0F};
    };
  }

  /**
   * Returns one of the four identifiers built once at class load, so no identifier is created per
   * call.
   */
  public static class_2960 skyTexture(int skyType) {
    return switch (skyType) {
      case 2 -> NEON_DUSTY_SKY;
      case 3 -> NEON_STORMY_SKY;
      case 4 -> NEON_PURPLE_SKY;
      default -> NEON_SKY;
    };
  }
}
