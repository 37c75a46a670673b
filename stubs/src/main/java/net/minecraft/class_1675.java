// Stand-in for Minecraft's entity/projectile/ProjectileUtil: sweeps an entity's next move against blocks and other entities.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    /** What the entity hits moving along its velocity this tick: the nearest entity before any block, else the block, else a miss. */
    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 velocity = entity.method_18798();
        class_1937 world = entity.method_37908();
        class_243 start = entity.method_19538();
        class_243 end = start.method_1019(velocity);
        class_239 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) {
            end = hit.method_17784();
        }
        class_239 entityHit = method_37226(world, entity, start, end, entity.method_5829().method_18804(velocity).method_1014(1.0), predicate, 0.3F);
        return entityHit != null ? entityHit : hit;
    }

    public static class_3966 method_37226(class_1937 world, class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, float margin) {
        double best = Double.MAX_VALUE;
        class_1297 bestEntity = null;
        class_243 bestPos = null;
        @SuppressWarnings("unchecked")
        List<class_1297> candidates = world.method_8333(entity, box, predicate);
        for (class_1297 candidate : candidates) {
            class_238 grown = candidate.method_5829().method_1014(margin);
            @SuppressWarnings("unchecked")
            Optional<class_243> at = grown.method_992(min, max);
            if (at.isPresent()) {
                double d = min.method_1025(at.get());
                if (d < best) {
                    best = d;
                    bestEntity = candidate;
                    bestPos = at.get();
                }
            }
        }
        return bestEntity == null ? null : new class_3966(bestEntity, bestPos);
    }

    /** The nearest entity (matching the predicate, inside the box) that the segment min-max passes through, or null. */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxSquaredDistance) {
        class_1937 world = entity.method_37908();
        double best = maxSquaredDistance;
        class_1297 bestEntity = null;
        class_243 bestPos = null;
        @SuppressWarnings("unchecked")
        List<class_1297> candidates = world.method_8333(entity, box, predicate);
        for (class_1297 candidate : candidates) {
            class_238 grown = candidate.method_5829().method_1014(candidate.method_5871());
            @SuppressWarnings("unchecked")
            Optional<class_243> at = grown.method_992(min, max);
            if (at.isPresent()) {
                double d = min.method_1025(at.get());
                // Unlike Minecraft's ProjectileUtil raycast, this stub does not count a start
                // point that is already inside a candidate's box as a hit at distance zero, and it
                // gives no lower priority to an entity that shares the shooter's root vehicle.
                if (d < best || best == 0.0) {
                    best = d;
                    bestEntity = candidate;
                    bestPos = at.get();
                }
            }
        }
        return bestEntity == null ? null : new class_3966(bestEntity, bestPos);
    }
}
