package net.bralebex.neonwhite.blocks.entity.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.blocks.ExitGateBlock;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Model for the exit gate block entity; all three resources live under the "neon-white" namespace.
 */
@Environment(EnvType.CLIENT)
public class ExitGateBlockEntityModel extends GeoModel<ExitGateBlockEntity> {

  /** Location of the gate's geo json. */
  @Override
  public class_2960 getModelResource(ExitGateBlockEntity animatable) {
    return class_2960.method_60655("neon-white", "geo/exit_gate.geo.json");
  }

  /**
   * Picks the active texture when the gate is unlocked, otherwise the inactive one.
   */
  @Override
  public class_2960 getTextureResource(ExitGateBlockEntity animatable) {
    // The texture follows the UNLOCKED block state property, so it changes as soon as that state
    // flips, with no separate sync.
    if (animatable.method_11010().method_11654(ExitGateBlock.UNLOCKED)) {
      return class_2960.method_60655("neon-white", "textures/block/exit_gate_active.png");
    }
    return class_2960.method_60655("neon-white", "textures/block/exit_gate_inactive.png");
  }

  /** Location of the gate's animation json. */
  @Override
  public class_2960 getAnimationResource(ExitGateBlockEntity animatable) {
    return class_2960.method_60655("neon-white", "animations/exit_gate.animation.json");
  }
}
