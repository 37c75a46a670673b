/*
 * Carries a single class_2338 named origin under the path destroy_walls in the neon-white
 * namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record DestroyWallsPayload(class_2338 origin) implements class_8710 {
    public static final class_8710.class_9154<DestroyWallsPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "destroy_walls"));
    /**
     * origin is the only component, so the codec moves just that one value, through
     * class_2338.field_48404.
     */
    public static final class_9139<class_9129, DestroyWallsPayload> CODEC = class_9139.method_56434(
            class_2338.field_48404, DestroyWallsPayload::origin,
            DestroyWallsPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
