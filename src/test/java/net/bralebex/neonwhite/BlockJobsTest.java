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

    /** What each input of the level session printed, in input order. */
    static List<String> level;

    @BeforeAll
    static void buildSaveAndPlayALevel() throws Exception {
        String output = Session.run(levelDir,
                "/give Player neon-white:start_position", "/tp 1.5 0 2.5", "look 180 60", "use",   // 0-3: start at 1 0 1 facing north
                "/setblock 1 0 3 neon-white:destructible_wall", "/setblock 1 1 3 neon-white:destructible_wall",
                "/setblock 2 1 1 neon-white:card_block", "/setblock 3 0 6 neon-white:exit_gate",
                "/give Player neon-white:godspeed_card", "/tp 0.5 0 1.5", "look 270 0",            // 4-10
                "use", "key 2", "use", "key 1", "use",                                           // 11-15: card in, out, in
                "/tp 3.5 0 5", "look 0 0", "status", "use",                                      // 16-19: the gate, one block up
                "click #2", "type Level Name Test", "type Level ID t:one", "type #10 4", "type #11 3", "type #12 6", "click #14",
                "use", "screen", "click Play", "click Start Level", "status",                    // 27-31
                "look 270 0", "status", "look 0 0", "use", "key swap", "tick 3", "status");       // 32-38
        level = List.of(output.split("\n> "));
    }

    /** The lines the level session's input at that index printed. */
    private static String step(int index) {
        return level.get(index + 1);
    }

    @Test
    void cardBlockTakesACardByUseGivesItBackToAnEmptyHandAndHidesItsFrameInPlay() {
        assertTrue(step(11).contains("[s2c] block_entity 2 1 1 {Active:0,Collected:0,CollectionTicks:5,Card:{id:\"neon-white:godspeed_card\""), step(11));
        assertTrue(step(13).contains("[s2c] block_entity 2 1 1 {Active:0,Collected:0,CollectionTicks:5,Card:{}}"), step(13));
        // In play the card is active: collected at the start, and its empty outline lets the crosshair through.
        assertTrue(step(30).contains("[s2c] block_entity 2 1 1 {Active:1,Collected:1"), step(30));
        assertTrue(step(33).contains("[status] crosshair miss"), step(33));
    }

    @Test
    void destructibleWallLetsTheDashThroughBreaksAndComesBackOnReset() {
        assertTrue(step(35).contains("[c2s] neon-white:destroy_walls DestroyWallsPayload[origin=[1, 0, 3]]"), step(35));
        assertTrue(step(35).contains("block_break Block{neon-white:destructible_wall} at 1 1 3"), step(35));
        assertTrue(step(38).contains("[status] crosshair block 1 1 3 side north"), step(38));
    }

    @Test
    void startPositionKeepsThePlacersFacingAndTheStartFacesAway() {
        // Placed looking north (yaw 180): the run starts on it facing south (yaw 180 + 180).
        assertTrue(step(31).contains("[status] client Player pos 1.500 0.000 1.500 velocity 0.000 -0.023 0.000 yaw 360.0"), step(31));
    }

    @Test
    void exitGateIsTargetedThroughItsOutlineAndOpensItsScreenWithTheLevelInfo() {
        // The gate stands at y 0; the look ray passes through y 1, where only its 3-high outline is.
        assertTrue(step(18).contains("[status] crosshair block 3 0 6 side north"), step(18));
        assertTrue(step(19).contains("[screen] net.bralebex.neonwhite.blocks.screen.ExitGateBlockScreen"), step(19));
        assertTrue(step(27).contains("LevelInfoPayload[hasLevel=true, levelName=Test, author=Player, scores=[]]"), step(27));
        assertTrue(step(28).contains("[drawn] text+shadow 'Test'"), step(28));
    }

    @Test
    void explosiveBarrelExplodesWhenBrokenAndPushesWithTheFixedLift() throws Exception {
        String output = Session.run(gameDir, "/setblock 0 0 2 neon-white:explosive_barrel", "look 0 30", "attack", "status");

        String attack = Session.after(output, "attack");
        assertTrue(attack.contains("[s2c] neon-white:explode ExplodePayload[x=0.5, y=1.0, z=2.5, useRocketParticles=false]"), output);
        assertTrue(attack.contains("[sound] minecraft:entity.generic.explode block (client"), output);
        // Knockback: 0.65 up, 80% of the horizontal push.
        assertTrue(Session.after(output, "status").contains("[status] client Player pos 0.500 0.000 0.500 velocity 0.000 0.650 -0.479"), output);
    }

    @Test
    void glassWaterIsFourteenSixteenthsTallAndSplashesUnderfoot() throws Exception {
        String output = Session.run(gameDir, "/setblock 0 -1 0 neon-white:glass_water", "tick 5", "status");

        assertTrue(Session.after(output, "tick 5").contains("[particle] neon-white:splash (client at 0.50 -0.09 0.50"), output);
        assertTrue(Session.after(output, "status").contains("[status] client Player pos 0.500 -0.125 0.500"), output);
    }
}
