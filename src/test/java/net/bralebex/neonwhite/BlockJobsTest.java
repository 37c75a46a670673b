/*
 * Most tests read the output of one shared session. @BeforeAll builds a level at the console in a
 * static temporary directory, saves it, starts it, plays it, and keeps everything printed in
 * level. Tests pick out their part with Session.after, whose extra anchors select a later run of a
 * repeated command such as use. The barrel and glass water tests instead run their own short
 * sessions in the per-test gameDir.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's blocks, driven at the console; one level built, saved and played serves jobs 20, 21, 24 and 25. */
class BlockJobsTest {
    @TempDir
    static Path levelDir;

    @TempDir
    Path gameDir;

    /** What the level session printed. */
    static String level;

    @BeforeAll
    static void buildSaveAndPlayALevel() throws Exception {
        // The first list runs while the level is built, before it is saved. The trailing commands
        // run after it has started, and tests reach them through the click Start Level anchor.
        level = Session.run(levelDir, Session.saveAndStartLevel(List.of(
                "/give Player neon-white:start_position", "/tp 1.5 0 2.5", "look 180 60", "use",   // start at 1 0 1, placed facing north
                "/setblock 1 0 3 neon-white:destructible_wall", "/setblock 1 1 3 neon-white:destructible_wall",
                "/setblock 2 1 1 neon-white:card_block", "/setblock 3 0 6 neon-white:exit_gate",
                "/give Player neon-white:godspeed_card", "/tp 0.5 0 1.5", "look 270 0",
                "use", "key 2", "use", "status", "use",                                          // card in, out to slot 1, in
                "/tp 3.5 0 5", "look 0 0", "status", "use"),                                     // the gate, one block up
                "Test", "t:one", "4 3 6",
                "tick 12", "frame", "status", "look 270 0", "status", "look 0 0", "use", "key swap", "tick 3", "status"));
    }

    @Test
    void cardBlockTakesACardByUseGivesItBackToAnEmptyHandAndHidesItsFrameInPlay() {
        String in = Session.after(level, "look 270 0", "use");
        // The first use puts the held card in, and the synced block entity names it while it is
        // still inactive and uncollected.
        assertTrue(in.contains("[s2c] block_entity 2 1 1 {Active:0,Collected:0,CollectionTicks:5,Card:{id:\"neon-white:godspeed_card\""), in);
        String out = Session.after(level, "key 2", "use");
        assertTrue(out.contains("[s2c] block_entity 2 1 1 {Active:0,Collected:0,CollectionTicks:5,Card:{}}"), out);
        String hands = Session.after(level, "key 2", "use", "status");
        // key 2 selects the empty slot 1, so the card taken back lands there and slot 0 stays
        // without it.
        assertTrue(hands.contains("[status] server   slot 1: neon-white:godspeed_card") && !hands.contains("slot 0: neon-white:godspeed_card"), hands);
        // In play the card is active: collected at the start, and its empty outline lets the crosshair through.
        String start = Session.after(level, "click Start Level");
        assertTrue(start.contains("[s2c] block_entity 2 1 1 {Active:1,Collected:1"), start);
        // The client has it taken too: the card has shrunk away.
        assertTrue(Session.after(level, "click Start Level", "frame").contains("at 2 1 1 by CardBlockEntityRenderer > item neon-white:godspeed_card fixed: "
                + "entity_cutout_no_cull minecraft:textures/atlas/blocks.png no vertices"), level);
        String lookingAtIt = Session.after(level, "click Start Level", "look 270 0", "status");
        assertTrue(lookingAtIt.contains("[status] crosshair miss"), lookingAtIt);
    }

    @Test
    void destructibleWallLetsTheDashThroughBreaksAndComesBackOnReset() {
        String dash = Session.after(level, "click Start Level", "look 0 0", "use");
        // In play, the player stands at 1.5 0 1.5 and looks along +z, so the dash meets the wall
        // column at x 1, z 3.
        assertTrue(dash.contains("[c2s] neon-white:destroy_walls DestroyWallsPayload[origin=[1, 0, 3]]"), dash);
        assertTrue(dash.contains("block_break Block{neon-white:destructible_wall} at 1 1 3"), dash);
        String reset = Session.after(level, "key swap", "tick 3", "status");
        // After key swap and 3 ticks, the crosshair again hits the upper wall block's north face,
        // the side toward the player, which shows the broken wall is back.
        assertTrue(reset.contains("[status] crosshair block 1 1 3 side north"), reset);
    }

    @Test
    void startPositionKeepsThePlacersFacingAndTheStartFacesAway() {
        // Placed looking north (yaw 180): the run starts on it facing south (yaw 180 + 180).
        String start = Session.after(level, "click Start Level", "status");
        // 1.500 is the start block at 1 0 1 plus half a block in x and z.
        assertTrue(start.contains("[status] client Player pos 1.500 0.000 1.500 ") && start.contains(" yaw 360.0 "), start);
    }

    @Test
    void exitGateIsTargetedThroughItsOutlineAndOpensItsScreenWithTheLevelInfo() {
        // The gate stands at y 0; the look ray passes through y 1, where only its 3-high outline is.
        assertTrue(Session.after(level, "/tp 3.5 0 5", "status").contains("[status] crosshair block 3 0 6 side north"), level);
        assertTrue(Session.after(level, "/tp 3.5 0 5", "use").contains("[screen] net.bralebex.neonwhite.blocks.screen.ExitGateBlockScreen"), level);
        // Once t:one is typed into the screen's Level ID field, using the gate again brings back
        // the saved level's name, its author and an empty score list.
        String reopened = Session.after(level, "type Level ID t:one", "use");
        assertTrue(reopened.contains("LevelInfoPayload[hasLevel=true, levelName=Test, author=Player, scores=[]]"), reopened);
        assertTrue(Session.after(level, "type Level ID t:one", "screen").contains("[drawn] text+shadow 'Test'"), level);
    }

    @Test
    void explosiveBarrelExplodesWhenBrokenAndPushesWithTheFixedLift() throws Exception {
        String output = Session.run(gameDir, "/setblock 0 0 2 neon-white:explosive_barrel", "look 0 30", "attack", "status");

        String attack = Session.after(output, "attack");
        // The explosion is centred at x 0.5, z 2.5, the middle of the barrel at 0 0 2, and at y
        // 1.0.
        assertTrue(attack.contains("[s2c] neon-white:explode ExplodePayload[x=0.5, y=1.0, z=2.5, useRocketParticles=false]"), output);
        assertTrue(attack.contains("[sound] minecraft:entity.generic.explode block (client"), output);
        // Knockback: the fixed 0.65 up, and away from the barrel.
        double[] velocity = Session.velocity(Session.after(output, "status"), "client");
        assertTrue(velocity[1] == 0.65 && velocity[2] < 0, output);
    }

    @Test
    void glassWaterIsFourteenSixteenthsTallAndSplashesUnderfoot() throws Exception {
        String output = Session.run(gameDir, "/setblock 0 -1 0 neon-white:glass_water", "tick 5", "status");

        assertTrue(Session.after(output, "tick 5").contains("[particle] neon-white:splash (client at 0.50 -0.09 0.50"), output);
        // Standing on glass water at y -1 puts the feet at -1 + 14/16 = -0.125.
        assertTrue(Session.after(output, "status").contains("[status] client Player pos 0.500 -0.125 0.500"), output);
    }
}
