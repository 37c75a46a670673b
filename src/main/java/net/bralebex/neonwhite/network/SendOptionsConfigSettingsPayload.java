/*
 * Carries two boolean switches, bulletsEnabled and physicsEnabled, under the path
 * send_options_config_settings in the neon-white namespace.
 */
package net.bralebex.neonwhite.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SendOptionsConfigSettingsPayload(boolean bulletsEnabled, boolean physicsEnabled)  implements class_8710 {
    public static final class_8710.class_9154<SendOptionsConfigSettingsPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("neon-white", "send_options_config_settings"));
    /**
     * Both flags use class_9135.field_48547, so the compiler cannot catch a mix-up. The pair order
     * must follow the constructor's parameter order: bulletsEnabled, then physicsEnabled.
     */
    public static final class_9139<class_9129, SendOptionsConfigSettingsPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547, SendOptionsConfigSettingsPayload::bulletsEnabled,
            class_9135.field_48547, SendOptionsConfigSettingsPayload::physicsEnabled,
            SendOptionsConfigSettingsPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
