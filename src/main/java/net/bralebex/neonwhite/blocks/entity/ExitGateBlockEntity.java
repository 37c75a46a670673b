/*
 * Runs one level around this gate. The gate stores a level's id, two corners, atmosphere and
 * author, and saves the region between the corners as a NeonLevel through NeonLevelStorage. It
 * loads a level back by placing the level's template relative to the gate. A run goes startGame,
 * then resetLevel, then applyReset, which respawns enemies and teleports the player to the start
 * block. Each server tick then steps the shown enemy count down, unlocks the gate once no enemies
 * are left, and ends the run when a neon-mode player tied to this gate stands in it. All of these
 * paths share the cached loadedLevel.
 */
package net.bralebex.neonwhite.blocks.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.ExitGateBlock;
import net.bralebex.neonwhite.blocks.StartPositionBlock;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.level.DestructibleBlock;
import net.bralebex.neonwhite.level.LevelChunkLoader;
import net.bralebex.neonwhite.level.LevelScore;
import net.bralebex.neonwhite.level.NeonLevel;
import net.bralebex.neonwhite.level.NeonLevelStorage;
import net.bralebex.neonwhite.network.CreateExitGateUnlockParticlePayload;
import net.bralebex.neonwhite.network.LevelInfoPayload;
import net.bralebex.neonwhite.network.OpenExitGateBlockScreenPayload;
import net.bralebex.neonwhite.network.SendLatestScorePayload;
import net.bralebex.neonwhite.network.SetAtmospherePayload;
import net.bralebex.neonwhite.network.SetNeonModeClientPayload;
import net.bralebex.neonwhite.network.SetStompingClientPayload;
import net.bralebex.neonwhite.network.UpdateClientEnemyCountPayload;
import net.bralebex.neonwhite.network.UpdateStartTimePayload;
import net.bralebex.neonwhite.registry.ModBlockEntities;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.bralebex.neonwhite.registry.ModSounds;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3544;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7871;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ExitGateBlockEntity extends class_2586 implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Both animations loop; animController chooses between them from the block's UNLOCKED
     * property.
     */
    private final RawAnimation ACTIVE_ANIM = RawAnimation.begin().then("active", Animation.LoopType.LOOP);
    private final RawAnimation INACTIVE_ANIM = RawAnimation.begin().then("inactive", Animation.LoopType.LOOP);

    private String levelName = "";
    /**
     * The id being edited and saved; it only becomes the played level once loadLevel copies it
     * into loadedLevelId.
     */
    private class_2960 levelId;
    /**
     * The two corners of the saved region can be given in either order, because saveLevel takes
     * the per-axis minimum and size.
     */
    private class_2338 cornerOne = new class_2338(0, 0, 0);
    private class_2338 cornerTwo = new class_2338(0, 0, 0);
    private int atmosphere = 1;
    private boolean overrideScores = false;
    private String author;
    /**
     * Cached copy of the level behind loadedLevelId, filled on demand by ensureLoadedLevel and
     * never written to NBT.
     */
    private NeonLevel loadedLevel;
    private class_2960 loadedLevelId;
    /**
     * The count shown to clients, stepped down one kill at a time toward realTimeEnemyCount; after
     * a run ends both are set to -1.
     */
    private int enemyCount;
    private int realTimeEnemyCount;
    /**
     * Ticks left before the shown count may drop again.
     */
    private int killConfirmDelay;
    /**
     * True while a reset waits for LevelChunkLoader; tick skips unlocking and the exit check
     * meanwhile.
     */
    private boolean resetPending;
    private long latestScore = -1;
    private int loopSoundTicks = 0;

    public ExitGateBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.EXIT_GATE, pos, state);
    }

    /**
     * Marks the entity for saving and, on the server only, sends a block update with flag 3 that
     * uses the same state as old and new, so clients receive fresh block entity data.
     */
    public void markDirtyAndSync() {
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    /**
     * The two corners, level id and loaded level id read here are also what the client sees,
     * because the update packet and initial chunk data both come from the saved NBT.
     */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        this.levelName = nbt.method_10558("LevelName");
        this.setLevelId(nbt.method_10558("LevelId"));
        this.cornerOne = class_2338.method_10092(nbt.method_10537("CornerOne"));
        this.cornerTwo = class_2338.method_10092(nbt.method_10537("CornerTwo"));
        this.atmosphere = nbt.method_10550("Atmosphere");
        this.overrideScores = nbt.method_10577("OverrideScores");
        this.author = nbt.method_10558("Author");
        // A missing key means no level has been loaded into the world yet; the write side leaves
        // the key out when the id is null.
        this.loadedLevelId = nbt.method_10545("LoadedLevelId") ? class_2960.method_12829(nbt.method_10558("LoadedLevelId")) : null;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10582("LevelName", getLevelName());
        // An unset id is written as an empty string, and reading it back through setLevelId turns
        // it into null again.
        nbt.method_10582("LevelId", getLevelId());
        nbt.method_10544("CornerOne", this.cornerOne.method_10063());
        nbt.method_10544("CornerTwo", this.cornerTwo.method_10063());
        nbt.method_10569("Atmosphere", this.atmosphere);
        nbt.method_10556("OverrideScores", this.overrideScores);
        // A null author is stored as empty, which canEdit treats the same as no author.
        nbt.method_10582("Author", this.author == null ? "" : this.author);
        if (this.loadedLevelId != null) {
            nbt.method_10582("LoadedLevelId", this.loadedLevelId.toString());
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    /**
     * Both payloads are sent only to server players, but the method returns true for any player.
     */
    public boolean openScreen(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            ServerPlayNetworking.send(serverPlayer, new OpenExitGateBlockScreenPayload(field_11867, serverPlayer.method_5477().getString()));
            ServerPlayNetworking.send(serverPlayer, getLevelInfoPayload());
        }
        return true;
    }

    public LevelInfoPayload getLevelInfoPayload() {
        ensureLoadedLevel();
        NeonLevel level = loadedLevel;
        // An empty payload is sent when no level is loaded or the level could not be read from
        // storage.
        if (level == null) {
            return new LevelInfoPayload(false, "", "", List.of());
        }

        return new LevelInfoPayload(true, level.getLevelName(), level.getAuthor(), level.getScores());
    }

    /**
     * Loads the level lazily, once per run (startGame clears it), and only on the server. If
     * storage has no entry, loadedLevel stays null and every caller returns early.
     */
    private void ensureLoadedLevel() {
        if (loadedLevel != null || loadedLevelId == null || !(field_11863 instanceof class_3218 serverWorld)) {
            return;
        }
        class_7871<class_2248> blockLookup = blockLookup(serverWorld);
        NeonLevelStorage.load(loadedLevelId, blockLookup).ifPresent(level -> loadedLevel = level);
    }

    public String getLevelName() {
        return this.levelName == null ? "" : this.levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelId() {
        return this.levelId == null ? "" : this.levelId.toString();
    }

    /**
     * Null, empty or unparsable text all leave the id null, which makes saveLevel and loadLevel
     * fail.
     */
    public void setLevelId(@Nullable String levelId) {
        this.setLevelId(class_3544.method_15438(levelId) ? null : class_2960.method_12829(levelId));
    }

    public void setLevelId(@Nullable class_2960 levelId) {
        this.levelId = levelId;
    }

    public class_2338 getCornerOne() {
        return this.cornerOne;
    }

    public void setCornerOne(class_2338 cornerOne) {
        this.cornerOne = cornerOne;
    }

    public class_2338 getCornerTwo() {
        return this.cornerTwo;
    }

    public void setCornerTwo(class_2338 cornerTwo) {
        this.cornerTwo = cornerTwo;
    }

    public int getAtmosphere() {
        return this.atmosphere;
    }

    public void setAtmosphere(int atmosphere) {
        this.atmosphere = atmosphere;
    }

    public boolean shouldOverrideScores() {
        return this.overrideScores;
    }

    public void setOverrideScores(boolean overrideScores) {
        this.overrideScores = overrideScores;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * A gate whose level has no author yet may be changed by anyone; once authored, only by the
     * author, so no other player overwrites or re-authors it.
     */
    public boolean canEdit(class_1657 player) {
        return this.author == null || this.author.isEmpty() || this.author.equals(player.method_5820());
    }

    /**
     * The world is cast to a server world, so this only works server-side. The count countdown and
     * looped sound run on every tick, while unlocking and the exit check wait for any pending
     * reset.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ExitGateBlockEntity blockEntity) {
        blockEntity.updateVisualEnemyCount((class_3218) world, pos);
        blockEntity.playLoopedSound(world, pos);
        if (blockEntity.resetPending) {
            return;
        }
        blockEntity.updateUnlockedState((class_3218) world, pos);

        // This is the gate's block box raised by 1.5 and grown by 0.75, 1.5 and 0.75. For a gate
        // at (0,0,0) it spans x and z from -0.75 to 1.75 and y from 0 to 4.
        class_238 triggerArea = new class_238(pos).method_989(0.0, 1.5, 0.0).method_1009(0.75, 1.5, 0.75);
        List<class_1657> players = world.method_8390(class_1657.class, triggerArea, player -> ((NeonPlayer) player).inNeonMode());
        if (!players.isEmpty()) {
            for (class_1657 player : players) {
                ExitGateBlockEntity exitGate = ((NeonPlayer) player).getConnectedExitGate();
                // A player can only finish here if their run is tied to this gate, and only once
                // the gate has unlocked.
                if (exitGate == blockEntity) {
                    if (state.method_11654(ExitGateBlock.UNLOCKED)) {
                        blockEntity.endGame(blockEntity, player);
                    }
                }
            }
        }
    }

    /**
     * MISSING_START covers both zero start blocks and several of them.
     */
    public enum SaveResult {
        SUCCESS,
        MISSING_START,
        FAILED
    }

    public SaveResult saveLevel() {
        if (levelId == null || !(field_11863 instanceof class_3218 serverWorld)) {
            return SaveResult.FAILED;
        }

        // Example: corners (5,10,2) and (2,12,7) give minCorner (2,10,2) and size (4,3,6), so
        // maxCorner is (5,12,7).
        class_2338 minCorner = new class_2338(Math.min(cornerOne.method_10263(), cornerTwo.method_10263()), Math.min(cornerOne.method_10264(), cornerTwo.method_10264()), Math.min(cornerOne.method_10260(), cornerTwo.method_10260()));
        class_2382 size = new class_2382(Math.abs(cornerOne.method_10263() - cornerTwo.method_10263()) + 1, Math.abs(cornerOne.method_10264() - cornerTwo.method_10264()) + 1, Math.abs(cornerOne.method_10260() - cornerTwo.method_10260()) + 1);
        class_3499 template = new class_3499();
        // Because of the true flag, the capture includes the entities in the region as well as its
        // blocks.
        template.method_15174(serverWorld, minCorner, size, true, null);
        template.method_15161(this.author);

        // This is the gate's position relative to minCorner; loadLevel subtracts it from the
        // gate's position to find where the region goes.
        class_2338 exitGateOffset = this.field_11867.method_10059(minCorner);
        // The inclusive far corner, which the closed-range iteration below needs.
        class_2338 maxCorner = minCorner.method_10081(size).method_10069(-1, -1, -1);

        List<DestructibleBlock> destructibles = new ArrayList<>();
        class_2338 startPosition = null;
        int startCount = 0;
        // Visits every block in the region once; destructible blocks are stored relative to
        // minCorner.
        for (class_2338 p : class_2338.method_10097(minCorner, maxCorner)) {
            class_2680 state = serverWorld.method_8320(p);
            if (ModBlocks.isDestructible(state)) {
                destructibles.add(new DestructibleBlock(p.method_10059(minCorner), state));
            }
            if (state.method_27852(ModBlocks.START_POSITION)) {
                // The position is copied to an immutable one because the iteration reuses a single
                // mutable position.
                startPosition = p.method_10062();
                startCount++;
            }
        }
        if (startCount != 1) {
            return SaveResult.MISSING_START;
        }
        class_2338 startOffset = startPosition.method_10059(minCorner);

        List<LevelScore> scores = new ArrayList<>();
        // Unless scores are overridden, the scores of the level already stored under this id carry
        // over into the new save.
        if (!overrideScores) {
            class_7871<class_2248> blockLookup = blockLookup(serverWorld);
            Optional<NeonLevel> existing = NeonLevelStorage.load(levelId, blockLookup);
            existing.ifPresent(level -> scores.addAll(level.getScores()));
        }

        NeonLevel level = NeonLevel.forSaving(levelId, levelName, author, atmosphere, exitGateOffset, startOffset, scores, destructibles, template);
        return NeonLevelStorage.save(level) ? SaveResult.SUCCESS : SaveResult.FAILED;
    }

    /**
     * Returns false when there is no server world, no id, or no stored level.
     */
    public boolean loadLevel() {
        if (levelId == null || !(field_11863 instanceof class_3218 serverWorld)) {
            return false;
        }
        class_7871<class_2248> blockLookup = blockLookup(serverWorld);
        Optional<NeonLevel> optional = NeonLevelStorage.load(levelId, blockLookup);
        if (optional.isEmpty()) {
            return false;
        }

        NeonLevel level = optional.get();
        class_3499 template = level.getTemplate();
        // The origin is the gate's position minus the stored offset, so the region lands wherever
        // this gate now stands.
        class_2338 origin = field_11867.method_10059(level.getExitGateOffset());
        level.clearEntities(serverWorld, origin);
        // Old entities are cleared before placing so the template's entities do not stack on them.
        // The template is placed with flag 2 and a random seeded from the world seed.
        template.method_15172(serverWorld, origin, origin, new class_3492(), class_5819.method_43049(serverWorld.method_8412()), 2);
        class_2382 size = template.method_15160();

        // Placing the template can put a new block entity at the gate's position, so the loaded
        // state goes into whichever entity is there now.
        ExitGateBlockEntity target = serverWorld.method_8321(field_11867) instanceof ExitGateBlockEntity placed ? placed : this;
        target.loadedLevel = level;
        target.loadedLevelId = levelId;
        target.levelId = levelId;
        target.levelName = level.getLevelName();
        target.author = level.getAuthor();
        target.cornerOne = origin;
        // The inclusive far corner, so saving again captures the same size.
        target.cornerTwo = origin.method_10081(size).method_10069(-1, -1, -1);
        target.markDirtyAndSync();
        return true;
    }

    /**
     * With gameOver true, the level's chunk loading is released and the reset runs at once with
     * card blocks inactive. With false, the reset is deferred to the callback handed to
     * LevelChunkLoader along with the level's chunks.
     */
    public void resetLevel(ExitGateBlockEntity exitGate, class_3222 player, boolean gameOver) {
        if (!(field_11863 instanceof class_3218 serverWorld)) {
            return;
        }
        ensureLoadedLevel();
        NeonLevel level = loadedLevel;
        if (level == null) {
            return;
        }
        class_2338 origin = field_11867.method_10059(level.getExitGateOffset());

        if (gameOver) {
            LevelChunkLoader.releaseLevel(serverWorld, field_11867);
            applyReset(exitGate, player, serverWorld, level, origin, true);
        } else {
            // Set before startLevel so tick holds off unlocking and exit checks until applyReset
            // clears it.
            resetPending = true;
            LevelChunkLoader.startLevel(serverWorld, field_11867, level.getChunkPositions(origin), () ->
                    applyReset(exitGate, player, serverWorld, level, origin, false));
        }
    }

    private void applyReset(ExitGateBlockEntity exitGate, class_3222 player, class_3218 serverWorld, NeonLevel level, class_2338 origin, boolean gameOver) {
        resetPending = false;
        // The counters are zeroed before spawnEntities, which is given this gate, so the count
        // starts fresh.
        enemyCount = 0;
        realTimeEnemyCount = 0;
        killConfirmDelay = 0;

        level.clearEntities(serverWorld, origin);
        level.spawnEntities(serverWorld, origin, this);
        level.resetCardBlocks(serverWorld, origin);
        level.setCardBlockActivation(serverWorld, origin, !gameOver);
        level.restoreDestructibles(serverWorld, origin);

        // Relocks the gate at once by replacing its state with the default EXIT_GATE state,
        // UNLOCKED false.
        player.method_37908().method_8652(exitGate.method_11016(), ModBlocks.EXIT_GATE.method_9564().method_11657(ExitGateBlock.UNLOCKED, false), 2);
        ((NeonPlayer)player).setStomping(false, false);
        ServerPlayNetworking.send(player, new SetStompingClientPayload(false, false));

        // Only a starting run clears the inventory, teleports the player, restarts their timer and
        // plays the start sound.
        if (!gameOver) {
            ServerPlayNetworking.send(player, new UpdateClientEnemyCountPayload(this.field_11867, enemyCount, false));
            player.method_31548().method_5448();
            teleportToStart(player);
            ((NeonPlayer) player).updateStartTime();
            ServerPlayNetworking.send(player, new UpdateStartTimePayload());
            playSoundToPlayer(player, ModSounds.LEVEL_START_EVENT);
        }
    }

    private void playSoundToPlayer(class_3222 player, class_3414 soundEvent) {
        // The sound is sent only on this player's connection at their position, so other players
        // do not hear it.
        player.field_13987.method_14364(new class_2767(class_6880.method_40223(soundEvent), class_3419.field_15250, player.method_23317(), player.method_23318(), player.method_23321(), 1.0f, 1.0f, player.method_37908().method_8409().method_43055()));
    }

    private void recordScore(class_3222 player) {
        ensureLoadedLevel();
        NeonLevel level = loadedLevel;
        if (level == null) {
            return;
        }

        // The time comes from the player's timer; the client gets it as its latest score before it
        // is stored and the level is saved.
        long score = ((NeonPlayer) player).getTimeResult();
        ServerPlayNetworking.send(player, new SendLatestScorePayload(method_11016(), score));
        level.addOrUpdateScore(player.method_5820(), score);
        NeonLevelStorage.save(level);
    }

    public void startGame(ExitGateBlockEntity exitGate, class_3222 player) {
        // Each run reads the level as last saved, since another gate may have saved over it.
        loadedLevel = null;
        ensureLoadedLevel();
        NeonLevel level = loadedLevel;
        if (level == null) {
            return;
        }

        ServerPlayNetworking.send(player, new SetAtmospherePayload(loadedLevel.getAtmosphere()));
        // The atmosphere is sent before the reset so the client has it when the run begins.
        resetLevel(exitGate, player, false);
    }

    /**
     * Records the score, then resets and returns the player to the menu, then plays the end sound;
     * cancelGame does the same without the score or the sound.
     */
    public void endGame(ExitGateBlockEntity exitGate, class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            recordScore(serverPlayer);
            this.exitToMenu(exitGate, serverPlayer);
            playSoundToPlayer(serverPlayer, ModSounds.LEVEL_END_EVENT);
        }
    }

    public void cancelGame(ExitGateBlockEntity exitGate, class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            this.exitToMenu(exitGate, serverPlayer);
        }
    }

    private void exitToMenu(ExitGateBlockEntity exitGate, class_3222 player) {
        resetLevel(exitGate, player, true);
        // -1 marks that no run is active: updateUnlockedState then unlocks the gate without sound
        // or particles, and the countdown stays idle because both counts match.
        realTimeEnemyCount = -1;
        enemyCount = -1;
        ((NeonPlayer) player).setNeonMode(false, null);
        this.openScreen(player);

        // Tell the client that neon mode has ended.
        ServerPlayNetworking.send(player, new SetNeonModeClientPayload(false));
    }

    private void teleportToStart(class_3222 player) {
        class_243 start = getStartPosition();
        if (start == null) {
            return;
        }
        // Keeps the player's yaw unless the start block is a StartPositionBlock, in which case the
        // player faces opposite its rotation; pitch is reset to 0.
        float yaw = player.method_36454();
        class_2680 startState = player.method_37908().method_8320(class_2338.method_49638(start));
        if (startState.method_26204() instanceof StartPositionBlock startPositionBlock) {
            yaw = startPositionBlock.getRotationDegrees(startState) + 180;
        }
        player.field_13987.method_14363(start.field_1352, start.field_1351, start.field_1350, yaw, 0);
    }

    @Nullable
    public class_243 getStartPosition() {
        ensureLoadedLevel();
        NeonLevel level = loadedLevel;
        if (level == null) {
            return null;
        }
        class_2338 origin = field_11867.method_10059(level.getExitGateOffset());
        class_2338 start = origin.method_10081(level.getStartOffset());
        // Centres on the block horizontally at its base. Example: a gate at (10,64,10) with offset
        // (3,1,3) gives origin (7,63,7), and a start offset of (1,1,1) yields (8.5,64,8.5).
        return new class_243(start.method_10263() + 0.5, start.method_10264(), start.method_10260() + 0.5);
    }

    /**
     * On an increase the shown count is set equal to the real one, so only kills are counted down
     * step by step.
     */
    public void incrementEnemyCount() {
        this.realTimeEnemyCount++;
        this.enemyCount = this.realTimeEnemyCount;
    }

    public void decrementEnemyCount() {
        this.realTimeEnemyCount--;
    }

    /**
     * Drops the shown count by one at most every three ticks. Example: with three enemies and two
     * killed at once, it goes from 3 to 2 now and to 1 three ticks later, broadcast to every
     * player each time.
     */
    private void updateVisualEnemyCount(class_3218 serverWorld, class_2338 pos) {
        if (killConfirmDelay > 0) {
            killConfirmDelay--;
        } else if (this.realTimeEnemyCount != this.enemyCount) {
            this.enemyCount--;
            killConfirmDelay = 2;
            for (class_3222 worldPlayer : serverWorld.method_8503().method_3760().method_14571()) {
                ServerPlayNetworking.send(worldPlayer, new UpdateClientEnemyCountPayload(pos, this.enemyCount, true));
            }
        }
    }

    private void updateUnlockedState(class_3218 serverWorld, class_2338 pos) {
        boolean unlocked = this.method_11010().method_11654(ExitGateBlock.UNLOCKED);
        boolean enemiesAlive = this.realTimeEnemyCount > 0;
        if (!unlocked && !enemiesAlive) {
            serverWorld.method_8652(pos, ModBlocks.EXIT_GATE.method_9564().method_11657(ExitGateBlock.UNLOCKED, true), 2);
            // A count of -1 means the run has ended, so the gate unlocks silently.
            if (realTimeEnemyCount != -1) {
                serverWorld.method_8396(null, pos, ModSounds.EXIT_GATE_UNLOCK_EVENT, class_3419.field_15245, 1f, 1f);
                for (class_3222 worldPlayer : serverWorld.method_8503().method_3760().method_14571()) {
                    ServerPlayNetworking.send(worldPlayer, new CreateExitGateUnlockParticlePayload(pos));
                }
            }
        } else if (unlocked && enemiesAlive) {
            serverWorld.method_8652(pos, ModBlocks.EXIT_GATE.method_9564().method_11657(ExitGateBlock.UNLOCKED, false), 2);
        }
    }

    public long getLatestScore() {
        return this.latestScore;
    }

    public void setLatestScore(long latestScore) {
        this.latestScore = latestScore;
    }

    private void playLoopedSound(class_1937 world, class_2338 pos) {
        // After each play the counter runs down 183 ticks, so the sound repeats every 184 ticks,
        // starting on the first tick.
        if (loopSoundTicks != 0) {
            loopSoundTicks--;
            return;
        }
        world.method_8396(null, pos, ModSounds.EXIT_GATE_LOOP_EVENT, class_3419.field_15245, 1f, 1f);
        loopSoundTicks = 183;
    }

    /**
     * Block registry lookup that level storage needs to read templates.
     */
    private static class_7871<class_2248> blockLookup(class_3218 world) {
        return world.method_30349().method_46762(class_7924.field_41254);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, this::animController));
    }

    private <T extends GeoAnimatable> PlayState animController(final AnimationState<T> state) {
        if (state.getAnimatable() instanceof ExitGateBlockEntity exitGate && exitGate.method_11010().method_11654(ExitGateBlock.UNLOCKED)) {
            return state.setAndContinue(ACTIVE_ANIM);
        }
        return state.setAndContinue(INACTIVE_ANIM);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
