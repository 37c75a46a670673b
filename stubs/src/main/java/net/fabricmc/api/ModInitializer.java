// Stand-in for Fabric Loader's ModInitializer: the common ("main") entrypoint a mod implements.
package net.fabricmc.api;

/**
 * Entrypoint run once on both client and server when the game starts. The host calls
 * {@link #onInitialize()} on the mod's main entrypoint class before any client entrypoint.
 */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
