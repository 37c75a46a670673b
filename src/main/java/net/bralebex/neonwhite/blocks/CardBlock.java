/*
 * Block that stores one card item in a CardBlockEntity: using it while holding a card moves one
 * card into the entity, and using it empty-handed takes the stored card back into the hand. One
 * shape method always returns an empty shape, and method_9530 is empty while FRAME_VISIBLE is
 * false and the default otherwise. The static tryPickupCard places a picked-up card into a fixed
 * slot layout: slots 0 and 1 hold the active card of each type, and copies of that card go two and
 * four slots above it.
 */
package net.bralebex.neonwhite.blocks;

import com.mojang.serialization.MapCodec;

import net.bralebex.neonwhite.blocks.entity.CardBlockEntity;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.bralebex.neonwhite.items.AmmoCardItem;
import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2735;
import net.minecraft.class_2746;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class CardBlock extends class_2237 implements class_2343 {
    public static final MapCodec<CardBlock> CODEC = CardBlock.method_54094(CardBlock::new);

    /**
     * Block state flag read by method_9530; true, the default set in the constructor, keeps the
     * superclass shape there.
     */
    public static final class_2746 FRAME_VISIBLE = class_2746.method_11825("frame_visible");

    public CardBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(FRAME_VISIBLE, true));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (!state.method_11654(FRAME_VISIBLE)) return class_259.method_1073();
        return super.method_9530(state, world, pos, context);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FRAME_VISIBLE);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CardBlockEntity(pos, state);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Both checks run on client and server alike, so each side returns the same pass-through
        // result for a non-card stack or a position without a card entity.
        if (!(world.method_8321(pos) instanceof CardBlockEntity cardBlockEntity))
            return class_9062.field_47731;

        if (!(stack.method_7909() instanceof AbstractCardItem))
            return class_9062.field_47731;

        // Only the server changes the entity and the held stack; the client just returns the
        // side-dependent result from method_55644.
        if (!world.field_9236) {
            // Moves one item off the held stack, so the player's stack shrinks by exactly one on
            // the server side (creative players keep theirs).
            cardBlockEntity.setStack(stack.method_46651(1));
            stack.method_57008(1, player);
        }

        return class_9062.method_55644(world.method_8608());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof CardBlockEntity cardBlockEntity))
            return class_1269.field_5811;

        // Taking a card back needs a stored card and an empty method_6047 stack, so a held item is
        // never replaced.
        if (cardBlockEntity.getStack().method_7960() || !player.method_6047().method_7960())
            return class_1269.field_5811;

        if (!world.field_9236) {
            // The stored stack goes to the player first, then removeStack clears the entity.
            player.method_6122(class_1268.field_5808, cardBlockEntity.getStack());
            cardBlockEntity.removeStack();
        }

        return class_1269.method_29236(world.method_8608());
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Delegates ticking to CardBlockEntity.tick, with method_31618 checking the requested type
        // against ModBlockEntities.CARD_BLOCK.
        return method_31618(type, ModBlockEntities.CARD_BLOCK, (world1, blockPos, blockState, blockEntity)
                -> CardBlockEntity.tick(world1, blockPos, blockState, (CardBlockEntity) blockEntity));
    }

    /**
     * Returns true when the card was absorbed: an ammo card only adds ammo to the held card, and
     * any other card goes to its type's active slot or a copy slot, after which the selected slot
     * moves to that type's active slot. Returns false for a non-card, for an ammo card while the
     * held item is not a card, when slots 0 and 1 both hold other card types, or when method_7367
     * fails.
     */
    public static boolean tryPickupCard(class_1799 stack, class_1657 player) {
        if (!(stack.method_7909() instanceof AbstractCardItem))
            return false;

        // if picking up an ammo card, simply add ammo to the held card
        if (stack.method_7909() instanceof AmmoCardItem ammoCard) {
            class_1799 equippedCard = player.method_6047();
            if (!(equippedCard.method_7909() instanceof AbstractCardItem))
                return false;

            ((AbstractCardItem) equippedCard.method_7909()).addAmmo(player.method_6047());
            ammoCard.playEquipSound(player);
            return true;
        }

        class_1661 inventory = player.method_31548();

        int activeCardSlot = getActiveSlotOfCardType(stack, inventory);
        int slot;
        boolean backupCard;

        // Example: a first card of a new type with slot 0 empty lands in slot 0; a later copy of
        // the card already in slot 1 goes to slot 3, or to slot 5 if 3 is taken.
        if (activeCardSlot == -1) {
            slot = getNextOpenActiveSlot(inventory);
            if (slot == -1) return false;
            backupCard = false;
        } else {
            slot = getNextOpenCopySlot(inventory, activeCardSlot);
            backupCard = true;
        }

        // -2 means both copy slots are full, yet the card counts as inserted without being stored,
        // so the active card still gains ammo below.
        boolean inserted = slot == -2 || inventory.method_7367(slot, stack);

        if (!inserted) return false;

        if (backupCard) {
            class_1799 activeStack = inventory.method_5438(activeCardSlot);
            ((AbstractCardItem) activeStack.method_7909()).addAmmo(activeStack);

            // The equip sound plays only if the active card is already the selected slot.
            if (activeCardSlot == inventory.field_7545)
                ((AbstractCardItem) activeStack.method_7909()).playEquipSound(player);

            // Selection moves to the active card rather than the copy slot, which may be -2.
            slot = activeCardSlot;
        }

        // slot is 0 or 1 on every path that reaches here.
        inventory.field_7545 = slot;

        // Only a class_3222 is sent the class_2735 carrying the slot.
        if (player instanceof class_3222 serverPlayer)
            serverPlayer.field_13987.method_14364(new class_2735(slot));

        return true;
    }

    /**
     * Items are compared by identity, and slot 0 is checked first, so if both slots hold this item
     * it counts as active in slot 0.
     */
    private static int getActiveSlotOfCardType(class_1799 stack, class_1661 inventory) {
        if (inventory.method_5438(0).method_7909() == stack.method_7909())
            return 0;

        if (inventory.method_5438(1).method_7909() == stack.method_7909())
            return 1;

        return -1;
    }

    private static int getNextOpenActiveSlot(class_1661 inventory) {
        if (inventory.method_5438(0).method_7960())
            return 0;

        if (inventory.method_5438(1).method_7960())
            return 1;

        return -1;
    }

    /**
     * Copies of the card in active slot s sit at s+2 and s+4 (2 and 4 for slot 0, 3 and 5 for slot
     * 1); -2, distinct from the -1 used for no open active slot, means both are full.
     */
    private static int getNextOpenCopySlot(class_1661 inventory, int slot) {
        if (inventory.method_5438(slot + 2).method_7960())
            return slot + 2;

        if (inventory.method_5438(slot + 4).method_7960())
            return slot + 4;

        return -2;
    }
}
