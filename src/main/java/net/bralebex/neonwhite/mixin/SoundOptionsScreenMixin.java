/*
 * Appends one extra entry to the option array returned by the sound options screen's method_45631.
 * The entry is built fresh on each call, with its starting value read from NeonMusicVolumeConfig
 * and every change written back to it.
 */
package net.bralebex.neonwhite.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.config.NeonMusicVolumeConfig;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_443;
import net.minecraft.class_5244;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_443.class)
public class SoundOptionsScreenMixin {

	// Appends the neon music volume slider to the sound options
	@ModifyReturnValue(method = "method_45631", at = @At("RETURN"))
	private class_7172<?>[] addNeonMusicVolumeOption(class_7172<?>[] original) {
		// copyOf keeps the original entries in order and leaves one trailing null slot, which the
		// next line fills; on an empty original the new option becomes the only entry.
		class_7172<?>[] newOptions = Arrays.copyOf(original, original.length + 1);
		newOptions[original.length] = createNeonMusicVolumeOption();
		return newOptions;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static class_7172<Double> createNeonMusicVolumeOption() {
		return new class_7172(
			"soundCategory.neon-white.music",
			class_7172.method_42399(),
			(optionText, value) -> (double) value == 0.0
				? class_315.method_41783(optionText, class_5244.field_24333)
				: class_2561.method_43469("options.percent_value", optionText, (int) ((double) value * 100.0)),
			class_7172.class_7177.field_37875,
			NeonMusicVolumeConfig.getVolume(),
			value -> NeonMusicVolumeConfig.setVolume((double) value)
		);
	}
}
