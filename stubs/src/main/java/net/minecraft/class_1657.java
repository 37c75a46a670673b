// Stand-in for Minecraft's entity/player/PlayerEntity: inventory, abilities, game mode queries, stats, item pickup and saved inventory.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final class_1661 field_7514 = new class_1661(this);
    private final class_1656 field_7503 = new class_1656();
    public final class_1723 field_7498;
    public class_1703 field_7512;
    private final String name;
    private final Map<class_3445<?>, Integer> stats = new HashMap<>();
    /** Game mode used for the creative/spectator queries; ServerPlayerEntity reads its interaction manager instead. */
    protected class_1934 gameMode = class_1934.field_28045;

    /** The plain stand-in takes the player's name where the game takes a GameProfile. */
    public class_1657(class_1937 world, class_2338 pos, float yaw, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.field_7498 = new class_1723(this.field_7514, this);
        this.field_7512 = this.field_7498;
        this.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
    }

    public static class_5132.class_5133 method_21183() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23719, 0.1F)
                .method_26868(class_5134.ATTACK_DAMAGE, 1.0)
                .method_26867(class_5134.BLOCK_INTERACTION_RANGE)
                .method_26867(class_5134.ENTITY_INTERACTION_RANGE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
    }

    // ---- identity ----

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    @Override
    public String method_5820() { return name; }

    public String playerName() { return name; }

    /** attack: the target takes the player's attack damage through the player-attack damage source. */
    public void method_7324(class_1297 target) {
        // Flat attack damage only; the game also scales by attack cooldown and adds crits,
        // enchantment damage, knockback and sweeping.
        target.method_5643(this.method_37908().method_48963().method_48802(this), (float) this.method_26825(class_5134.ATTACK_DAMAGE));
    }

    // ---- inventory and equipment ----

    public class_1661 method_31548() { return field_7514; }

    public class_1656 method_31549() { return field_7503; }

    @Override
    public Iterable<class_1799> method_5661() { return field_7514.field_7548; }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_7514.method_7391();
            case field_6171 -> field_7514.field_7544.get(0);
            default -> field_7514.field_7548.get(slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> field_7514.method_5447(field_7514.field_7545, stack);
            case field_6171 -> field_7514.field_7544.set(0, stack);
            default -> field_7514.field_7548.set(slot.method_5927(), stack);
        }
    }

    /**
     * Fixed arm here; the game reads the player's tracked main-arm setting.
     */
    @Override
    public class_1306 method_6068() { return class_1306.field_6183; }

    public boolean method_7270(class_1799 stack) {
        return field_7514.method_7394(stack);
    }

    public java.util.OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    // ---- game mode ----

    public class_1934 currentGameMode() { return gameMode; }

    public void setCurrentGameMode(class_1934 mode) {
        this.gameMode = mode;
        mode.method_8382(field_7503);
    }

    public boolean method_7337() { return this.currentGameMode() == class_1934.field_9220; }

    @Override
    public boolean method_7325() { return this.currentGameMode() == class_1934.field_9219; }

    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) {
        if (!gameMode.method_8387()) {
            return false;
        }
        if (gameMode == class_1934.field_9219) {
            return true;
        }
        // The held item is not checked; the game still lets a player without build permission
        // break blocks that the held stack permits.
        return !field_7503.field_7476;
    }

    // ---- stats and sounds ----

    public void method_7342(class_3445<?> stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }

    // ---- ranges ----

    public double method_55754() { return this.method_26825(class_5134.BLOCK_INTERACTION_RANGE); }

    public double method_55755() { return this.method_26825(class_5134.ENTITY_INTERACTION_RANGE); }

    // ---- damage ----

    @Override
    public boolean method_5679(class_1282 source) {
        // The invulnerable ability blocks every source here; in the game some damage types bypass
        // it.
        return super.method_5679(source) || field_7503.field_7480;
    }

    // ---- movement ----

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_7512 != this.field_7498 && !this.field_7512.method_7597(this)) {
            this.method_7346();
        }
    }

    public void method_7346() {
        this.field_7512.method_7595(this);
        this.field_7512 = this.field_7498;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (this.method_31481() || this.method_7325() || this.method_37908() == null) {
            return;
        }
        class_238 reach = this.method_5829().method_1009(1.0, 0.5, 1.0);
        @SuppressWarnings("unchecked")
        List<class_1297> touching = this.method_37908().method_8335(this, reach);
        for (class_1297 entity : touching) {
            if (!entity.method_31481()) {
                entity.method_5694(this);
            }
        }
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (field_7503.field_7479 && !this.method_5765()) {
            double y = this.method_18798().field_1351;
            super.method_6091(movementInput);
            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, y * 0.6, v.field_1350);
        } else {
            super.method_6091(movementInput);
        }
    }

    @Override
    public float method_49484() {
        if (field_7503.field_7479 && !this.method_5765()) {
            return this.method_5624() ? field_7503.method_7252() * 2.0F : field_7503.method_7252();
        }
        return this.method_5624() ? 0.025999999F : 0.02F;
    }

    // ---- saved data ----

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Inventory", field_7514.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", field_7514.field_7545);
        nbt.method_10569("playerGameType", this.currentGameMode().method_8379());
        field_7503.method_7251(nbt);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_7514.method_7397(nbt.method_10554("Inventory", 10));
        field_7514.field_7545 = nbt.method_10550("SelectedItemSlot");
        field_7503.method_7249(nbt);
    }
}
