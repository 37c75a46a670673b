/*
 * Checks how NeonLevelStorage.getLevelPath turns an identifier into a file: the namespace and path
 * become folders under neonlevels in the game folder, with .neonLevel added. Ids whose path climbs
 * out of that folder or holds an empty segment throw class_151.
 */
package net.bralebex.neonwhite.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_151;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class NeonLevelStorageTest {
    @Test
    void levelIdMapsToItsFileBelowTheLevelsFolder() {
        // The expected path is normalized, so the returned path must have no . or .. parts either.
        assertEquals(FabricLoader.getInstance().getGameDir().resolve("neonlevels/neon-white/tutorial/one.neonLevel").normalize(),
                NeonLevelStorage.getLevelPath(class_2960.method_60655("neon-white", "tutorial/one")));
    }

    @Test
    void idsLeavingTheLevelsFolderOrWithEmptySegmentsAreRejected() {
        assertThrows(class_151.class, () -> NeonLevelStorage.getLevelPath(class_2960.method_60655("neon-white", "../../escape")));
        assertThrows(class_151.class, () -> NeonLevelStorage.getLevelPath(class_2960.method_60655("neon-white", "a//b")));
    }
}
