/*
 * Holds gameplay options in one static instance loaded from a JSON file in the Fabric config
 * directory. loadConfig must run before any getter or setConfigSettings, because CONFIG is null
 * until then. The file is written only when loading fails, and then it holds the defaults.
 * setConfigSettings changes memory alone, and nothing in this class persists those changes later.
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

import net.fabricmc.loader.api.FabricLoader;
import net.bralebex.neonwhite.NeonWhite;

public final class NeonOptionsConfig {
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("neon-white-options.json");
	private boolean bulletsEnabled = true;
	private boolean customPhysicsAlwaysOn = false;
	/**
	 * No setter touches this flag, so its value comes only from the file or the false default.
	 */
	private boolean disableGlassWaterEffectFromVanilla = false;
	private static NeonOptionsConfig CONFIG;

	private NeonOptionsConfig() {}

	public static void loadConfig() {
		Gson gson = new Gson();

		try (Reader reader = new FileReader(PATH.toFile())) {
			CONFIG = gson.fromJson(reader, NeonOptionsConfig.class);
			// Gson returns null for an empty file; throwing here sends that case down the same
			// fallback as malformed JSON.
			if (CONFIG == null) throw new JsonParseException("empty config file");
		} catch (IOException | JsonParseException e) {
			NeonWhite.LOGGER.warn("Error reading Neon White options config file. Creating new one if missing.");
			CONFIG = new NeonOptionsConfig();
			// This also overwrites a malformed file with defaults, which discards whatever it
			// held.
			createConfig();
		}
	}

	private static void createConfig() {
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		gson.toJson(CONFIG, NeonOptionsConfig.class);

		try (Writer writer = new FileWriter(PATH.toFile())) {
			gson.toJson(CONFIG, writer);
		} catch (IOException e) {
			NeonWhite.LOGGER.error("Error creating new Neon White options config file.");
		}
	}

	/**
	 * This sets only two of the three options and does not save them to disk.
	 */
	public static void setConfigSettings(boolean bulletsEnabled, boolean customPhysicsAlwaysOn) {
		CONFIG.bulletsEnabled = bulletsEnabled;
		CONFIG.customPhysicsAlwaysOn = customPhysicsAlwaysOn;
	}

	public static boolean isBulletsEnabled() {
		return CONFIG.bulletsEnabled;
	}

	public static boolean isCustomPhysicsAlwaysOn() {
		return CONFIG.customPhysicsAlwaysOn;
	}

	public static boolean shouldDisableGlassWaterEffect() {
		return CONFIG.disableGlassWaterEffectFromVanilla;
	}
}
