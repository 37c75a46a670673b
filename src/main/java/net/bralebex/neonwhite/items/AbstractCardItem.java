package net.bralebex.neonwhite.items;

import net.fabricmc.fabric.api.item.v1.FabricItem;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.registry.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2735;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Base for card weapons: ammo and the two cooldowns live on the item stack as components, so each
 * stack keeps its own state.
 */
public abstract class AbstractCardItem extends class_1792 implements FabricItem {

    protected BulletTypes cardType; // subclasses MUST set cardType to work
    protected class_3414 abilitySound; // if ability has sound on use
    protected class_3414 equipSound; // if card has sound on pickup
    protected class_3414 fireSound; // if ammo has sound on shooting

    public AbstractCardItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override // this is to avoid any overlaying animations playing while holding this item
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return false;
    }

    /**
     * clickShoot checks only the click cooldown and held fire checks only the hold cooldown, but
     * every shot restarts both.
     */
    public void fire(class_1937 world, class_1657 player, class_1799 itemStack, boolean clickShoot) {

        if (clickShoot) {
            if (isOnClickCooldown(itemStack, world)) {
                return;
            }
        }
        else {
            if (isOnCooldown(itemStack, world)) {
                return;
            }
        }

        resetCooldown(itemStack, world); // set start of new cooldown
        resetClickCooldown(itemStack, world);

        // Creative players never spend ammo; when ammo reaches 0, one card is removed from every
        // matching slot.
        if (!player.method_7337()) {
            decreaseRemainingAmmo(itemStack);
            if (getRemainingAmmo(itemStack) <= 0) {
                removeAllCardInstances(player, player.method_31548(), this);
            }
        }

        actuallyShoot(world, player); // shoot bullet entity
        playFireSound(world, player);

    }

    protected abstract void actuallyShoot(class_1937 world, class_1657 player);

    // primes fresh card for pickup
    public void primeForPickup(class_1799 stack) {
        // set ammo components to max
        stack.method_57379(ModItems.AMMO_COMPONENT, getMaxAmmo());
        // Cooldown components store the world time at which the cooldown ends, so 0 means the card
        // is ready immediately.
        stack.method_57379(ModItems.COOLDOWN_COMPONENT, 0L);
        stack.method_57379(ModItems.CLICK_COOLDOWN_COMPONENT, 0L);
    }

    @Override // uses right click of card to activate special ablilty
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // reset stomping ability if it isn't a purify card
        if (!(this instanceof PurifyCardItem)) {
            // Any card ability other than Purify cancels an active stomp.
            NeonPlayer neon = (NeonPlayer) user;
            neon.setStomping(false, false);
        }

        boolean specialEffectActivated = activateSpecialAbility(world, user);
        playUseSound(world, user);

        // Particles are sent only from the server world, where the per-player particle packets can
        // be issued.
        if (world instanceof class_3218 serverWorld) {
            createSpecialAbilityParticles(serverWorld, user);
        }
        // A card copy is consumed only if the ability reports that it actually activated.
        if (specialEffectActivated) {
            removeCardCopy(user, user.method_31548(), this);
        }

        return super.method_7836(world, user, hand);
    }

    protected void playUseSound(class_1937 world, class_1657 user) {
        if (this.abilitySound == null) {
            return;
        }
        world.method_43129(user, user, this.abilitySound, class_3419.field_15248, 1.0f, 1.0f);
    }

    public void playEquipSound(class_1657 user) {
        if (this.equipSound == null) {
            return;
        }
        user.method_17356(this.equipSound, class_3419.field_15248, 0.5f, 1.0f);
    }

    protected void playFireSound(class_1937 world, class_1657 user) {
        if (this.fireSound == null) {
            return;
        }
        world.method_8396(null, user.method_24515(), this.fireSound, class_3419.field_15248, 1.0f, 1.0f);
    }

    // must be implemented by child classes
    abstract boolean activateSpecialAbility(class_1937 world, class_1657 user);
    abstract void createSpecialAbilityParticles(class_3218 world, class_1657 user);

    /**
     * Spawns the given particle effect, sent to every player in the world
     */
    public static <T extends class_2394> void spawnAbilitySmokeParticle(class_3218 world, T particleEffect, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Send the particle at the given position to each player
        for (class_3222 player : world.method_18456()) {
            // The boolean forces the particle to be sent regardless of each player's particle
            // distance.
            world.method_14166(player, particleEffect, true, x, y, z, count, deltaX, deltaY, deltaZ, speed);
        }
    }

    //BELOW METHODS USE COMPONENTS

    // decrease ammo by one on shoot, never below zero
    public void decreaseRemainingAmmo(class_1799 stack) {
        // Get the current ammo count from the stack
        int ammo = getRemainingAmmo(stack);

        // Decrease the ammo count and update the stack
        stack.method_57379(ModItems.AMMO_COMPONENT, Math.max(0, ammo - 1));
    }

    /**
     * Adds a full magazine on top of the current ammo with no cap, so the count can exceed
     * getMaxAmmo().
     */
    public void addAmmo(class_1799 stack) {
        // Get the current ammo count from the stack
        int ammo = getRemainingAmmo(stack);
        int max = getMaxAmmo();

        // Increase the ammo count by max and update the stack
        stack.method_57379(ModItems.AMMO_COMPONENT, ammo + max);
    }

    /**
     * A stack without an ammo component counts as full.
     */
    public int getRemainingAmmo(class_1799 stack) {
        return stack.method_57825(ModItems.AMMO_COMPONENT, getMaxAmmo());
    }

    public int getMaxAmmo() {
        return cardType.getMaxAmmo();
    }

    // cooldown functions
    public boolean isOnCooldown(class_1799 stack, class_1937 world) {
        long cooldownEnd = stack.method_57825(ModItems.COOLDOWN_COMPONENT, 0L);
        // the stored value is the world time at which the cooldown ends
        return world.method_8510() < cooldownEnd;
    }

    public void resetCooldown(class_1799 stack, class_1937 world) {
        // Example: world time 1000 and hold cooldown 5 store 1005, so firing unlocks at tick 1005.
        stack.method_57379(ModItems.COOLDOWN_COMPONENT, world.method_8510() + getMaxCooldown());
    }

    public int getMaxCooldown() {
        return cardType.getHoldCooldown();
    }

    // click cooldown functions
    public boolean isOnClickCooldown(class_1799 stack, class_1937 world) {
        long cooldownEnd = stack.method_57825(ModItems.CLICK_COOLDOWN_COMPONENT, 0L);
        // the stored value is the world time at which the cooldown ends
        return world.method_8510() < cooldownEnd;
    }

    public void resetClickCooldown(class_1799 stack, class_1937 world) {
        stack.method_57379(ModItems.CLICK_COOLDOWN_COMPONENT, world.method_8510() + getMaxClickCooldown());
    }

    public int getMaxClickCooldown() {
        return cardType.getClickCooldown();
    }

    /**
     * Removes one card from each matching slot, so several stacks of this card all shrink
     * together.
     */
    private void removeAllCardInstances(class_1657 player, class_1661 inventory, class_1792 item) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 currentStack = inventory.method_5438(i);
            if (currentStack.method_31574(item)) {
                currentStack.method_7934(1);
                swapHandsIfEmpty(inventory, i, player);
            }
        }
    }

    /**
     * Slots 0 and 1 act as the card hand; copies elsewhere are spent first so the held card stays.
     */
    private void removeCardCopy(class_1657 player, class_1661 inventory, class_1792 item) {
        // first try and remove card from inventory
        for (int i = 2; i < inventory.method_5439(); i++) {
            class_1799 currentStack = inventory.method_5438(i);
            if (currentStack.method_31574(item)) {
                currentStack.method_57008(1, player);
                return;
            }
        }
        // second check hotbar
        class_1799 currentStack = inventory.method_5438(0);
        if (currentStack.method_31574(item)) {
            currentStack.method_57008(1, player);
            swapHandsIfEmpty(inventory, 0, player);
        }
        else {
            // When slot 0 doesn't match, slot 1 is assumed to hold the card and is decremented
            // without a check.
            inventory.method_5438(1).method_57008(1, player);
            swapHandsIfEmpty(inventory, 1, player); // refill hand if empty
        }
    }

    /**
     * If the selected card slot has just emptied, the client is told to select the other card
     * slot, which holds a card.
     */
    private void swapHandsIfEmpty(class_1661 inventory, int slot, class_1657 player) {
        // hack to swap hands
        if (slot > 1) {
            return; // only proceed if the slot is one of the two card slots
        }

        if (slot != inventory.field_7545) {
            return; // only proceed if the used slot is the selected slot
        }

        class_1799 currentStack = inventory.method_5438(slot);
        if (!currentStack.method_7960()) {
            return; // only proceed if the current card slot is empty
        }

        // Find a card in the other hotbar slot
        int otherSlot = (slot == 0) ? 1 : 0;
        class_1799 inAnotherSlot = inventory.method_5438(otherSlot);
        if (inAnotherSlot.method_7960()) {
            return; // if both slots are empty, abort
        }

        if (player instanceof class_3222 serverPlayer) {
            // Sending the selected-slot packet switches the client's held slot; this happens only
            // on the server.
            serverPlayer.field_13987.method_14364(new class_2735(otherSlot));
        }
    }
}
