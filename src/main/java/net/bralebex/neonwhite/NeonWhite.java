/*
 * Mod entry point: on initialization it runs each registry's init, hooks player join and
 * disconnect events, loads the options config and registers LevelChunkLoader's end-of-tick
 * callback. On join, three attributes are reset to the defaults for class_1299.field_6097, the
 * config's always-on physics flag is applied, and the bullets and physics settings are sent to
 * that client. On disconnect, a player in neon mode releases the level held for its connected exit
 * gate and then leaves neon mode.
 */
package net.bralebex.neonwhite;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.level.LevelChunkLoader;
import net.bralebex.neonwhite.network.SendOptionsConfigSettingsPayload;
import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModCommands;
import net.bralebex.neonwhite.registry.ModDamageTypes;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModItems;
import net.bralebex.neonwhite.registry.ModPackets;
import net.bralebex.neonwhite.registry.ModParticles;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1299;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_6880;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeonWhite implements ModInitializer {
    /**
     * Also names the logger below.
     */
    public static final String MOD_ID = "neon-white";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModBlocks.init();
        ModBlockEntities.init();
        ModCommands.init();
        ModDamageTypes.init();
        ModEntities.init();
        ModItems.init();
        ModPackets.init();
        ModParticles.init();
        ModSounds.init();

        registerAttributeResetEvent();
        registerNeonModeResetEvent();

        // The event lambdas registered above read the config only when they run on a join, so
        // loading it after registering them still comes before any use.
        NeonOptionsConfig.loadConfig();
        ServerTickEvents.END_SERVER_TICK.register(LevelChunkLoader::onServerTick);
    }

    private void registerNeonModeResetEvent() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Only players in neon mode need cleanup; anyone else disconnects with nothing done
            // here.
            if (handler.method_32311() instanceof NeonPlayer player && player.inNeonMode()) {
                ExitGateBlockEntity gate = player.getConnectedExitGate();

                // The release runs only when a gate is connected and the player's world is a
                // class_3218, keyed by the gate's method_11016 value; without a gate the release
                // is skipped but neon mode is still cleared below.
                if (gate != null && handler.method_32311().method_37908() instanceof class_3218 level)
                    LevelChunkLoader.releaseLevel(level, gate.method_11016());

                // Runs whether or not a level was released, with null as the second argument.
                player.setNeonMode(false, null);
            }
        });
    }

    private void registerAttributeResetEvent() {
        // Restore the player's attributes to their defaults and sync the options config on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_1657 player = handler.method_32311();
            // Each reset copies the value this default container holds for the attribute, not any
            // value from the player's current state.
            class_5132 defaultAttributes = class_5135.method_26873(class_1299.field_6097);

            resetBaseValue(player, defaultAttributes, class_5134.field_49078);
            resetBaseValue(player, defaultAttributes, class_5134.field_23728);
            resetBaseValue(player, defaultAttributes, class_5134.field_23719);

            ((NeonPlayer) player).setPlayerPhysics(NeonOptionsConfig.isCustomPhysicsAlwaysOn());
            ServerPlayNetworking.send(handler.method_32311(), new SendOptionsConfigSettingsPayload(NeonOptionsConfig.isBulletsEnabled(), NeonOptionsConfig.isCustomPhysicsAlwaysOn()));
        });
    }

    /**
     * Passes the container's default for the attribute to method_6192 on the player's instance; a
     * null instance is skipped instead of failing.
     */
    private void resetBaseValue(class_1657 player, class_5132 defaultAttributes, class_6880<class_1320> attribute) {
        class_1324 instance = player.method_5996(attribute);

        if (instance != null)
            instance.method_6192(defaultAttributes.method_26864(attribute));
    }
}
