package net.bralebex.neonwhite.blocks.entity.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.blocks.StartPositionBlock;
import net.bralebex.neonwhite.blocks.entity.StartPositionBlockEntity;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.minecraft.class_1087;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_824;
import net.minecraft.class_827;

import org.joml.Matrix4f;

/**
 * Renders the start position as a camera-facing quad above the block, followed by the block's own
 * model rotated to its facing. Nothing is drawn while the player is in neon mode.
 */
@Environment(EnvType.CLIENT)
public class StartPositionBlockEntityRenderer implements class_827<StartPositionBlockEntity> {
  private static final class_2960 TEXTURE = class_2960.method_60655("neon-white",
      "textures/block/start_pos_msg.png");

  private final class_824 dispatcher;

  public StartPositionBlockEntityRenderer(class_5614.class_5615 ctx) {
    this.dispatcher = ctx.method_32139();
  }

  @Override
  public void method_3569(StartPositionBlockEntity entity, float tickDelta, class_4587 matrices,
      class_4597 vertexConsumers, int light, int overlay) {
    // nothing is drawn while the player is in neon mode
    class_1657 player = class_310.method_1551().field_1724;
    // player can be null before a world is joined; then the quad and model are still drawn.
    if(player != null && ((NeonPlayer)player).inNeonMode()) {
      return;
    }

    matrices.method_22903();

    // Center on the block one unit up and face the camera.
    matrices.method_22904(0.5, Y_OFFSET, 0.5);
    // Rotation is applied before reading the matrix, so the quad corners below are in
    // camera-facing space.
    matrices.method_22907(dispatcher.field_4344.method_23767());

    class_4587.class_4665 entry = matrices.method_23760();
    Matrix4f positionMatrix = entry.method_23761();

    class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23578(TEXTURE));
    // Packed full light, so the message is not darkened by the surroundings.
    int fullLight = 15728880;
    // Emit the four corners of the quad
    for (int i = 0; i < 4; i++) {
      // Corners run bottom-left, top-left, top-right, bottom-right; UVS pairs v=1 with the bottom
      // so the texture is upright.
      float[] corner = CORNERS[i];
      float[] uv = UVS[i];

      // Vertex format order is position, color, UV, overlay, light, normal; each corner must
      // supply all of them.
      consumer.method_22918(positionMatrix, corner[0], corner[1], 0f).method_1336(255, 255, 255, 255)
          .method_22913(uv[0], uv[1]).method_22922(class_4608.field_21444).method_60803(fullLight)
          .method_22914(0f, 1f, 0f);
    }

    matrices.method_22909();

    // This cast only holds while this renderer is registered solely for StartPositionBlock
    // entities.
    class_2680 blockState = entity.method_11010();

    StartPositionBlock block = (StartPositionBlock) blockState.method_26204();

    matrices.method_22903();
    // Translate to the block center, rotate, then translate back so the model turns in place
    // rather than about its corner.
    matrices.method_22904(0.5, 0, 0.5);
    // Rotate about the block center to match the block's facing
    matrices.method_22907(
        class_7833.field_40716.rotationDegrees(180.0f - block.getRotationDegrees(blockState)));
    matrices.method_22904(-0.5, 0, -0.5);

    // render the block's own model
    class_776 blockRenderer = class_310.method_1551().method_1541();
    class_1087 model = blockRenderer.method_3349(blockState);

    // Drawn here by hand, which suggests the block's normal model rendering is off; color
    // multipliers of 1.0 leave it untinted.
    blockRenderer.method_3350().method_3367(matrices.method_23760(),
        vertexConsumers.getBuffer(class_4696.method_23683(blockState, false)), blockState, model, 1.0f,
        1.0f, 1.0f, light, overlay);

    matrices.method_22909();
  }

  /**
   * Render distance of 256 blocks.
   */
  public int method_33893() {
    return 256;
  }

  // corners (x, y) and matching UVs of the quad
  private static final float HALF_SIZE = 0.5f;
  /**
   * Height of the quad's centre above the block, applied by the translate in render.
   */
  private static final float Y_OFFSET = 1.0f;
  private static final float[][] CORNERS = new float[][]{{-HALF_SIZE, -HALF_SIZE},
      {-HALF_SIZE, HALF_SIZE}, {HALF_SIZE, HALF_SIZE}, {HALF_SIZE, -HALF_SIZE}};
  private static final float[][] UVS =
      new float[][]{{0f, 1f}, {0f, 0f}, {1f, 0f}, {1f, 1f}};
}
