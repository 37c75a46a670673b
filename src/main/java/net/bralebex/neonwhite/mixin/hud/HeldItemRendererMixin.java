package net.bralebex.neonwhite.mixin.hud;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.client.AlphaAdjustedVertexConsumer;
import net.bralebex.neonwhite.client.ColorMultipliedVertexConsumer;
import net.bralebex.neonwhite.client.HeldCardRenderState;
import net.bralebex.neonwhite.client.UVRemappingVertexConsumer;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

/**
 * Wraps {@code ItemRenderer.renderItem} to draw {@link AbstractCardItem}s
 * as layered card models:
 * <ol>
 * <li>Desaturated background — the card drawn with its desaturated sprite</li>
 * <li>Full saturation layer — drawn over it with alpha equal to the remaining ammo fraction</li>
 * </ol>
 * <p>
 * Cards in the first-person hand are rendered as a stack:
 * up to 3 cards, the copies offset behind the primary card, based on the held quantity.
 * In neon mode, the card in the other of the first two hotbar slots is
 * additionally rendered as a smaller, darkened preview beside the held card.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public abstract class HeldItemRendererMixin {

    @Unique
    private static final class_2960 BLOCK_ATLAS =
            class_2960.method_60655("minecraft", "textures/atlas/blocks.png");

    // Next-card preview visual constants
    @Unique
    private static final float PREVIEW_SCALE         = 0.65f;
    @Unique
    private static final float PREVIEW_OFFSET_X      = -0.4f;   // sign flips for left hand
    @Unique
    private static final float PREVIEW_OFFSET_Y      = -0.1f;   // below main card
    @Unique
    private static final float PREVIEW_OFFSET_Z      = -0.2f;
    @Unique
    private static final float PREVIEW_DARKEN        = 0.75f;   // 1.0 = full brightness, lower = darker
    @Unique
    private static final float PREVIEW_EQUIP_DAMPEN  = 0.6f;    // multiplier on equipProgress-driven Y movement

    // Stack constants
    @Unique
    private static final int MAX_STACKED_CARDS     = 3;
    @Unique
    private static final float STACK_OFFSET_X      = 0.1f;
    @Unique
    private static final float STACK_OFFSET_Y      = 0.075f;
    @Unique
    private static final float STACK_OFFSET_Z      = -0.05f;
    @Unique
    private static final float LEFT_STACK_OFFSET_X = -0.1f;
    @Unique
    private static final float LEFT_STACK_OFFSET_Y = 0.075f;
    @Unique
    private static final float LEFT_STACK_OFFSET_Z = -0.05f;

    @Shadow
    public abstract class_1087 method_4019(class_1799 stack, @Nullable class_1937 world,
                                           @Nullable class_1309 entity, int seed);

    @WrapMethod(method = "method_23179(Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;IILnet/minecraft/class_1087;)V")
    private void renderFadedCard(class_1799 stack, class_811 renderMode, boolean leftHanded,
                                class_4587 matrices, class_4597 vertexConsumers,
                                int light, int overlay, class_1087 model,
                                Operation<Void> original) {
        // Non-card items fall through to the unmodified render.
        if (stack.method_7909() instanceof AbstractCardItem cardItem) {
            // Only stack cards in first-person hand modes (not 3rd person, GUI, or item frames)
            boolean firstPerson = isFirstPersonHand(renderMode);
            // Outside first-person hand modes exactly one card is drawn; in hand modes the count
            // is capped at MAX_STACKED_CARDS, so holding 10 copies still draws 3.
            int stackCount = firstPerson ? Math.min(MAX_STACKED_CARDS, countHeldCard(stack)) : 1;

            // Left-hand first-person uses mirrored stack offsets; every other mode, including
            // non-hand ones, uses the right-hand values.
            boolean leftHand = (renderMode == class_811.field_4321);
            float offsetX = leftHand ? LEFT_STACK_OFFSET_X : STACK_OFFSET_X;
            float offsetY = leftHand ? LEFT_STACK_OFFSET_Y : STACK_OFFSET_Y;
            float offsetZ = leftHand ? LEFT_STACK_OFFSET_Z : STACK_OFFSET_Z;

            // Render next-card preview before the primary card
            if (firstPerson) {
                // Drawn before the stack so the held cards are submitted after it.
                renderNextCardPreview(stack, renderMode, leftHanded, leftHand,
                        matrices, vertexConsumers, light, overlay, original);
            }

            // Render stacked copies behind the primary card (furthest first)
            for (int i = stackCount - 1; i >= 0; i--) {
                matrices.method_22903();
                // Copy i sits i offsets back, so with three cards the furthest is drawn first at
                // twice the offset and the primary card last at zero offset.
                matrices.method_46416(offsetX * i, offsetY * i, offsetZ * i);
                renderCard(stack, cardItem, renderMode, leftHanded,
                        matrices, vertexConsumers, light, overlay, model, original);
                matrices.method_22909();
            }
        } else {
            original.call(stack, renderMode, leftHanded, matrices, vertexConsumers,
                    light, overlay, model);
        }
    }

    /**
     * Renders a single card at the current matrix position.
     */
    @Unique
    private void renderCard(class_1799 stack, AbstractCardItem cardItem,
                            class_811 renderMode, boolean leftHanded,
                            class_4587 matrices, class_4597 vertexConsumers,
                            int light, int overlay, class_1087 model,
                            Operation<Void> original) {
        // Look up the card item's normal and desaturated sprites
        class_1059 atlas = class_310.method_1551().method_1554()
                .method_24153(BLOCK_ATLAS);
        // Sprite paths follow the item id: an item ns:card expects ns:item/card and
        // ns:item/desaturated_card in the block atlas.
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        class_1058 normalSprite = atlas.method_4608(
                class_2960.method_60655(itemId.method_12836(), "item/" + itemId.method_12832()));
        class_1058 desatSprite = atlas.method_4608(
                class_2960.method_60655(itemId.method_12836(), "item/desaturated_" + itemId.method_12832()));

        // Layer 1: desaturated background, UVs remapped from the normal sprite to the desaturated one
        class_4597 desatProvider = layer -> new UVRemappingVertexConsumer(
                vertexConsumers.getBuffer(layer), normalSprite, desatSprite);
        // Both layers reuse the original render call with a wrapped provider, so the model
        // geometry is drawn twice at the same transform; the order matters because the saturated
        // layer must land over the desaturated one.
        original.call(stack, renderMode, leftHanded, matrices, desatProvider,
                light, overlay, model);

        // Layer 2: Full-saturation layer at ammo fill alpha → alpha-blend over desaturated background
        float fillRatio = (float) class_3532.method_15340(cardItem.getRemainingAmmo(stack), 0, cardItem.getMaxAmmo()) / cardItem.getMaxAmmo();
        class_4597 saturatedProvider = layer -> new AlphaAdjustedVertexConsumer(
                vertexConsumers.getBuffer(layer), fillRatio);
        original.call(stack, renderMode, leftHanded, matrices, saturatedProvider,
                light, overlay, model);
    }

    /**
     * Renders the card in the other of the first two hotbar slots as a
     * smaller, darkened preview beside the held card.
     */
    @Unique
    private void renderNextCardPreview(class_1799 heldStack,
                                       class_811 renderMode, boolean leftHanded, boolean leftHand,
                                       class_4587 matrices, class_4597 vertexConsumers,
                                       int light, int overlay, Operation<Void> original) {
        // Only render the preview on the main-hand pass.
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return;
        if (!((NeonPlayer) player).inNeonMode()) return;
        // True when the render mode's hand matches the player's main arm, so the preview is drawn
        // once per frame, on the main-hand pass only.
        boolean mainHandRender = (renderMode == class_811.field_4322) == (player.method_6068() == class_1306.field_6183);
        if (!mainHandRender) return;

        int selectedSlot = player.method_31548().field_7545;
        // The preview only exists while one of the first two hotbar slots is selected; the other
        // of those two is the preview source.
        if (selectedSlot != 0 && selectedSlot != 1) return;

        // Only render preview if the held card IS the one in the selected slot
        if (heldStack.method_7909() != player.method_31548().method_5438(selectedSlot).method_7909()) return;

        // Slot 0 previews slot 1 and slot 1 previews slot 0.
        class_1799 nextStack = player.method_31548().method_5438(selectedSlot == 0 ? 1 : 0);
        if (nextStack.method_7909() instanceof AbstractCardItem nextCardItem) {
            // Resolve the model for the next card.
            class_1087 nextCardModel = method_4019(nextStack, player.method_37908(), player, 0);

            // Dim the next card so the main card stays the focus
            class_4597 dimConsumers = layer -> new ColorMultipliedVertexConsumer(
                    vertexConsumers.getBuffer(layer), PREVIEW_DARKEN);

            // Mirror X for left hand
            float offsetX = leftHand ? -PREVIEW_OFFSET_X : PREVIEW_OFFSET_X;
            // Damp equip-progress Y so next card doesn't bob as far as the main card
            float equipDampenY = (HeldCardRenderState.equipProgress * 0.6f) * PREVIEW_EQUIP_DAMPEN;

            matrices.method_22903();
            // Push and pop keep the preview's translation and scale from leaking into the held
            // card drawn afterwards.
            matrices.method_46416(offsetX, PREVIEW_OFFSET_Y + equipDampenY, PREVIEW_OFFSET_Z);
            matrices.method_22905(PREVIEW_SCALE, PREVIEW_SCALE, PREVIEW_SCALE);
            renderCard(nextStack, nextCardItem, renderMode, leftHanded,
                    matrices, dimConsumers, light, overlay, nextCardModel, original);
            matrices.method_22909();
        }
    }

    @Unique
    private static boolean isFirstPersonHand(class_811 mode) {
        return mode == class_811.field_4322 || mode == class_811.field_4321;
    }

    @Unique
    private static int countHeldCard(class_1799 stack) {
        class_746 player = class_310.method_1551().field_1724;
        // With no player, assume a single card rather than hiding the held one.
        if (player == null) return 1;
        int total = 0;
        // Sums counts over every inventory slot holding the same item, not just the hotbar, so
        // copies stored elsewhere still deepen the visual stack.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 slotStack = player.method_31548().method_5438(i);
            if (slotStack.method_7909() == stack.method_7909()) {
                total += slotStack.method_7947();
            }
        }
        // Never returns less than 1, so the stack loop in renderFadedCard always draws the primary
        // card even when no matching item is found.
        return Math.max(total, 1);
    }
}
