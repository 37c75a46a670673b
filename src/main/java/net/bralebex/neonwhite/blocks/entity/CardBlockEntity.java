/*
 * Holds a card item on a block and, once it is active, lets the nearest eligible player pick it
 * up, then plays a shrink-and-pull collection animation. On the server, tick finds the closest
 * eligible player within 4.375 blocks and passes a copy of the stack to collectCard. On success it
 * marks the card collected with collectionTicks at 8, and animateCardCollection then steps size,
 * width and height down that counter every tick. State changes go through markDirtyAndSync, and
 * clients receive the same NBT that is written to disk.
 */
package net.bralebex.neonwhite.blocks.entity;

import java.util.function.Supplier;

import net.bralebex.neonwhite.blocks.CardBlock;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class CardBlockEntity extends class_2586 {
    /**
     * Public and replaceable; by default it supplies null.
     */
    public static Supplier<class_1657> clientPlayerSupplier = () -> null;

    public boolean collected;
    public boolean inDisappearAnimation;
    public int collectionTicks;
    public float cardHeight;
    public float lastCardHeight;
    public float cardWidth;
    public float lastCardWidth;
    public float cardSize;
    public float lastCardSize;
    private boolean active;
    private class_1799 stack;

    public CardBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CARD_BLOCK, pos, state);
        active = false;
        collected = false;
        inDisappearAnimation = false;
        collectionTicks = 5;
        cardHeight = 0.5f;
        lastCardHeight = 0.5f;
        cardWidth = 1.0f;
        lastCardWidth = 1.0f;
        cardSize = 1.0f;
        lastCardSize = 1.0f;
        stack = class_1799.field_8037;
    }

    public class_1799 getStack() { return stack; }

    public void setStack(class_1799 stack) {
        this.stack = stack;
        markDirtyAndSync();
    }

    public void removeStack() {
        setStack(class_1799.field_8037);
    }

    /**
     * Marks the entity for saving, and only on the server re-sends the unchanged block state with
     * flag 3 so clients get the new data; on the client or without a world it only marks dirty.
     */
    private void markDirtyAndSync() {
        method_5431();
        if (this.field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * Restores the animation fields to their constructor values; active and the stack are left
     * unchanged.
     */
    public void reset() {
        collected = false;
        inDisappearAnimation = false;
        collectionTicks = 5;
        cardHeight = 0.5f;
        lastCardHeight = 0.5f;
        cardWidth = 1.0f;
        lastCardWidth = 1.0f;
        cardSize = 1.0f;
        lastCardSize = 1.0f;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (field_11863 != null && !field_11863.field_9236) {
            class_2680 state = this.method_11010();
            // Only on the server and only if the block state has FRAME_VISIBLE, the frame is shown
            // exactly when the card is inactive.
            if (state.method_28498(CardBlock.FRAME_VISIBLE)) {
                field_11863.method_8652(field_11867, state.method_11657(CardBlock.FRAME_VISIBLE, !active), 3);
            }
        }

        markDirtyAndSync();
    }

    /**
     * Only active, collected, collectionTicks and the stack are restored; the size, width, height
     * and disappear fields keep their current values.
     */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        active = nbt.method_10577("Active");
        collected = nbt.method_10577("Collected");
        collectionTicks = nbt.method_10550("CollectionTicks");
        stack = class_1799.method_57359(registryLookup, nbt.method_10562("Card"));
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10556("Active", active);
        nbt.method_10556("Collected", collected);
        nbt.method_10569("CollectionTicks", collectionTicks);
        nbt.method_10566("Card", stack.method_57375(registryLookup));
    }

    /**
     * The update packet carries method_16887's NBT, which is built by the same write method used
     * for saving.
     */
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CardBlockEntity blockEntity) {
        // Previous values are copied before anything can return or change, so both the old and the
        // new value of each tick are held.
        blockEntity.lastCardHeight = blockEntity.cardHeight;
        blockEntity.lastCardSize = blockEntity.cardSize;
        blockEntity.lastCardWidth = blockEntity.cardWidth;

        // An empty stack or an inactive card skips both collection and animation, though the
        // previous values above are still updated.
        if (blockEntity.getStack().method_7960() || !blockEntity.active) return;

        if (!world.field_9236 && !blockEntity.collected) {
            // 140/32 gives a 4.375-block radius, compared as a squared distance of 19.140625.
            class_1657 playerEntity = getClosestPlayer(world, pos, 140d / 32d);
            if (playerEntity != null && collectCard(playerEntity, blockEntity)) {
                blockEntity.collected = true;
                blockEntity.collectionTicks = 8;
                blockEntity.markDirtyAndSync();
            }
        }

        if (blockEntity.collected) animateCardCollection(blockEntity);
    }

    private static class_1657 getClosestPlayer(class_1937 world, class_2338 pos, double maxDistance) {
        class_1657 closest = null;
        // Strict less-than keeps the first of several players at the same distance.
        double closestDistSq = maxDistance * maxDistance;

        for (class_1657 player : world.method_18456()) {
            // Spectators, creative-mode players and dead players are never chosen.
            if (player.method_7325() || player.method_7337() || !player.method_5805()) continue;

            double distSq = getPlayerDistanceSq(player, pos);
            // Without extended reach, only players very close to the card may collect it
            if ((((NeonPlayer) player).isReachExtended() || distSq <= 1.75) && distSq < closestDistSq) {
                closestDistSq = distSq;
                closest = player;
            }
        }

        return closest;
    }

    private static double getPlayerDistanceSq(class_1657 player, class_2338 pos) {
        double centerX = pos.method_10263() + 0.5;
        double centerY = pos.method_10264() + 0.5;
        double centerZ = pos.method_10260() + 0.5;
        double dx = player.method_23317() - centerX;
        // The player point is one block above the feet, measured to the block centre.
        double dy = (player.method_23318() + 1.0) - centerY;
        double dz = player.method_23321() - centerZ;

        return dx * dx + dy * dy + dz * dz;
    }

    private static void animateCardCollection(CardBlockEntity blockEntity) {
        int ticks = blockEntity.collectionTicks;
        // Starting from 8, the animation runs through ticks 8 to 5, then 4 to 0, then -1 to -10;
        // below -10 no field changes while the counter keeps falling.
        if (ticks >= 5) {
            // Shrink the card while widening it
            blockEntity.cardSize =  (ticks - 5.0f) / 3.0f;
            blockEntity.cardWidth = 1.5f - (0.5f * ((ticks - 5.0f) / 3.0f));
        } else if (ticks >= 0) {
            // Animate "suck in" to handheld
            blockEntity.cardSize = 1.5f - ((1.5f) * (ticks / 5.0f));
            blockEntity.cardWidth = ((1.5f) * (ticks / 5.0f));
            if (ticks < 3) {
                // Height rises from 0.75 at 2 ticks to 1.25 at 0 ticks.
                blockEntity.cardHeight = 1.25f - ((0.75f) * (ticks / 3.0f));
            }
        } else if (ticks >= -10) {
            // Keep the card hidden
            blockEntity.cardHeight = 0.25f;
            blockEntity.cardSize = 0f;
            blockEntity.cardWidth = 0f;
            blockEntity.inDisappearAnimation = false;
        }
        blockEntity.collectionTicks--;
    }
    private static boolean collectCard(class_1657 player, CardBlockEntity blockEntity) {
        // Working on a copy keeps priming and inventory insertion from changing the block's own
        // stack.
        class_1799 stack = blockEntity.getStack().method_7972();
        if (stack.method_7909() instanceof AbstractCardItem cardItem) cardItem.primeForPickup(stack);

        if (((NeonPlayer) player).inNeonMode()) {
            // In neon mode, CardBlock.tryPickupCard alone decides whether the pickup succeeded.
            return CardBlock.tryPickupCard(stack, player);
        } else {
            // Outside neon mode the card counts as collected only once the inventory takes it.
            return player.method_7270(stack);
        }
    }
}
