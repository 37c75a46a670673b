package net.bralebex.neonwhite.blocks.entity.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.blocks.entity.model.ExitGateBlockEntityModel;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Block entity renderer for the Exit Gate. Renders the .geo.json model with the texture chosen by
 * the model based on whether the gate is unlocked.
 */
@Environment(EnvType.CLIENT)
public class ExitGateBlockEntityRenderer extends GeoBlockRenderer<ExitGateBlockEntity> {
  public ExitGateBlockEntityRenderer(class_5614.class_5615 context) {
    // Only the shared model is needed; the context argument is unused.
    super(new ExitGateBlockEntityModel());
  }

  /**
   * Overridden empty so the gate is drawn the same whatever its facing.
   */
  protected void rotateBlock(class_2350 facing, class_4587 poseStack) {
    // no rotation is applied to the gate
  }

  @Override
  @Nullable
  public class_1921 getRenderType(ExitGateBlockEntity animatable, class_2960 texture,
      @Nullable class_4597 bufferSource, float partialTick) {
    // Uses an entity translucent layer built from the model's chosen texture; the buffer source
    // and partial tick are ignored.
    return class_1921.method_23689(texture);
  }

  /**
   * Render distance of 256 blocks, so the gate stays visible from far off.
   */
  public int method_33893() {
    return 256;
  }
}
