/*
 * Registers the mod's network payload types with Fabric and installs the server-side handlers for
 * the payloads that clients send. Server-to-client types go through playS2C and client-to-server
 * types through playC2S, each pairing an ID with its codec. Receivers are then bound only for the
 * client-to-server IDs. Each receiver wraps its work in context.server().execute, so world, block
 * entity and player changes run as tasks on the server. Level editing, loading and saving go
 * through ExitGateBlockEntity, which replies with LevelActionResultPayload and, after a successful
 * load, with the gate's own LevelInfoPayload.
 */
package net.bralebex.neonwhite.registry;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.DestructibleWallBlock;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.config.NeonOptionsConfig;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.entities.GrappleEndEntity;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.bralebex.neonwhite.items.StompCardItem;
import net.bralebex.neonwhite.network.BulletHitPayload;
import net.bralebex.neonwhite.network.CancelLevelPayload;
import net.bralebex.neonwhite.network.CreateExitGateUnlockParticlePayload;
import net.bralebex.neonwhite.network.DestroyWallsPayload;
import net.bralebex.neonwhite.network.ExplodeBarrelPayload;
import net.bralebex.neonwhite.network.ExplodePayload;
import net.bralebex.neonwhite.network.ExtendReachClientPayload;
import net.bralebex.neonwhite.network.ExtendReachServerPayload;
import net.bralebex.neonwhite.network.FireCardPayload;
import net.bralebex.neonwhite.network.LevelActionResultPayload;
import net.bralebex.neonwhite.network.LevelInfoPayload;
import net.bralebex.neonwhite.network.LoadLevelPayload;
import net.bralebex.neonwhite.network.OpenExitGateBlockScreenPayload;
import net.bralebex.neonwhite.network.ParryParticlePayload;
import net.bralebex.neonwhite.network.PlayGrappleLoopedSoundPayload;
import net.bralebex.neonwhite.network.PopBouncePayload;
import net.bralebex.neonwhite.network.PopParticlePayload;
import net.bralebex.neonwhite.network.ReleaseGrapplePayload;
import net.bralebex.neonwhite.network.ResetCardBlockPayload;
import net.bralebex.neonwhite.network.SaveLevelPayload;
import net.bralebex.neonwhite.network.SendLatestScorePayload;
import net.bralebex.neonwhite.network.SendOptionsConfigSettingsPayload;
import net.bralebex.neonwhite.network.SetAtmospherePayload;
import net.bralebex.neonwhite.network.SetNeonModeClientPayload;
import net.bralebex.neonwhite.network.SetNeonModeServerPayload;
import net.bralebex.neonwhite.network.SetStompingClientPayload;
import net.bralebex.neonwhite.network.SetStompingServerPayload;
import net.bralebex.neonwhite.network.StartLevelPayload;
import net.bralebex.neonwhite.network.StompAbilityParticlesPayload;
import net.bralebex.neonwhite.network.UpdateClientEnemyCountPayload;
import net.bralebex.neonwhite.network.UpdateExitGateBlockPayload;
import net.bralebex.neonwhite.network.UpdateStartTimePayload;
import net.bralebex.neonwhite.network.UseCardPayload;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public class ModPackets {
    public static void init() {
        // These types are registered so ServerPlayNetworking.send can encode them; none of them
        // has a receiver in this method.
        PayloadTypeRegistry.playS2C().register(BulletHitPayload.ID, BulletHitPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CreateExitGateUnlockParticlePayload.ID, CreateExitGateUnlockParticlePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ExplodePayload.ID, ExplodePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ExtendReachClientPayload.ID, ExtendReachClientPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LevelActionResultPayload.ID, LevelActionResultPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LevelInfoPayload.ID, LevelInfoPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenExitGateBlockScreenPayload.ID, OpenExitGateBlockScreenPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ParryParticlePayload.ID, ParryParticlePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PlayGrappleLoopedSoundPayload.ID, PlayGrappleLoopedSoundPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PopBouncePayload.ID, PopBouncePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(PopParticlePayload.ID, PopParticlePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ResetCardBlockPayload.ID, ResetCardBlockPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SendLatestScorePayload.ID, SendLatestScorePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SendOptionsConfigSettingsPayload.ID, SendOptionsConfigSettingsPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SetAtmospherePayload.ID, SetAtmospherePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SetNeonModeClientPayload.ID, SetNeonModeClientPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SetStompingClientPayload.ID, SetStompingClientPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateClientEnemyCountPayload.ID, UpdateClientEnemyCountPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(UpdateStartTimePayload.ID, UpdateStartTimePayload.CODEC);

        // Client-to-server types are registered here, ahead of the registerGlobalReceiver calls
        // below that bind handlers to these same IDs.
        PayloadTypeRegistry.playC2S().register(CancelLevelPayload.ID, CancelLevelPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(DestroyWallsPayload.ID, DestroyWallsPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ExplodeBarrelPayload.ID, ExplodeBarrelPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ExtendReachServerPayload.ID, ExtendReachServerPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(FireCardPayload.ID, FireCardPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(LoadLevelPayload.ID, LoadLevelPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ReleaseGrapplePayload.ID, ReleaseGrapplePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(StartLevelPayload.ID, StartLevelPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SaveLevelPayload.ID, SaveLevelPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SetNeonModeServerPayload.ID, SetNeonModeServerPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SetStompingServerPayload.ID, SetStompingServerPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(StompAbilityParticlesPayload.ID, StompAbilityParticlesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UpdateExitGateBlockPayload.ID, UpdateExitGateBlockPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(UseCardPayload.ID, UseCardPayload.CODEC);

        // Cancelling only goes ahead when the sender is in neon mode and linked to an exit gate;
        // any other request returns early and does nothing. The cast assumes every player object
        // implements NeonPlayer.
        ServerPlayNetworking.registerGlobalReceiver(CancelLevelPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 player = context.player();
                NeonPlayer neonPlayer = (NeonPlayer) player;
                if (!neonPlayer.inNeonMode()) {
                    return;
                }

                ExitGateBlockEntity exitGate = neonPlayer.getConnectedExitGate();
                if (exitGate == null) {
                    return;
                }
                // cancelGame is given the gate both as its receiver and as its first argument, the
                // same pattern startGame uses below.
                exitGate.cancelGame(exitGate, player);
            });
        });

        // Delegates to PurifyBombEntity's wall routine, using the origin carried in the payload
        // and the world returned by method_5770 on the sender.
        ServerPlayNetworking.registerGlobalReceiver(DestroyWallsPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                PurifyBombEntity.destroyDestructibleWalls(context.player().method_5770(), payload.origin());
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ExplodeBarrelPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 player = context.player();
                class_1937 world = player.method_37908();

                class_2338 pos = payload.pos();
                // The block state at the sent position is read again on the server, and the barrel
                // explodes only if that block is still an EXPLOSIVE_BARREL. A repeated or stale
                // request for a barrel that is already gone does nothing.
                class_2680 state = world.method_8320(pos);
                if (state.method_27852(ModBlocks.EXPLOSIVE_BARREL))
                    DestructibleWallBlock.explodeBarrelBlock(world, pos);
            });
        });

        // The payload carries nothing that is read here; it only triggers extendReach on the
        // sender's own NeonPlayer state.
        ServerPlayNetworking.registerGlobalReceiver(ExtendReachServerPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                ((NeonPlayer) context.player()).extendReach();
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(FireCardPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 player = context.player();
                class_1799 stack = player.method_6047();
                class_1792 item = stack.method_7909();

                // Firing needs both an AbstractCardItem in the stack returned by method_6047 and
                // the bullets option enabled; forceShoot is passed to fire unchanged.
                if (item instanceof AbstractCardItem cardItem && NeonOptionsConfig.isBulletsEnabled()) {
                    cardItem.fire(player.method_37908(), player, stack, payload.forceShoot());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(LoadLevelPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_2586 blockEntity = context.player().method_37908().method_8321(payload.pos());
                // Nothing happens unless the block entity at pos is an ExitGateBlockEntity that
                // the sender may edit.
                if (blockEntity instanceof ExitGateBlockEntity exitGate && exitGate.canEdit(context.player())) {
                    boolean wasLoaded = exitGate.loadLevel();

                    // The load handler passes true as the first argument and the save step below
                    // passes false, so one payload type reports both kinds of action, with
                    // wasLoaded as the outcome.
                    ServerPlayNetworking.send(
                            context.player(),
                            new LevelActionResultPayload(true, wasLoaded, LevelActionResultPayload.REASON_NONE)
                    );

                    if (wasLoaded) {
                        // The block entity is looked up again at the same position instead of
                        // reusing exitGate. The level info therefore comes from whatever entity is
                        // at pos after loadLevel has run.
                        class_2586 loadedBlockEntity = context.player().method_37908().method_8321(payload.pos());
                        if (loadedBlockEntity instanceof ExitGateBlockEntity exitGateBlockEntity) {
                            ServerPlayNetworking.send(context.player(), exitGateBlockEntity.getLevelInfoPayload());
                        }
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ReleaseGrapplePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                // The grapple is found by the entity id in the payload; an unknown id or an entity
                // of another type is ignored.
                class_1297 grapple = context.player().method_37908().method_8469(payload.id());
                if (grapple instanceof GrappleEndEntity grappleEnd) {
                    // tryBreakGlass runs while the entity is still present, and only after that is
                    // the entity removed with reason field_26999.
                    grappleEnd.tryBreakGlass();
                    grappleEnd.method_5650(class_1297.class_5529.field_26999);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(StartLevelPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_2586 blockEntity = context.player().method_37908().method_8321(payload.pos());
                // The game starts only if the block entity at pos is an ExitGateBlockEntity; the
                // sender is passed as the player starting it.
                if (blockEntity instanceof ExitGateBlockEntity exitGate) {
                    exitGate.startGame(exitGate, context.player());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(SaveLevelPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_2586 blockEntity = context.player().method_37908().method_8321(payload.pos());
                if (blockEntity instanceof ExitGateBlockEntity exitGate && exitGate.canEdit(context.player())) {
                    // The author is set to the sender's method_5820 value before saving, so the
                    // saved level records whoever saved it last.
                    exitGate.setAuthor(context.player().method_5820());

                    ExitGateBlockEntity.SaveResult result = exitGate.saveLevel();
                    boolean saved = result == ExitGateBlockEntity.SaveResult.SUCCESS;
                    // Only MISSING_START has its own reason code; any other result that is not
                    // SUCCESS reports saved false with REASON_NONE. For example, a MISSING_START
                    // result sends (false, false, REASON_MISSING_START).
                    int errorCode = result == ExitGateBlockEntity.SaveResult.MISSING_START
                            ? LevelActionResultPayload.REASON_MISSING_START : LevelActionResultPayload.REASON_NONE;

                    ServerPlayNetworking.send(
                            context.player(),
                            new LevelActionResultPayload(false, saved, errorCode)
                    );

                    // A successful save is followed at once by a load, reported in a second result
                    // payload with true first, and then by the level info if that load succeeds. A
                    // client can therefore get up to three payloads for one save request.
                    if (saved) {
                        boolean loaded = exitGate.loadLevel();
                        ServerPlayNetworking.send(
                                context.player(),
                                new LevelActionResultPayload(true, loaded, LevelActionResultPayload.REASON_NONE)
                        );

                        if (loaded) {
                            class_2586 loadedBlockEntity = context.player().method_37908().method_8321(payload.pos());
                            if (loadedBlockEntity instanceof ExitGateBlockEntity exitGateBlockEntity) {
                                ServerPlayNetworking.send(context.player(), exitGateBlockEntity.getLevelInfoPayload());
                            }
                        }
                    }
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(SetNeonModeServerPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 player = context.player();
                NeonPlayer neonPlayer = (NeonPlayer) player;

                class_2586 blockEntity = player.method_37908().method_8321(payload.pos());
                // If the block at pos is missing or is not a gate, the result is null. setNeonMode
                // is still called with no gate instead of the request being dropped.
                ExitGateBlockEntity exitGate = blockEntity instanceof ExitGateBlockEntity gate ? gate : null;

                neonPlayer.setNeonMode(payload.neonMode(), exitGate);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(SetStompingServerPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                ((NeonPlayer) context.player()).setStomping(payload.stomping(), payload.stompLanded());
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(StompAbilityParticlesPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1937 world = context.player().method_37908();
                // Particles and sound are produced only when the world is a class_3218, at the
                // coordinates sent in the payload rather than at the player's position.
                if (world instanceof class_3218 serverWorld) {
                    StompCardItem.createStompAbilityParticles(serverWorld, payload.x(), payload.y(), payload.z());
                    // The sound is STOMP_EVENT in category field_15248, with volume and pitch both
                    // 1.0 and null as the first argument.
                    serverWorld.method_43128(null, payload.x(), payload.y(), payload.z(), ModSounds.STOMP_EVENT, class_3419.field_15248, 1.0F, 1.0F);
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(UpdateExitGateBlockPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_2586 blockEntity = context.player().method_37908().method_8321(payload.pos());
                // Editing requires the same canEdit check used by the load and save handlers.
                if (blockEntity instanceof ExitGateBlockEntity exitGate && exitGate.canEdit(context.player())) {
                    exitGate.setLevelName(payload.levelName());
                    exitGate.setLevelId(payload.levelId());
                    exitGate.setCornerOne(payload.cornerOne());
                    exitGate.setCornerTwo(payload.cornerTwo());
                    exitGate.setAtmosphere(payload.atmosphere());
                    exitGate.setOverrideScores(payload.overrideScores());
                    // All six fields are set from the payload first, and markDirtyAndSync is
                    // called once at the end rather than after each setter.
                    exitGate.markDirtyAndSync();
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(UseCardPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_1657 player = context.player();
                class_1799 stack = player.method_6047();
                class_1792 item = stack.method_7909();

                // The card is used through method_7836 with class_1268.field_5808 as the hand,
                // because the payload carries no hand. Any item that is not a card is ignored.
                if (item instanceof AbstractCardItem cardItem) {
                    cardItem.method_7836(player.method_37908(), player, class_1268.field_5808);
                }
            });
        });
    }
}
