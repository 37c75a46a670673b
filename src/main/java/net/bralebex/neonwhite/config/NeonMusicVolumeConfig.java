/*
 * Keeps the client-only music volume in one static instance that is stored as pretty-printed JSON
 * in the Fabric config directory. loadConfig must run before getVolume or setVolume, because
 * CONFIG stays null until then. A missing, unreadable, empty or malformed file falls back to a
 * fresh instance and rewrites the file. Each setVolume call writes the file again straight away.
 */
package net.bralebex.neonwhite.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.bralebex.neonwhite.NeonWhite;

@Environment(EnvType.CLIENT)
public final class NeonMusicVolumeConfig {
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("neon-white-music-volume.json");
	private double volume = 1.0;
	/**
	 * Shared instance that every static accessor reads. It is replaced, not merged, on each load.
	 */
	private static NeonMusicVolumeConfig CONFIG;

	private NeonMusicVolumeConfig() {}

	public static void loadConfig() {
		Gson gson = new Gson();

		try (Reader reader = new FileReader(PATH.toFile())) {
			// An empty file makes Gson return null; it and malformed JSON take the same branch.
			CONFIG = gson.fromJson(reader, NeonMusicVolumeConfig.class);
			if (CONFIG == null) throw new JsonParseException("empty config file");
		} catch (IOException | JsonParseException e) {
			NeonWhite.LOGGER.warn("Error reading Neon White volume config file. Creating new one if missing.");
			// The fresh instance carries the field default of 1.0 before it is saved.
			CONFIG = new NeonMusicVolumeConfig();
			saveConfig();
		}
	}

	public static void saveConfig() {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		gson.toJson(CONFIG, NeonMusicVolumeConfig.class);

		// FileWriter truncates the file, so each save replaces all of its contents. A failed write
		// is only logged, and the in-memory value stays changed.
		try (Writer writer = new FileWriter(PATH.toFile())) {
			gson.toJson(CONFIG, writer);
		} catch (IOException e) {
			NeonWhite.LOGGER.error("Error saving Neon White volume config file.");
		}
	}

	public static double getVolume() {
		return CONFIG.volume;
	}

	public static void setVolume(double volume) {
		// Memory is updated before the save, so a failed write still leaves the new volume in
		// effect for this session.
		CONFIG.volume = volume;
		saveConfig();
	}
}
