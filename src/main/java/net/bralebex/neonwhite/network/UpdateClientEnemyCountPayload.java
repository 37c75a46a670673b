/*
 * Packs a position, an int count and a kill flag into a custom payload identified by
 * neon-white:update_client_enemy_count.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UpdateClientEnemyCountPayload(class_2338 pos, int enemyCount, boolean isKill) implements class_8710 {

    public static final class_8710.class_9154<UpdateClientEnemyCountPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "update_client_enemy_count"));

    /**
     * One codec per component, pos first, then enemyCount with the int codec, then isKill; the
     * decoded values feed the canonical constructor positionally, so a count of 3 with isKill true
     * comes back as (pos, 3, true).
     */
    public static final class_9139<class_9129, UpdateClientEnemyCountPayload> CODEC = class_9139.method_56436(
            class_2338.field_48404, UpdateClientEnemyCountPayload::pos,
            class_9135.field_49675, UpdateClientEnemyCountPayload::enemyCount,
            class_9135.field_48547, UpdateClientEnemyCountPayload::isKill,
            UpdateClientEnemyCountPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
