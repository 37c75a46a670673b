/*
 * Each test runs one scripted console session in a fresh temporary game directory through
 * Session.run. It then cuts the printed output after a chosen command with Session.after and looks
 * for logged events: spawned and removed entities, sounds, particles, block breaks and
 * client-server payloads. Entity ids read with Session.spawnedId tie a later removal or payload to
 * the same entity.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The card abilities (use = right click): purify, stomp, fireball and dominion. */
class AbilityJobsTest {
    @TempDir
    Path gameDir;

    @Test
    void purifyBombSticksToTheWallAndBlowsItUp() throws Exception {
        // Two wall blocks are stacked at 0 0 4 and 0 1 4 ahead of the player, who looks along yaw
        // 0 at pitch 10. Within 20 ticks the bomb must break both blocks and then be removed.
        String output = Session.run(gameDir, "/gamemode creative", "/setblock 0 0 4 neon-white:destructible_wall",
                "/setblock 0 1 4 neon-white:destructible_wall", "/give Player neon-white:purify_card", "look 0 10", "use", "tick 20");

        assertTrue(Session.after(output, "use").contains("[entity] spawned neon-white:purify_bomb"), output);
        String blast = Session.after(output, "tick 20");
        assertTrue(blast.contains("[sound] neon-white:mine_activate player (client"), output);
        assertTrue(blast.contains("[s2c] neon-white:explode ExplodePayload[x=0.5"), output);
        assertTrue(blast.contains("block_break Block{neon-white:destructible_wall} at 0 0 4"), output);
        assertTrue(blast.contains("block_break Block{neon-white:destructible_wall} at 0 1 4"), output);
        assertTrue(blast.contains("[particle] neon-white:purify_explosion (client"), output);
        assertTrue(blast.contains("[entity] removed neon-white:purify_bomb"), output);
    }

    @Test
    void stompLandsOnTheNearEnemyAndBreaksTheWall() throws Exception {
        // The player starts six blocks above the origin. One barnacle is a block away along +x, a
        // second is five blocks away, and a wall stands two blocks along -x.
        String output = Session.run(gameDir, "/gamemode creative", "/setblock -2 0 0 neon-white:destructible_wall",
                "/summon neon-white:demon_barnacle 1.5 0 0.5", "/summon neon-white:demon_barnacle 5.5 0 0.5",
                "/give Player neon-white:stomp_card", "/tp 0.5 6 0.5", "use", "status", "tick 6");

        String near = Session.spawnedId(Session.after(output, "/summon neon-white:demon_barnacle 1.5 0 0.5"), "neon-white:demon_barnacle");
        String far = Session.spawnedId(Session.after(output, "/summon neon-white:demon_barnacle 5.5 0 0.5"), "neon-white:demon_barnacle");
        // Right after use, the velocity is straight down at 0.9, with no horizontal part.
        assertTrue(Session.after(output, "status").contains("velocity 0.000 -0.900 0.000"), output);
        String landing = Session.after(output, "tick 6");
        assertTrue(landing.contains("[c2s] neon-white:set_stomping_server SetStompingServerPayload[stomping=false, stompLanded=true]"), output);
        // The trailing newline makes the id match exactly, so an id such as 1 cannot match inside
        // 12.
        assertTrue(landing.contains("[entity] removed neon-white:demon_barnacle id " + near + "\n"), output);
        assertFalse(landing.contains("removed neon-white:demon_barnacle id " + far + "\n"), output);
        assertTrue(landing.contains("[server] block_break Block{neon-white:destructible_wall} at -2 0 0"), output);
        assertTrue(landing.contains("[particle] neon-white:ability_smoke (server"), output);
        assertTrue(landing.contains("[sound] neon-white:stomp player (server at 0.50 0.00 0.50"), output);
    }

    @Test
    void fireballDashesAlongTheLookAndShootsTwelvePellets() throws Exception {
        String output = Session.run(gameDir, "/gamemode creative", "/give Player neon-white:fireball_card", "look 90 0",
                "use", "status", "attack");

        assertTrue(Session.after(output, "use").contains("[sound] neon-white:ability_fireball"), output);
        String dash = Session.after(output, "status");
        // Looking level along -x: the horizontal speed is 1.5 and the vertical 0.
        double[] velocity = Session.velocity(dash, "server");
        assertTrue(velocity[0] == -1.5 && velocity[1] == 0, output);
        assertTrue(dash.contains("[particle] neon-white:ability_smoke (client"), output);
        String shot = Session.after(output, "attack");
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of spawns even when the last line is a spawn.
        assertEquals(12, shot.split("\\[entity\\] spawned neon-white:bullet", -1).length - 1, output);
        assertTrue(shot.contains("[sound] neon-white:fire_fireball_bullets"), output);
    }

    @Test
    void dominionGrapplePullsUntilJumpReleasesItAndPopsTheBalloon() throws Exception {
        // A balloon hangs 15 blocks ahead at height 2, and the player looks at pitch -5 before
        // using the card.
        String output = Session.run(gameDir, "/gamemode creative", "/summon neon-white:demon_balloon 0.5 2 15",
                "/give Player neon-white:dominion_card", "look 0 -5", "use", "tick 8", "status", "jump");

        // The grapple's id, read from the spawn after use, must then appear both in the release
        // payload and in the removal.
        String grapple = Session.spawnedId(Session.after(output, "use"), "neon-white:grapple_end");
        assertTrue(Session.after(output, "tick 8").contains("[sound] neon-white:grapple_loop player"), output);
        // Pulled toward the anchor, 15 blocks ahead along +z.
        assertTrue(Session.velocity(Session.after(output, "status"), "client")[2] > 0, output);
        String release = Session.after(output, "jump");
        assertTrue(release.contains("[c2s] neon-white:release_grapple ReleaseGrapplePayload[id=" + grapple + "]"), output);
        assertTrue(release.contains("[entity] removed neon-white:grapple_end id " + grapple + "\n"), output);
        assertTrue(release.contains("[entity] removed neon-white:demon_balloon"), output);
        assertTrue(release.contains("[sound] neon-white:enemy_balloon_pop"), output);
    }
}
