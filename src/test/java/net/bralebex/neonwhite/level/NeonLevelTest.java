/*
 * Checks that a level's scores keep one entry per player at that player's lowest time, listed
 * fastest first.
 */
package net.bralebex.neonwhite.level;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3499;

import org.junit.jupiter.api.Test;

class NeonLevelTest {
    @Test
    void scoresKeepEachPlayersBestTimeSortedFastestFirst() {
        NeonLevel level = NeonLevel.forSaving(class_2960.method_60655("neon", "one"), "One", "Ann", 1, new class_2338(0, 0, 0),
                new class_2338(0, 0, 0), new ArrayList<>(), new ArrayList<>(), new class_3499());

        level.addOrUpdateScore("Ann", 5000);
        level.addOrUpdateScore("Bob", 4500);
        // Ann's slower 6000 must not replace her 5000, and Bob's repeated 4500 must not add a
        // second entry.
        level.addOrUpdateScore("Ann", 6000);
        level.addOrUpdateScore("Bob", 4500);
        // Ann's 4000 beats both her 5000 and Bob's 4500, which moves her ahead of Bob.
        level.addOrUpdateScore("Ann", 4000);

        assertEquals(List.of(new LevelScore("Ann", 4000), new LevelScore("Bob", 4500)), level.getScores());
    }
}
