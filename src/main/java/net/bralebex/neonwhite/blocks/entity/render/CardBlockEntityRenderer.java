package net.bralebex.neonwhite.blocks.entity.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.blocks.entity.CardBlockEntity;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_824;
import net.minecraft.class_827;
import net.minecraft.class_918;

/**
 * Draws the block entity's card item floating over the block, facing the camera.
 */
@Environment(EnvType.CLIENT)
public class CardBlockEntityRenderer implements class_827<CardBlockEntity> {  
  private final class_824 dispatcher;
  private final class_918 itemRenderer;

  public CardBlockEntityRenderer(class_5614.class_5615 ctx) {
    this.dispatcher = ctx.method_32139();
    this.itemRenderer = ctx.method_43335();
  }

  @Override
  public void method_3569(CardBlockEntity blockEntity, float tickDelta,
      class_4587 matrices, class_4597 vertexConsumers, 
      int light, int overlay) {
    
    class_1799 stack = blockEntity.getStack();
    // An empty stack is still drawn during the disappear animation so the card can shrink away
    // after its item is gone.
    if(stack.method_7960() && !blockEntity.inDisappearAnimation) {
      return;
    }

    // Interpolate the card height, width and size based on the current tick delta.

    float interpCardHeight = class_3532.method_16439(tickDelta, blockEntity.lastCardHeight, blockEntity.cardHeight);
    // lerp between last and current values keeps motion smooth between ticks; tickDelta runs 0..1.
    float interpCardWidth = class_3532.method_16439(tickDelta, blockEntity.lastCardWidth, blockEntity.cardWidth);
    float interpCardSize = class_3532.method_16439(tickDelta, blockEntity.lastCardSize, blockEntity.cardSize);

    // Every push here is matched by the pop below, so later renderers see an unchanged matrix
    // stack.
    matrices.method_22903();
    // Center the card and lift it up a bit.
    matrices.method_22904(0.5, interpCardHeight, 0.5);

    // Align the card rotation with the camera.
    matrices.method_22907(dispatcher.field_4344.method_23767());

    // Scale the card based on the interpolated width and size.
    matrices.method_22905(interpCardWidth, interpCardSize, interpCardWidth);

    // 15728880 is full block and sky light packed, so the card renders fully bright regardless of
    // the light passed in.
    itemRenderer.method_23178(stack, class_811.field_4319, 15728880, overlay,
        matrices, vertexConsumers, blockEntity.method_10997(), 0);
        
    matrices.method_22909();
  }
}
