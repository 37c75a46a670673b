package net.bralebex.neonwhite.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;
import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the world-contrast post-effect chain and hands it the contrast factor through the
 * {@code NeonContrast} uniform.
 */
@Environment(EnvType.CLIENT)
public final class NeonPostProcessor {
  private static final Logger LOGGER = LoggerFactory.getLogger("neon-white/post");
  private static final class_2960 CHAIN = class_2960.method_60655("neon-white", "shaders/post/neon_contrast.json");

  /**
   * Created lazily on first use and reused until a failure or reload.
   */
  private static class_279 processor;
  /**
   * -1 guarantees the first real framebuffer size differs from the cached one.
   */
  private static int width = -1;
  private static int height = -1;
  /** Set after a failure; the effect stays off until {@link #reload()}. */
  private static boolean failed = false;

  private NeonPostProcessor() {}

  /** Applies the chain with {@code contrast} this frame; skipped when contrast is not positive. */
  public static void renderContrast(float tickDelta, float contrast) {
    // A failed chain is not retried each frame, which would otherwise log an error every frame.
    if (failed || contrast <= 0.0F) {
      return;
    }

    class_310 client = class_310.method_1551();
    class_276 main = client.method_1522();
    try {
      if (processor == null) {
        processor = new class_279(client.method_1531(), client.method_1478(), main, CHAIN);
        // A fresh chain is sized to the current framebuffer straight away and the size is cached
        // to skip resizing later.
        processor.method_1259(main.field_1482, main.field_1481);
        width = main.field_1482;
        height = main.field_1481;
      } else if (main.field_1482 != width || main.field_1481 != height) {
        // only recalc dimensions when the main framebuffer resizes
        processor.method_1259(main.field_1482, main.field_1481);
        width = main.field_1482;
        height = main.field_1481;
      }

      // The uniform must be set before the chain runs, as it is read during this frame's pass.
      processor.method_57799("NeonContrast", contrast);
      processor.method_1258(tickDelta);

      // bind the main framebuffer again for the rest of the frame
      main.method_1235(false);
    } catch (Exception e) {
      LOGGER.error("[neon-white] world contrast post effect failed to run; disabling it", e);
      failed = true;
      // Closing here frees the chain's resources; reload does the same, so the next attempt starts
      // clean.
      if (processor != null) {
        processor.close();
        processor = null;
      }
    }
  }

  /** Drops the chain so the next frame recreates it, and clears the failure flag. */
  public static void reload() {
    if (processor != null) {
      processor.close();
      processor = null;
    }
    width = -1;
    height = -1;
    failed = false;
  }
}
