// Stand-in for Fabric Loader's ClientModInitializer: the client-only entrypoint a mod implements.
package net.fabricmc.api;

/**
 * Entrypoint run once on the client after every {@link ModInitializer} has run.
 */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
