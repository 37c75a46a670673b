/*
 * Drives the mod's projectiles and demons from the console and checks their effects in the log.
 * Tests give cards, aim with look, fire with attack or use, and advance time with tick so shots
 * and bombs fly; the text after the chosen input then holds the hits, parries, deaths and
 * explosions. One test runs the same inputs twice, with and without the bomb, in separate
 * directories, and compares the player's speed. Another builds and starts a level through
 * Session.saveAndStartLevel so the exit gate counts its demons.
 */
package net.bralebex.neonwhite;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Projectiles and enemies (jobs 15-19), driven at the console. */
class EnemyJobsTest {
    @TempDir
    Path gameDir;

    @Test
    void bulletHitsTheWallAndParriesTheRocketWhichExplodes() throws Exception {
        // The dominion card is given first and the elevate card second; "key 2" selects the second
        // hotbar slot between the two attacks, so each attack fires a different card.
        String output = Session.run(gameDir, "/gamemode creative", "/give Player neon-white:dominion_card", "/give Player neon-white:elevate_card",
                "/setblock 0 1 30 minecraft:stone", "attack", "key 2", "attack", "tick 15");

        // Fifteen ticks give the shots time to cover the 30 blocks to the stone at z 30.
        String flight = Session.after(output, "tick 15");
        assertTrue(flight.contains("[s2c] neon-white:parry_particle ParryParticlePayload["), output);
        // The bullet hits the stone's north face (direction 2) at z 30, where the parried rocket explodes.
        assertTrue(flight.matches("(?s).*\\[s2c] neon-white:bullet_hit BulletHitPayload\\[x=0\\.5, y=[^,]+, z=30\\.0, .*directionOrdinal=2].*"), output);
        assertTrue(flight.contains("[sound] neon-white:bullet_impact neutral"), output);
        // The explosion is matched at the same x 0.5 and z 30.0 as the bullet hit, with any y.
        assertTrue(flight.matches("(?s).*\\[s2c] neon-white:explode ExplodePayload\\[x=0\\.5, y=[^,]+, z=30\\.0, useRocketParticles=true].*"), output);
        assertTrue(flight.contains("[particle] neon-white:rocket_explosion"), output);
    }

    @Test
    void barnacleTakesDamageByCardTypeAndDiesUnsupported() throws Exception {
        // The first barnacle at 0 0 4 takes an elevate shot, then after "key 2" a godspeed shot;
        // the second is summoned at 3 5 3, five blocks up with nothing placed under it.
        String output = Session.run(gameDir, "/gamemode creative", "/give Player neon-white:elevate_card", "/give Player neon-white:godspeed_card",
                "/summon neon-white:demon_barnacle 0 0 4", "attack", "tick 12", "key 2", "attack", "tick 3",
                "/summon neon-white:demon_barnacle 3 5 3", "tick 5");

        String elevateHit = Session.after(output, "tick 12");
        assertTrue(elevateHit.contains("[sound] neon-white:enemy_hit neutral"), output);
        // One elevate hit leaves the barnacle alive, so the hit sound plays but no death sound.
        assertFalse(elevateHit.contains("enemy_die"), output);
        String godspeedHit = Session.after(output, "tick 3");
        assertTrue(godspeedHit.contains("[entity] removed neon-white:demon_barnacle"), output);
        assertTrue(godspeedHit.contains("[sound] neon-white:enemy_die neutral"), output);
        // Within five ticks the unsupported barnacle is removed and gives off its death particles.
        String unsupported = Session.after(output, "tick 5");
        assertTrue(unsupported.contains("[entity] removed neon-white:demon_barnacle"), output);
        assertTrue(unsupported.contains("[particle] neon-white:barnacle_death"), output);
    }

    @Test
    void attackingABombInFrontParriesAndBoostsTheNextMovement() throws Exception {
        // Kept as an array so the walk run below can reuse the same inputs.
        String[] inputs = {"/setblock 0 1 3 minecraft:stone", "/give Player neon-white:purify_card", "/give Player neon-white:elevate_card",
                "use", "key 2", "move forward hold", "attack", "status"};
        String output = Session.run(gameDir, inputs);
        // The same walk and attack without the bomb thrown.
        String walk = Session.run(gameDir.resolve("walk"), Arrays.stream(inputs).filter(input -> !input.equals("use")).toArray(String[]::new));

        String attack = Session.after(output, "attack");
        assertTrue(attack.contains("[particle] neon-white:parry"), output);
        assertTrue(attack.contains("[c2s] neon-white:fire_card"), output);
        // With no bomb thrown there is nothing to parry, so no parry particle.
        assertFalse(Session.after(walk, "attack").contains("[particle] neon-white:parry"), walk);
        // The parry multiplies the movement input by 5 on the ground.
        double boosted = Session.velocity(Session.after(output, "status"), "client")[2];
        double walking = Session.velocity(Session.after(walk, "status"), "client")[2];
        // walking > 0 proves the walk moved at all; the check then asks only for more than three
        // times that speed, not the full factor of five.
        assertTrue(walking > 0 && boosted > 3 * walking, boosted + " after the parry, " + walking + " walking");
    }

    @Test
    void poppingTheBalloonAndKillingTheBarnacleUnlockTheGate() throws Exception {
        // The level holds the balloon and the barnacle. At the start block 2 0 0 the player stands
        // at 2.5 0 0.5; the barnacle at 5 0 2 is 2.5 east and 1.5 south, and yaw -59 points along
        // 0.857 east, 0.515 south, the same 0.6 ratio, so the godspeed shot is aimed at it.
        String output = Session.run(gameDir, Session.saveAndStartLevel(List.of("/setblock 0 0 3 neon-white:exit_gate",
                "/setblock 2 0 0 neon-white:start_position", "/summon neon-white:demon_balloon 3 0 7", "/summon neon-white:demon_barnacle 5 0 2",
                "look 0 10", "use"), "Pop", "test:pop", "5 3 9",
                "/give Player neon-white:godspeed_card", "look -59 0", "attack", "tick 5", "look 0 0", "move forward 30"));

        // At the start the gate counts both demons, so enemyCount is 2 and isKill false.
        assertTrue(Session.after(output, "click Start Level").contains("UpdateClientEnemyCountPayload[pos=[0, 0, 3], enemyCount=2, isKill=false]"), output);
        // The godspeed kill drops the count from 2 to 1.
        String shot = Session.after(output, "tick 5");
        assertTrue(shot.contains("[sound] neon-white:enemy_die neutral"), output);
        assertTrue(shot.contains("UpdateClientEnemyCountPayload[pos=[0, 0, 3], enemyCount=1, isKill=true]"), output);
        // At yaw 0 the walk heads along +z from x 2.5, passing the balloon at 3 0 7.
        String popped = Session.after(output, "move forward 30");
        assertTrue(popped.contains("[s2c] neon-white:pop_bounce PopBouncePayload[]"), output);
        assertTrue(popped.contains("[s2c] neon-white:extend_reach_client ExtendReachClientPayload[]"), output);
        assertTrue(popped.contains("[sound] neon-white:enemy_balloon_pop neutral"), output);
        assertTrue(popped.contains("[particle] neon-white:pop"), output);
        // The popped balloon was the last demon, so the count reaches 0 and the gate unlocks.
        assertTrue(popped.contains("UpdateClientEnemyCountPayload[pos=[0, 0, 3], enemyCount=0, isKill=true]"), output);
        assertTrue(popped.contains("[sound] neon-white:exit_gate_unlock block"), output);
    }

    @Test
    void spawnEggsSpawnTheDemonsWhereUsed() throws Exception {
        // The first egg is used on the ground ahead; after "key 2" the second is used on the side
        // of the stone at -2 0 0.
        String output = Session.run(gameDir, "/give Player neon-white:demon_balloon_spawn_egg", "/give Player neon-white:demon_barnacle_spawn_egg",
                "look 0 45", "use", "key 2", "/setblock -2 0 0 minecraft:stone", "look 90 35", "use", "tick 5");

        // Passing "look 0 45" before "use" picks the use after that look, not the first "use" in
        // the log.
        assertTrue(Session.after(output, "look 0 45", "use").matches("(?s).*\\[entity] spawned neon-white:demon_balloon id \\d+ at 0\\.50 0\\.00 2\\.50\n.*"), output);
        // On the stone's side: in the open cell beside it, standing on the ground, so it lives.
        assertTrue(Session.after(output, "look 90 35", "use").matches("(?s).*\\[entity] spawned neon-white:demon_barnacle id \\d+ at -0\\.50 0\\.00 0\\.50\n.*"), output);
        // Nothing is removed in five ticks, since the barnacle stands on the ground.
        assertFalse(Session.after(output, "tick 5").contains("[entity] removed"), output);
    }

    @Test
    void punchingPopsTheBalloonWithABounceAndHurtsTheBarnacle() throws Exception {
        // No card is given, so each attack is a bare punch; the barnacle is summoned behind the
        // player, and look 180 30 turns round and down to face it.
        String output = Session.run(gameDir, "/summon neon-white:demon_balloon 0.5 1 2.5", "tick 2", "attack",
                "/summon neon-white:demon_barnacle 0.5 0 -1.5", "look 180 30", "attack");

        String pop = Session.after(output, "attack");
        assertTrue(pop.contains("[s2c] neon-white:pop_bounce PopBouncePayload[]"), output);
        assertTrue(pop.contains("[sound] neon-white:enemy_balloon_pop neutral"), output);
        // The two-input form picks the second attack, the one at the barnacle.
        assertTrue(Session.after(output, "look 180 30", "attack").contains("[sound] neon-white:enemy_hit neutral"), output);
    }
}
