/*
 * Checks what the HUD and renderers draw, from the "[hud]" and "[render]" lines a "frame" input
 * writes to the log, and what quitting the world does. playALevelAndQuit runs one session before
 * all tests and keeps its log in neon; three tests only read that string, so they depend on it
 * having run first. The other tests start their own game in the per-test gameDir. boneYaw pulls a
 * bone's yaw out of a render line so the easing between frames can be compared.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The neon HUD, what the renderers draw (frame) and leaving the world (quit), driven at the console. */
class RenderJobsTest {
    @TempDir
    static Path levelDir;

    @TempDir
    Path gameDir;

    /** A level in neon mode with one balloon, two cards held after one shot, hitboxes shown, a frame, then quit. */
    static String neon;

    /**
     * One attack spends one of the elevate card's 9 ammo, "key f3+b" turns hitboxes on for the
     * frame, and "quit" at the end lets the same log cover leaving the world.
     */
    @BeforeAll
    static void playALevelAndQuit() throws Exception {
        // A level: gate at 0 0 2, start at 3 0 1, box 0 0 0 .. 5 3 5, a balloon in it.
        neon = Session.run(levelDir, Session.saveAndStartLevel(List.of("/setblock 0 0 2 neon-white:exit_gate",
                "/setblock 3 0 1 neon-white:start_position", "/summon neon-white:demon_balloon 1.5 1 4.5", "look 0 30", "use"),
                "My Level", "neon:test/one", "5 3 5",
                "/give Player neon-white:elevate_card", "/give Player neon-white:godspeed_card", "attack", "tick 5", "key f3+b", "frame", "quit"));
    }

    @Test
    void neonHudShowsTimerEnemyCountAmmoAndThePlayerClone() {
        String frame = Session.after(neon, "frame");
        // Only a few ticks have passed, so the timer still reads 00:00 plus milliseconds.
        assertTrue(frame.matches("(?s).*\\[hud] text '00:00\\.\\d\\d\\d' at \\(402, 68\\).*"), frame);
        // The single balloon in the level gives a demon count of 1.
        assertTrue(frame.contains("[hud] text+shadow 'Demons'") && frame.contains("[hud] text+shadow '1' at (96, 53) size 38x15 color #FFEF0094"), frame);
        // One shot from a card given with 9 ammo leaves 8.
        assertTrue(frame.contains("neon-white:textures/gui/ammo_count.png") && frame.contains("[hud] text+shadow '8' at (514, 287)"), frame);
        assertTrue(frame.contains("[hud] entity 'hud_player_wide' at (192, 331)"), frame);
        assertTrue(frame.contains("[render] entity neon-white:hud_player_wide by HudPlayerEntityRenderer: entity_cutout_no_cull minecraft:textures/entity/player/wide/steve.png"), frame);
        assertTrue(frame.contains("neon-white:textures/gui/shadow/shadow_wide.png"), frame);
    }

    @Test
    void heldCardFillsByAmmoWithTheNextCardDimmedBesideItAndTheHudPlayerHasNoHitbox() {
        String frame = Session.after(neon, "frame");
        // The other hand's card at 0.75 colour, then the held card: desaturated under the full one at 8/9 alpha.
        assertTrue(frame.contains("[render] item neon-white:elevate_card firstperson_righthand: "
                + "entity_cutout_no_cull sprite neon-white:item/desaturated_godspeed_card #FFBFBFBF x4; entity_cutout_no_cull sprite neon-white:item/godspeed_card #FFBFBFBF x4; "
                + "entity_cutout_no_cull sprite neon-white:item/desaturated_elevate_card #FFFFFFFF x4; entity_cutout_no_cull sprite neon-white:item/elevate_card #E2FFFFFF x4\n"), frame);
        // The balloon's hitbox is a box of 12 edges, each drawn as a line of two vertices: 24.
        assertTrue(frame.contains("[render] entity neon-white:demon_balloon by DemonBalloonEntityRenderer: lines #FFFFFFFF x24"), frame);
        // The HUD player draws its model but its hitbox lines get no vertices.
        assertTrue(frame.contains("HudPlayerEntityRenderer: entity_cutout_no_cull minecraft:textures/entity/player/wide/steve.png no vertices; lines no vertices\n"), frame);
    }

    @Test
    void quitInNeonModeReleasesTheLevelsChunksAndGivesTheGameModeBack() {
        String quit = Session.after(neon, "quit");
        // Quitting during the run gives back survival mode.
        assertTrue(quit.contains("[quit] server Player: game mode adventure -> game mode survival"), quit);
        // The level's one chunk ticket is released, leaving none.
        assertTrue(quit.contains("[quit] chunk tickets 1 -> 0"), quit);
    }

    @Test
    void barnacleHitByOneElevateBulletShowsThreeOfItsSixHealthInItsLabel() throws Exception {
        // No other card is given, so only the elevate card fires; twelve ticks let its bullet
        // reach the barnacle at 0 0 4.
        String output = Session.run(gameDir, "/gamemode creative", "/give Player neon-white:elevate_card",
                "/summon neon-white:demon_barnacle 0 0 4", "attack", "tick 12", "frame");

        // The health bar: filled segments white, missing ones black.
        assertTrue(Session.after(output, "frame").contains("[render] label neon-white:demon_barnacle '▌▌▌' #FFFFFF '▌▌▌' #000000\n"), output);
    }

    @Test
    void worldFrameDrawsTheCardBlockStartPositionGateEntitiesAndGrappleLine() throws Exception {
        // From 2.5 0 1.5 at pitch 45, the eye 1.62 up sees the ground about 1.62 ahead, z 3.1, the
        // card block at 2 0 3, so the first use fills it with the elevate card; the second use, 26
        // degrees up, aims at the stone at 2 5 9.
        String output = Session.run(gameDir, "/setblock 0 0 3 neon-white:start_position", "/setblock 2 0 3 neon-white:card_block",
                "/setblock -2 0 3 neon-white:exit_gate", "/setblock 2 5 9 minecraft:stone", "/summon neon-white:demon_balloon 0.5 3 6",
                "/give Player neon-white:elevate_card", "/give Player neon-white:dominion_card", "/tp 2.5 0 1.5 0 45", "use",
                "key 2", "look 0 -26", "use", "tick 2", "frame");

        String frame = Session.after(output, "frame");
        // The card block draws its card as the desaturated layer under the full one, both at full
        // colour.
        assertTrue(frame.contains("[render] block entity neon-white:card_block at 2 0 3 by CardBlockEntityRenderer > item neon-white:elevate_card fixed: "
                + "entity_cutout_no_cull sprite neon-white:item/desaturated_elevate_card #FFFFFFFF x4; entity_cutout_no_cull sprite neon-white:item/elevate_card #FFFFFFFF x4"), frame);
        assertTrue(frame.contains("[render] block entity neon-white:start_position at 0 0 3 by StartPositionBlockEntityRenderer: "
                + "entity_cutout_no_cull neon-white:textures/block/start_pos_msg.png #FFFFFFFF x4; entity_cutout_no_cull sprite neon-white:block/start_position"), frame);
        assertTrue(frame.contains("[render] block entity neon-white:exit_gate at -2 0 3 by ExitGateBlockEntityRenderer: entity_translucent_cull neon-white:textures/block/exit_gate_active.png"), frame);
        assertTrue(frame.contains("[render] entity neon-white:demon_balloon by DemonBalloonEntityRenderer: entity_cutout_no_cull neon-white:textures/entity/demon_balloon.png"), frame);
        // The grapple line back to the player: two crossed quads in its teal.
        assertTrue(frame.contains("[render] entity neon-white:grapple_end by GrappleEndRenderer: debug_filled_box #FF00BDB4 x8"), frame);
    }

    @Test
    void demonsTurnTheirBoneTowardThePlayer() throws Exception {
        // The player stands at 0.5 0 0.5: the balloon 3 east and 4 south of them, the barnacle 4 west and 3 south.
        // Then the player goes 8 south: the balloon's new facing is -36.9, the barnacle's 38.7.
        String output = Session.run(gameDir, "/summon neon-white:demon_balloon 3.5 3 4.5", "/summon neon-white:demon_barnacle -3.5 0 3.5", "tick 2", "frame",
                "/tp 0.5 0 8.5", "tick 1", "frame 0.5", "frame 0.5");

        String frame = Session.after(output, "frame");
        assertTrue(frame.matches("(?s).*DemonBalloonEntityRenderer: [^\\n]*; bone balloon rotation 0.0 -143.1 0.0\n.*"), frame);
        assertTrue(frame.matches("(?s).*DemonBarnacleEntityRenderer: [^\\n]*; bone barnacle rotation 0.0 126.9 0.0\n.*"), frame);
        // Frames part-way through a tick ease each bone a little nearer to the new facing.
        String first = Session.after(output, "/tp 0.5 0 8.5", "frame 0.5"), second = Session.after(output, "/tp 0.5 0 8.5", "frame 0.5", "frame 0.5");
        double balloon1 = boneYaw(first, "balloon"), balloon2 = boneYaw(second, "balloon");
        double barnacle1 = boneYaw(first, "barnacle"), barnacle2 = boneYaw(second, "barnacle");
        // Each yaw must sit strictly between the old and new facings, the balloon rising from
        // -143.1 toward -36.9 and the barnacle falling from 126.9 toward 38.7.
        assertTrue(-143.1 < balloon1 && balloon1 < balloon2 && balloon2 < -36.9, output);
        assertTrue(126.9 > barnacle1 && barnacle1 > barnacle2 && barnacle2 > 38.7, output);
    }

    private static double boneYaw(String frame, String bone) {
        // The group takes the second of the three rotation numbers, the yaw; for "rotation 0.0
        // -143.1 0.0" it yields -143.1, and the trailing space keeps it from running into the
        // third number.
        Matcher matcher = Pattern.compile("bone " + bone + " rotation \\S+ (\\S+) ").matcher(frame);
        // Asserting on find makes a missing bone fail with the frame text, before group is called.
        assertTrue(matcher.find(), frame);
        return Double.parseDouble(matcher.group(1));
    }
}
