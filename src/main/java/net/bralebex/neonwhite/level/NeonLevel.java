/*
 * Holds one recorded level in memory and applies it to a server world at a given origin. Offsets,
 * destructible positions and recorded entity positions are all relative, so each world operation
 * adds the origin before it touches blocks or entities. writeNbt and fromNbt mirror each other
 * over the same keys. The level id is supplied from outside rather than stored. The constructor
 * copies all three lists it receives, but getScores and getDestructibles hand out the internal
 * lists themselves, so callers' changes affect this level.
 */
package net.bralebex.neonwhite.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.bralebex.neonwhite.blocks.entity.CardBlockEntity;
import net.bralebex.neonwhite.blocks.entity.ExitGateBlockEntity;
import net.bralebex.neonwhite.entities.DemonBalloonEntity;
import net.bralebex.neonwhite.entities.DemonBarnacleEntity;
import net.bralebex.neonwhite.network.ResetCardBlockPayload;
import net.bralebex.neonwhite.registry.ModBlocks;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_7871;

/**
 * A level definition: the structure template, the start and exit gate offsets, a sorted score list (fastest first),
 * the destructible blocks and the entities recorded in the structure. Levels are persisted to disk via
 * {@link NeonLevelStorage}.
 */
public class NeonLevel {
    /**
     * Not written by writeNbt; fromNbt takes it as a parameter instead.
     */
    private final class_2960 levelId;
    private String levelName;
    private String author;
    private int atmosphere;
    private class_2338 exitGateOffset;
    private class_2338 startOffset;
    /**
     * Ascending by timeMillis, with at most one entry per player, as long as it starts without
     * duplicates and is changed only through addOrUpdateScore.
     */
    private final List<LevelScore> scores;
    private final List<DestructibleBlock> destructibles;
    private final class_3499 template;
    /**
     * Each entry holds a "pos" list relative to the template and an "nbt" compound, which is how
     * spawnEntities reads it.
     */
    private final List<class_2487> entityInfos;

    /**
     * A null levelName or author becomes an empty string, and the lists are copied, so later
     * changes to the caller's lists do not reach this level.
     */
    public NeonLevel(class_2960 levelId, String levelName, String author, int atmosphere, class_2338 exitGateOffset, class_2338 startOffset, List<LevelScore> scores, List<DestructibleBlock> destructibles, class_3499 template, List<class_2487> entityInfos) {
        this.levelId = levelId;
        this.levelName = levelName == null ? "" : levelName;
        this.author = author == null ? "" : author;
        this.atmosphere = atmosphere;
        this.exitGateOffset = exitGateOffset;
        this.startOffset = startOffset;
        this.scores = new ArrayList<>(scores);
        this.destructibles = new ArrayList<>(destructibles);
        this.template = template;
        this.entityInfos = new ArrayList<>(entityInfos);
    }

    public class_2960 getLevelId() {
        return this.levelId;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public String getAuthor() {
        return this.author;
    }

    public int getAtmosphere() {
        return this.atmosphere;
    }

    public class_2338 getExitGateOffset() {
        return this.exitGateOffset;
    }

    public class_2338 getStartOffset() {
        return this.startOffset;
    }

    public List<LevelScore> getScores() {
        return this.scores;
    }

    public List<DestructibleBlock> getDestructibles() {
        return this.destructibles;
    }

    public class_3499 getTemplate() {
        return this.template;
    }

    /**
     * Records a score, keeping only the fastest time per player – slower or equal runs are dropped. The list stays
     * sorted fastest first.
     */
    public void addOrUpdateScore(String player, long timeMillis) {
        // Drops this player's slower entries. If an equal or faster entry remains, the new time is
        // not added.
        this.scores.removeIf(score -> score.player().equals(player) && score.timeMillis() > timeMillis);
        // Example: with alice at 5000, a run of 4000 removes the 5000 entry, this check finds
        // nothing, and 4000 is added. A run of 5000 or 6000 removes nothing, this check finds the
        // old entry, and the run is dropped.
        boolean hasEqualOrFaster = this.scores.stream().anyMatch(score -> score.player().equals(player));

        if (!hasEqualOrFaster) {
            this.scores.add(new LevelScore(player, timeMillis));
            // Sorting after each add keeps the fastest time first. ArrayList sorting is stable, so
            // equal times from different players keep their insertion order and the earlier run
            // stays ahead.
            this.scores.sort(Comparator.comparingLong(LevelScore::timeMillis));
        }
    }

    /**
     * Example: origin (0,0,0) and size (3,2,3) give a box enclosing the blocks up to (2,1,2).
     */
    public class_238 getBounds(class_2338 origin) {
        // getChunkPositions derives max the same way, so a change to how the extent is computed
        // must be made in both places.
        class_2382 size = this.template.method_15160();
        // the template size counts blocks, so the last block of the structure lies at origin + size - 1
        class_2338 max = origin.method_10081(size).method_10069(-1, -1, -1);
        return class_238.method_54784(origin, max);
    }

    /**
     * The chunks the level structure occupies when loaded at the given origin, used for level chunk loading.
     */
    public Set<class_1923> getChunkPositions(class_2338 origin) {
        class_2382 size = this.template.method_15160();
        class_2338 max = origin.method_10081(size).method_10069(-1, -1, -1);
        // floorDiv rounds toward negative infinity, so x = -5 gives -1, where plain integer
        // division would give 0 and miss a column.
        int minChunkX = Math.floorDiv(origin.method_10263(), 16);
        int minChunkZ = Math.floorDiv(origin.method_10260(), 16);
        int maxChunkX = Math.floorDiv(max.method_10263(), 16);
        int maxChunkZ = Math.floorDiv(max.method_10260(), 16);
        Set<class_1923> chunks = new HashSet<>();
        // Only x and z are used, so the structure's height never adds chunks. Example: origin (-5,
        // 64, 10) and size (30, 4, 8) give max (24, 67, 17), chunk x from -1 to 1 and z from 0 to
        // 1, six chunks in all.
        for (int x = minChunkX; x <= maxChunkX; x++) {
            for (int z = minChunkZ; z <= maxChunkZ; z++) {
                chunks.add(new class_1923(x, z));
            }
        }
        return chunks;
    }

    /**
     * Removes all entities inside the level bounds except players.
     */
    public void clearEntities(class_3218 world, class_2338 origin) {
        // The predicate skips players, so only non-player entities inside getBounds(origin) are
        // touched.
        for (class_1297 entity : world.method_8390(class_1297.class, this.getBounds(origin), e -> !(e instanceof class_1657))) {
            entity.method_31472();
        }
    }

    /**
     * Spawns the entities the level was recorded with (if any), translated by the given origin. Balloons and
     * barnacles are linked to the given exit gate.
     */
    public void spawnEntities(class_3218 world, class_2338 origin, ExitGateBlockEntity exitGate) {
        for (class_2487 entityInfo : this.entityInfos) {
            class_2499 posList = entityInfo.method_10554("pos", 6); // TAG_Double
            // The recorded position is relative to the template, so the origin is added on each
            // axis. x, y and z are reused below for both the Pos tag and the explicit positioning.
            double x = posList.method_10611(0) + origin.method_10263();
            double y = posList.method_10611(1) + origin.method_10264();
            double z = posList.method_10611(2) + origin.method_10260();

            class_2487 entityNbt = entityInfo.method_10562("nbt").method_10553();
            entityNbt.method_10551("UUID"); // a fresh UUID gets assigned, avoids clashes with recorded entities
            class_2499 newPos = new class_2499();
            newPos.add(class_2489.method_23241(x));
            newPos.add(class_2489.method_23241(y));
            newPos.add(class_2489.method_23241(z));
            // The translated Pos is written into the recorded nbt before the entity is created
            // from it.
            entityNbt.method_10566("Pos", newPos);

            // When no entity can be made from the nbt, that entry is skipped with no error.
            class_1299.method_5892(entityNbt, world).ifPresent(entity -> {
                entity.method_5808(x, y, z, entity.method_36454(), entity.method_36455());
                world.method_30771(entity);
                // The gate link is set only after the entity has been added to the world, and only
                // for the two demon types; every other entity type is spawned without one.
                if (entity instanceof DemonBalloonEntity balloonEntity) {
                    balloonEntity.setConnectedExitGate(exitGate);
                }
                if (entity instanceof DemonBarnacleEntity barnacleEntity) {
                    barnacleEntity.setConnectedExitGate(exitGate);
                }
            });
        }
    }

    /**
     * Finds every card block position in the template as placed at origin. Only positions where
     * the world still holds a CardBlockEntity change; a missing block entity or one of another
     * type is skipped.
     */
    public void setCardBlockActivation(class_3218 world, class_2338 origin, boolean active) {
        for (class_3499.class_3501 info : this.template.method_16445(origin, new class_3492(), ModBlocks.CARD_BLOCK)) {
            if (world.method_8321(info.comp_1341()) instanceof CardBlockEntity card) {
                card.setActive(active);
            }
        }
    }

    public void resetCardBlocks(class_3218 world, class_2338 origin) {
        for (class_3499.class_3501 info : this.template.method_16445(origin, new class_3492(), ModBlocks.CARD_BLOCK)) {
            if (world.method_8321(info.comp_1341()) instanceof CardBlockEntity card) {
                card.reset();
                // Every player on the server gets one packet per reset card, not only players in
                // the level. For example, 3 cards and 4 online players send 12 packets.
                for (class_3222 player : world.method_8503().method_3760().method_14571()) {
                    ServerPlayNetworking.send(player, new ResetCardBlockPayload(info.comp_1341()));
                }
            }
        }
    }

    public void restoreDestructibles(class_3218 world, class_2338 origin) {
        for (DestructibleBlock destructible : this.destructibles) {
            // Each recorded block is written back at origin plus its relative position with the
            // saved state, in list order, replacing whatever is there now.
            world.method_8652(origin.method_10081(destructible.relativePos()), destructible.state(), 3);
        }
    }

    /**
     * These keys must match the ones fromNbt reads. Scores are written in their current list
     * order, and the entity infos have no key of their own.
     */
    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("LevelName", this.levelName);
        nbt.method_10582("Author", this.author);
        nbt.method_10569("Atmosphere", this.atmosphere);
        nbt.method_10544("ExitGateOffset", this.exitGateOffset.method_10063());
        nbt.method_10544("StartOffset", this.startOffset.method_10063());
        class_2499 scoreList = new class_2499();
        for (LevelScore score : this.scores) {
            scoreList.add(score.toNbt());
        }
        nbt.method_10566("Scores", scoreList);
        class_2499 destructibleList = new class_2499();
        for (DestructibleBlock destructible : this.destructibles) {
            destructibleList.add(destructible.toNbt());
        }
        nbt.method_10566("Destructibles", destructibleList);
        nbt.method_10566("Structure", this.template.method_15175(new class_2487()));
        return class_2512.method_48310(nbt);
    }

    public static NeonLevel fromNbt(class_2960 levelId, class_2487 nbt, class_7871<class_2248> blockLookup) {
        List<LevelScore> scores = new ArrayList<>();
        // Scores are added in stored order and not re-sorted, so the list is fastest first only if
        // it was saved that way.
        class_2499 scoreList = nbt.method_10554("Scores", 10);
        for (int i = 0; i < scoreList.size(); i++) {
            scores.add(LevelScore.fromNbt(scoreList.method_10602(i)));
        }
        List<DestructibleBlock> destructibles = new ArrayList<>();
        class_2499 destructibleList = nbt.method_10554("Destructibles", 10);
        for (int i = 0; i < destructibleList.size(); i++) {
            destructibles.add(DestructibleBlock.fromNbt(destructibleList.method_10602(i), blockLookup));
        }
        // The block lookup is used both for the destructible states and for the template.
        class_2487 structureNbt = nbt.method_10562("Structure");
        class_3499 template = new class_3499();
        template.method_15183(blockLookup, structureNbt);

        List<class_2487> entityInfos = new ArrayList<>();
        // Entity infos come from the "entities" list inside the saved Structure tag, so the level
        // spawns whatever entities that tag holds.
        class_2499 entityList = structureNbt.method_10554("entities", 10);
        for (int i = 0; i < entityList.size(); i++) {
            entityInfos.add(entityList.method_10602(i));
        }

        // LevelName and Author go through the constructor, which turns null into an empty string.
        return new NeonLevel(levelId, nbt.method_10558("LevelName"), nbt.method_10558("Author"),
                nbt.method_10550("Atmosphere"), class_2338.method_10092(nbt.method_10537("ExitGateOffset")),
                class_2338.method_10092(nbt.method_10537("StartOffset")), scores, destructibles, template, entityInfos);
    }

    /**
     * Builds a level for saving, without any entity infos of its own.
     */
    public static NeonLevel forSaving(class_2960 levelId, String levelName, String author, int atmosphere, class_2338 exitGateOffset, class_2338 startOffset, List<LevelScore> scores, List<DestructibleBlock> destructibles, class_3499 template) {
        // With an empty entity list, spawnEntities does nothing for this instance.
        return new NeonLevel(levelId, levelName, author, atmosphere, exitGateOffset, startOffset, scores, destructibles, template, Collections.emptyList());
    }
}
