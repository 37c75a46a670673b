/*
 * Wires up the mod's client side when it starts. onInitializeClient loads the music volume config
 * and registers renderers, render layers, default attributes and particle factories. It also adds
 * a reload hook for the post processor, a cancel key checked every client tick, join and
 * disconnect hooks, and one receiver for each server payload. Each receiver turns payload fields
 * into calls on the world, the current screen, an ExitGateBlockEntity or CardBlockEntity, or the
 * local player cast to NeonPlayer. Many receivers drop the payload when there is no world or
 * player. The two HUD player entity types are static, so they are registered when the class loads,
 * before onInitializeClient can run.
 */
package net.bralebex.neonwhite.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.bralebex.neonwhite.blocks.entity.CardBlockEntity;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.blocks.entity.render.CardBlockEntityRenderer;
import net.bralebex.neonwhite.blocks.entity.render.ExitGateBlockEntityRenderer;
import net.bralebex.neonwhite.blocks.entity.render.StartPositionBlockEntityRenderer;
import net.bralebex.neonwhite.blocks.screen.ExitGateBlockScreen;
import net.bralebex.neonwhite.config.NeonMusicVolumeConfig;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.HudPlayerEntity;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.entities.render.BulletEntityRenderer;
import net.bralebex.neonwhite.entities.render.DemonBalloonEntityRenderer;
import net.bralebex.neonwhite.entities.render.DemonBarnacleEntityRenderer;
import net.bralebex.neonwhite.entities.render.GrappleEndRenderer;
import net.bralebex.neonwhite.entities.render.HudPlayerEntityRenderer;
import net.bralebex.neonwhite.entities.render.PurifyBombEntityRenderer;
import net.bralebex.neonwhite.items.ElevateCardItem;
import net.bralebex.neonwhite.network.BulletHitPayload;
import net.bralebex.neonwhite.network.CancelLevelPayload;
import net.bralebex.neonwhite.network.CreateExitGateUnlockParticlePayload;
import net.bralebex.neonwhite.network.ExplodePayload;
import net.bralebex.neonwhite.network.ExtendReachClientPayload;
import net.bralebex.neonwhite.network.LevelActionResultPayload;
import net.bralebex.neonwhite.network.LevelInfoPayload;
import net.bralebex.neonwhite.network.OpenExitGateBlockScreenPayload;
import net.bralebex.neonwhite.network.ParryParticlePayload;
import net.bralebex.neonwhite.network.PlayGrappleLoopedSoundPayload;
import net.bralebex.neonwhite.network.PopBouncePayload;
import net.bralebex.neonwhite.network.PopParticlePayload;
import net.bralebex.neonwhite.network.ResetCardBlockPayload;
import net.bralebex.neonwhite.network.SendLatestScorePayload;
import net.bralebex.neonwhite.network.SendOptionsConfigSettingsPayload;
import net.bralebex.neonwhite.network.SetAtmospherePayload;
import net.bralebex.neonwhite.network.SetNeonModeClientPayload;
import net.bralebex.neonwhite.network.SetStompingClientPayload;
import net.bralebex.neonwhite.network.UpdateClientEnemyCountPayload;
import net.bralebex.neonwhite.network.UpdateStartTimePayload;
import net.bralebex.neonwhite.particles.AbilitySmokeParticle;
import net.bralebex.neonwhite.particles.BarnacleDeathParticle;
import net.bralebex.neonwhite.particles.BulletHitParticle;
import net.bralebex.neonwhite.particles.ExitGateUnlockParticle;
import net.bralebex.neonwhite.particles.ExplosionParticle;
import net.bralebex.neonwhite.particles.NeonParticleManager;
import net.bralebex.neonwhite.particles.ParryParticle;
import net.bralebex.neonwhite.particles.PopParticle;
import net.bralebex.neonwhite.particles.PurifyGlowParticle;
import net.bralebex.neonwhite.particles.RocketTrailParticle;
import net.bralebex.neonwhite.particles.SplashParticle;
import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModEntities;
import net.bralebex.neonwhite.registry.ModParticles;
import net.bralebex.neonwhite.registry.ModSounds;
import net.bralebex.neonwhite.sound.instances.GrappleLoopSoundInstance;
import net.bralebex.neonwhite.sound.instances.NeonMusicSoundInstance;
import net.bralebex.neonwhite.sound.instances.PlayerWaterSoundInstance;
import net.bralebex.neonwhite.sound.instances.PlayerWindSoundInstance;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3419;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_5616;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class NeonWhiteClient implements ClientModInitializer {

    // HUD player entity types (wide and slim player models)
    public static final class_1299<HudPlayerEntity> HUD_PLAYER_WIDE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "hud_player_wide"),
            class_1299.class_1300.method_5903(HudPlayerEntity::new, class_1311.field_17715)
                    .method_17687(2.0F, 2.0F)
                    .method_5905("hud_player_wide")
    );

    /**
     * Built exactly like HUD_PLAYER_WIDE, with the same factory, category, 2.0F arguments and
     * attribute builder, differing only in its identifier; the wide and slim types are otherwise
     * told apart only by the boolean given to HudPlayerEntityRenderer.
     */
    public static final class_1299<HudPlayerEntity> HUD_PLAYER_SLIM = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("neon-white", "hud_player_slim"),
            class_1299.class_1300.method_5903(HudPlayerEntity::new, class_1311.field_17715)
                    .method_17687(2.0F, 2.0F)
                    .method_5905("hud_player_slim")
    );

    /**
     * The music volume config is read before any registration.
     * CardBlockEntity.clientPlayerSupplier is then set to a lambda that reads the client's player
     * field on every call rather than capturing one player, so it follows whichever player is
     * current when the block entity asks.
     */
    @Override
    public void onInitializeClient() {
        // Load the config when the mod is initializing
        NeonMusicVolumeConfig.loadConfig();

        // RENDERERS
        class_5616.method_32144(ModBlockEntities.CARD_BLOCK, CardBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntities.EXIT_GATE, ExitGateBlockEntityRenderer::new);
        class_5616.method_32144(ModBlockEntities.START_POSITION, StartPositionBlockEntityRenderer::new);
        // DESTRUCTIBLE_WALL and START_POSITION get the layer from method_23581, while EXIT_GATE
        // and GLASS_WATER share the layer from method_23583.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.DESTRUCTIBLE_WALL, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.EXIT_GATE, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.GLASS_WATER, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.START_POSITION, class_1921.method_23581());

        // client-side player supplier for CardBlockEntity
        CardBlockEntity.clientPlayerSupplier = () -> class_310.method_1551().field_1724;

        // Registers a synchronous reload listener, so NeonPostProcessor.reload runs on every
        // reload of this resource manager and not only at startup.
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(
                new SimpleSynchronousResourceReloadListener() {
                    @Override
                    public class_2960 getFabricId() {
                        // Fabric identifies the listener by this id, for example when another
                        // listener declares an ordering dependency on it.
                        return class_2960.method_60655("neon-white", "neon_contrast_post");
                    }

                    @Override
                    public void method_14491(class_3300 manager) {
                        // The manager passed in is not forwarded, because NeonPostProcessor.reload
                        // takes no arguments.
                        NeonPostProcessor.reload();
                    }
                }
        );

        EntityRendererRegistry.register(ModEntities.BULLET, BulletEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.PURIFY_BOMB, PurifyBombEntityRenderer::new);
        // Both HUD types share one renderer class; the second constructor argument is false for
        // the wide type and true for the slim one.
        EntityRendererRegistry.register(HUD_PLAYER_WIDE, (context) -> new HudPlayerEntityRenderer(context, false));
        EntityRendererRegistry.register(HUD_PLAYER_SLIM, (context) -> new HudPlayerEntityRenderer(context, true));
        EntityRendererRegistry.register(ModEntities.GRAPPLE_END, GrappleEndRenderer::new);
        EntityRendererRegistry.register(ModEntities.DEMON_BALLOON, DemonBalloonEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.DEMON_BARNACLE, DemonBarnacleEntityRenderer::new);

        // attributes
        FabricDefaultAttributeRegistry.register(HUD_PLAYER_WIDE, HudPlayerEntity.method_26827());
        // Both types take their attributes from the same HudPlayerEntity.method_26827 builder, but
        // each type still needs its own registration.
        FabricDefaultAttributeRegistry.register(HUD_PLAYER_SLIM, HudPlayerEntity.method_26827());

        // particle factories
        ParticleFactoryRegistry.getInstance().register(ModParticles.ABILITY_SMOKE, AbilitySmokeParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.BARNACLE_DEATH, BarnacleDeathParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.BULLET_HIT, BulletHitParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.EXIT_GATE_UNLOCK, ExitGateUnlockParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.PARRY, ParryParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.POP, PopParticle.Factory::new);
        // PURIFY_EXPLOSION and ROCKET_EXPLOSION, registered two lines apart, both use
        // ExplosionParticle.Factory, so the two particle types share one implementation.
        ParticleFactoryRegistry.getInstance().register(ModParticles.PURIFY_EXPLOSION, ExplosionParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.PURIFY_GLOW, PurifyGlowParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.ROCKET_EXPLOSION, ExplosionParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.ROCKET_TRAIL, RocketTrailParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SPLASH, SplashParticle.Factory::new);

        // key binding to cancel level early in-neonmode
        class_304 cancelLevelKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.neon-white.cancel_level", // Translation key
                class_3675.class_307.field_1668, // Input type (keyboard)
                GLFW.GLFW_KEY_X, // Default key (X)
                "key.categories.neon-white" // Category (will group the key in controls menu)
        ));
        // The key is checked at the end of every client tick instead of in an input callback, so a
        // press is handled at most one tick after it happens.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop calls method_1436 until it returns false. In neon mode, each true result
            // sends its own CancelLevelPayload, so two presses caught in one tick send two
            // payloads. Without a player or outside neon mode, each pass sends nothing.
            while (cancelLevelKey.method_1436()) {
                // if in neon mode then start the level cancellation process
                if (client.field_1724 != null && ((NeonPlayer) client.field_1724).inNeonMode()) {
                    // The client only sends the request; the level is actually cancelled wherever
                    // CancelLevelPayload is handled.
                    ClientPlayNetworking.send(new CancelLevelPayload());
                }
            }
        });

        // on client join, register new sound instances
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Each join creates new wind and water sound instances bound to the player present at
            // that moment. No reference is kept here, so nothing in this file stops or replaces
            // them. If there is no player at join, neither sound starts.
            if (client.field_1724 != null) {
                client.method_1483().method_4873(new PlayerWindSoundInstance(client.field_1724));
                client.method_1483().method_4873(new PlayerWaterSoundInstance(client.field_1724));
            }
        });

        // on client disconnect, reload the options config
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Rereads the options config when the client leaves. During the session, the
            // SendOptionsConfigSettingsPayload receiver may have overwritten those settings
            // through setConfigSettings.
            NeonOptionsConfig.loadConfig();
        });

        // Builds the hit position from the payload's three coordinates and resolves blockStateId
        // through class_2248.field_10651.method_10200 before passing everything to
        // NeonParticleManager.
        ClientPlayNetworking.registerGlobalReceiver(BulletHitPayload.ID, (payload, context) -> {
            class_638 world = context.client().field_1687;
            if (world != null) {
                class_243 pos = new class_243(payload.x(), payload.y(), payload.z());
                class_2680 blockState = class_2248.field_10651.method_10200(payload.blockStateId());

                // An id that resolves to no state gives null, and the hit is then dropped without
                // particles, just as it is when no world exists.
                if (blockState != null) {
                    NeonParticleManager.getInstance().createBulletHitParticles(
                            world,
                            pos,
                            payload.blockPos(),
                            blockState,
                            payload.direction()
                    );
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(CreateExitGateUnlockParticlePayload.ID, (payload, context) -> {
            class_638 world = context.client().field_1687;
            if (world != null) {
                // method_46558 turns the block position into a class_243. The particle is placed
                // one unit above it on Y, with 0, 90 and 0 as the last three arguments.
                class_243 pos = payload.pos().method_46558();
                world.method_8406(ModParticles.EXIT_GATE_UNLOCK, pos.method_10216(), pos.method_10214() + 1, pos.method_10215(), 0, 90, 0);
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(ExplodePayload.ID, (payload, context) -> {
            class_638 world = context.client().field_1687;
            if (world != null) {
                // useRocketParticles chooses the flag passed to PurifyBombEntity.explode: false
                // for rockets, true otherwise. Only the rocket branch also adds ROCKET_EXPLOSION,
                // 0.25 above the payload's Y. Example: a rocket payload at y 64.0 calls explode
                // with false and places the particle at y 64.25.
                if (payload.useRocketParticles()) {
                    PurifyBombEntity.explode(world, new class_243(payload.x(), payload.y(), payload.z()), false);
                    world.method_8406(ModParticles.ROCKET_EXPLOSION, payload.x(), payload.y() + 0.25, payload.z(), 0.0, 0.0, 0.0);
                } else {
                    PurifyBombEntity.explode(world, new class_243(payload.x(), payload.y(), payload.z()), true);
                }
            }
        });

        // Unlike most receivers here, this one has no null check: context.player() is cast to
        // NeonPlayer and extendReach is called directly.
        ClientPlayNetworking.registerGlobalReceiver(ExtendReachClientPayload.ID, (payload, context) -> {
            ((NeonPlayer)context.player()).extendReach();
        });

        ClientPlayNetworking.registerGlobalReceiver(OpenExitGateBlockScreenPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            // The work runs through client.execute, and the world and player are read only inside
            // that task, so it sees their state when the task runs.
            client.execute(() -> {
                if (client.field_1687 == null) return;

                // Only open the screen for the targeted player
                if (client.field_1724 != null && client.field_1724.method_5477().getString().equals(payload.targetPlayerName())) {
                    ExitGateBlockEntity targetBlockEntity = null;

                    // First try to get block entity from the world, then fall back to the connected exit gate
                    class_2586 blockEntity = client.field_1687.method_8321(payload.pos());
                    if (blockEntity instanceof ExitGateBlockEntity) {
                        targetBlockEntity = (ExitGateBlockEntity) blockEntity;
                    } else {
                        class_746 player = client.field_1724;
                        if (player instanceof NeonPlayer) {
                            ExitGateBlockEntity connectedExitGate = ((NeonPlayer) player).getConnectedExitGate();
                            if (connectedExitGate != null && connectedExitGate.method_11016().equals(payload.pos())) {
                                targetBlockEntity = connectedExitGate;
                            }
                        }
                    }
                    // If neither lookup found a gate, no screen opens and the payload has no
                    // effect.
                    if (targetBlockEntity != null) {
                        client.method_1507(new ExitGateBlockScreen(targetBlockEntity));
                    }
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(LevelActionResultPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                class_437 currentScreen = client.field_1755;
                // The result matters only to an open ExitGateBlockScreen. If that screen was
                // closed or replaced before the task ran, the result is discarded rather than kept
                // for later.
                if (currentScreen instanceof ExitGateBlockScreen) {
                    ExitGateBlockScreen exitGateScreen = (ExitGateBlockScreen) currentScreen;
                    exitGateScreen.onLevelActionResult(payload.load(), payload.success(), payload.failureReason());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(LevelInfoPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                class_437 currentScreen = client.field_1755;
                // Level info follows the same rule: it reaches setLevelInfo only while an
                // ExitGateBlockScreen is the current screen, and is lost otherwise.
                if (currentScreen instanceof ExitGateBlockScreen) {
                    ExitGateBlockScreen exitGateScreen = (ExitGateBlockScreen) currentScreen;
                    exitGateScreen.setLevelInfo(payload.hasLevel(), payload.levelName(), payload.author(), payload.scores());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(ParryParticlePayload.ID, (payload, context) -> {
            class_638 world = context.client().field_1687;
            if (world != null) {
                // Placed at the payload's exact coordinates with 0.0 for the last three arguments;
                // without a world nothing happens.
                world.method_8406(ModParticles.PARRY, payload.x(), payload.y(), payload.z(), 0.0, 0.0, 0.0);
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(PlayGrappleLoopedSoundPayload.ID, (payload, context) -> {
            if (context.player() != null) {
                // play the grapple loop sound
                context.client().method_1483().method_4873(new GrappleLoopSoundInstance(context.player()));
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(PopBouncePayload.ID, (payload, context) -> {
            class_1657 player = context.player();
            if (player != null) {
                ((NeonPlayer)player).setStomping(false, false);
                ElevateCardItem.doubleJump(player);
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(PopParticlePayload.ID, (payload, context) -> {
            class_638 world = context.client().field_1687;
            if (world != null) {
                // Same pattern as the parry particle: exact payload coordinates, zero for the last
                // three arguments, skipped without a world.
                world.method_8406(ModParticles.POP, payload.x(), payload.y(), payload.z(), 0.0, 0.0, 0.0);
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(SendLatestScorePayload.ID, (payload, context) -> {
            class_638 world = context.client().field_1687;
            if (world != null) {
                // The score is stored only when the client world holds an ExitGateBlockEntity at
                // payload.pos(); any other block entity, or none, drops it.
                class_2586 blockEntity = world.method_8321(payload.pos());
                if (blockEntity instanceof ExitGateBlockEntity) {
                    ((ExitGateBlockEntity) blockEntity).setLatestScore(payload.score());
                }
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(SendOptionsConfigSettingsPayload.ID, (payload, context) -> {
            // Overwrites bulletsEnabled and physicsEnabled with the server's values without
            // checking for a world or player; the disconnect hook rereads the config afterwards.
            NeonOptionsConfig.setConfigSettings(payload.bulletsEnabled(), payload.physicsEnabled());
        });

        ClientPlayNetworking.registerGlobalReceiver(SetAtmospherePayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                class_1657 player = client.field_1724;
                if (player == null) return;

                ((NeonPlayer)player).setSkyType(payload.atmosphere());

                // play neon music
                if (payload.atmosphere() != 0) {
                    NeonMusicSoundInstance.playNeonMusic(player, payload.atmosphere());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(SetNeonModeClientPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                class_1657 player = client.field_1724;
                if (player == null) return;

                ((NeonPlayer)player).setNeonMode(payload.neonMode(), null);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(SetStompingClientPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                if (client.field_1724 != null) {
                    ((NeonPlayer)client.field_1724).setStomping(payload.stomping(), payload.stompLanded());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(UpdateClientEnemyCountPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                NeonPlayer neonPlayer = (NeonPlayer)client.field_1724;
                // The update applies only while the local player is in neon mode and its connected
                // exit gate sits at payload.pos(); counts for any other gate are ignored.
                if (!neonPlayer.inNeonMode()) return;

                ExitGateBlockEntity exitGateBlockEntity = neonPlayer.getConnectedExitGate();
                if (exitGateBlockEntity != null && exitGateBlockEntity.method_11016().equals(payload.pos())) {
                    // For a kill, a count of 0 first plays KILL_FINAL_EVENT with 0.65F and 1F, and
                    // then every kill plays KILL_CONFIRM_EVENT with 1F and 1F. Example: a kill
                    // that leaves 3 enemies plays only the confirm sound, while the kill that
                    // leaves 0 plays both. A non-kill update plays nothing.
                    if (payload.isKill()) {
                        if (payload.enemyCount() == 0) {
                            client.field_1724.method_17356(ModSounds.KILL_FINAL_EVENT, class_3419.field_15250, 0.65F, 1F);
                        }
                        client.field_1724.method_17356(ModSounds.KILL_CONFIRM_EVENT, class_3419.field_15250, 1F, 1F);
                    }

                    // The new count and kill flag are stored after any sounds, for kills and
                    // non-kills alike.
                    neonPlayer.setEnemyCount(payload.enemyCount(), payload.isKill());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(UpdateStartTimePayload.ID, (payload, context) -> {
            class_310 client = context.client();

            // The payload carries no time value, so updateStartTime works out the new start time
            // on the client side.
            client.execute(() -> {
                if (client.field_1724 != null) {
                    ((NeonPlayer)client.field_1724).updateStartTime();
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(ResetCardBlockPayload.ID, (payload, context) -> {
            class_310 client = context.client();

            client.execute(() -> {
                if (client.field_1687 != null) {
                    class_2586 blockEntity = client.field_1687.method_8321(payload.pos());
                    // Only a CardBlockEntity at payload.pos() is reset; if anything else or
                    // nothing is there, the payload has no effect.
                    if (blockEntity instanceof CardBlockEntity) {
                        ((CardBlockEntity) blockEntity).reset();
                    }
                }
            });
        });
    }
}
