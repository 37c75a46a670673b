/*
 * Registers three number-valued item components, then the card items, block items and spawn eggs,
 * all as static fields under neon-white ids, and builds a creative tab that lists them. Field
 * order carries the dependencies: components come first because createCardSettings reads
 * AMMO_COMPONENT. The block items read ModBlocks fields, so loading this class also creates those
 * blocks. init() loads the class and then registers the tab.
 */
package net.bralebex.neonwhite.registry;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.bralebex.neonwhite.entities.enums.BulletTypes;
import net.bralebex.neonwhite.items.AmmoCardItem;
import net.bralebex.neonwhite.items.DominionCardItem;
import net.bralebex.neonwhite.items.ElevateCardItem;
import net.bralebex.neonwhite.items.FireballCardItem;
import net.bralebex.neonwhite.items.GodspeedCardItem;
import net.bralebex.neonwhite.items.ModSpawnEggItem;
import net.bralebex.neonwhite.items.PurifyCardItem;
import net.bralebex.neonwhite.items.StompCardItem;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public class ModItems {
    /**
     * These three must stay above the card items, because static fields initialize top to bottom
     * and AMMO_COMPONENT would still be null when createCardSettings runs. Each pairs a Codec with
     * a class_9135 value of the same number type.
     */
    public static final class_9331<Integer> AMMO_COMPONENT = registerComponent("ammo", builder -> builder.method_57881(Codec.INT).method_57882(class_9135.field_49675));
    public static final class_9331<Long> COOLDOWN_COMPONENT = registerComponent("cooldown", builder -> builder.method_57881(Codec.LONG).method_57882(class_9135.field_48551));
    public static final class_9331<Long> CLICK_COOLDOWN_COMPONENT = registerComponent("click_cooldown", builder -> builder.method_57881(Codec.LONG).method_57882(class_9135.field_48551));

    public static final class_1792 AMMO_CARD = registerItem("ammo_card", new AmmoCardItem(createCardSettings(BulletTypes.AMMO)));
    public static final class_1792 ELEVATE_CARD = registerItem("elevate_card", new ElevateCardItem(createCardSettings(BulletTypes.ELEVATE)));
    public static final class_1792 GODSPEED_CARD = registerItem("godspeed_card", new GodspeedCardItem(createCardSettings(BulletTypes.GODSPEED)));
    public static final class_1792 PURIFY_CARD = registerItem("purify_card", new PurifyCardItem(createCardSettings(BulletTypes.PURIFY)));
    public static final class_1792 STOMP_CARD = registerItem("stomp_card", new StompCardItem(createCardSettings(BulletTypes.STOMP)));
    public static final class_1792 FIREBALL_CARD = registerItem("fireball_card", new FireballCardItem(createCardSettings(BulletTypes.FIREBALL)));
    public static final class_1792 DOMINION_CARD = registerItem("dominion_card", new DominionCardItem(createCardSettings(BulletTypes.DOMINION)));

    /**
     * Block item ids repeat the ids used in ModBlocks.init(). These items hold the ModBlocks
     * fields directly, so the blocks exist here even if ModBlocks.init() has not yet registered
     * them.
     */
    public static final class_1792 CARD_BLOCK = registerItem("card_block", new class_1747(ModBlocks.CARD_BLOCK, new class_1792.class_1793()));
    public static final class_1792 DESTRUCTIBLE_WALL = registerItem("destructible_wall", new class_1747(ModBlocks.DESTRUCTIBLE_WALL, new class_1792.class_1793()));
    public static final class_1792 EXIT_GATE = registerItem("exit_gate", new class_1747(ModBlocks.EXIT_GATE, new class_1792.class_1793()));
    public static final class_1792 EXPLOSIVE_BARREL = registerItem("explosive_barrel", new class_1747(ModBlocks.EXPLOSIVE_BARREL, new class_1792.class_1793()));
    public static final class_1792 GLASS_WATER = registerItem("glass_water", new class_1747(ModBlocks.GLASS_WATER, new class_1792.class_1793()));
    public static final class_1792 START_POSITION = registerItem("start_position", new class_1747(ModBlocks.START_POSITION, new class_1792.class_1793()));

    /**
     * The entity type is passed as a supplier, so this line does not read ModEntities itself; the
     * type is read whenever ModSpawnEggItem calls the supplier.
     */
    public static final class_1792 DEMON_BALLOON_SPAWN_EGG = registerItem("demon_balloon_spawn_egg", new ModSpawnEggItem(() -> ModEntities.DEMON_BALLOON, new class_1792.class_1793()));
    public static final class_1792 DEMON_BARNACLE_SPAWN_EGG = registerItem("demon_barnacle_spawn_egg", new ModSpawnEggItem(() -> ModEntities.DEMON_BARNACLE, new class_1792.class_1793()));

    /**
     * The icon and the entry list are both lambdas, so they read the item fields later, after
     * every registration above has run. Building the tab here does not register it.
     */
    public static final class_1761 NEON_WHITE_TAB = FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModItems.ELEVATE_CARD))
            .method_47321(class_2561.method_43471("itemGroup.neon-white.neonwhite"))
            .method_47317((displayContext, entries) -> {
                // Entry order sets the tab order: blocks first, then the cards with AMMO_CARD
                // last, then the spawn eggs. This differs from the field order above.
                entries.method_45421(ModItems.CARD_BLOCK);
                entries.method_45421(ModItems.DESTRUCTIBLE_WALL);
                entries.method_45421(ModItems.EXPLOSIVE_BARREL);
                entries.method_45421(ModItems.GLASS_WATER);
                entries.method_45421(ModItems.START_POSITION);
                entries.method_45421(ModItems.EXIT_GATE);

                entries.method_45421(ModItems.ELEVATE_CARD);
                entries.method_45421(ModItems.GODSPEED_CARD);
                entries.method_45421(ModItems.PURIFY_CARD);
                entries.method_45421(ModItems.STOMP_CARD);
                entries.method_45421(ModItems.FIREBALL_CARD);
                entries.method_45421(ModItems.DOMINION_CARD);
                entries.method_45421(ModItems.AMMO_CARD);

                entries.method_45421(ModItems.DEMON_BALLOON_SPAWN_EGG);
                entries.method_45421(ModItems.DEMON_BARNACLE_SPAWN_EGG);
            }).method_47324();

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("neon-white", name), item);
    }

    /**
     * The caller's operator adds codecs to a fresh builder from class_9331.method_57873().
     * method_57880() then builds the component, which is registered under the given id.
     */
    private static <T> class_9331<T> registerComponent(String id, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(
                class_7923.field_49658,
                class_2960.method_60655("neon-white", id),
                builderOperator.apply(class_9331.method_57873()).method_57880()
        );
    }

    /**
     * By the time this body runs, every static field above has been initialized, so items and
     * components are registered before the tab that lists them.
     */
    public static void init() {
        registerItemGroup();
    }

    /**
     * Passes 1 to method_7889 and sets AMMO_COMPONENT to type.getMaxAmmo(), so AMMO_CARD carries
     * BulletTypes.AMMO's maximum and each other card carries its own type's maximum.
     */
    private static class_1792.class_1793 createCardSettings(BulletTypes type) {
        return new class_1792.class_1793().method_7889(1).method_57349(AMMO_COMPONENT, type.getMaxAmmo());
    }

    public static void registerItemGroup() {
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("neon-white", "neonwhite"), NEON_WHITE_TAB);
    }
}
