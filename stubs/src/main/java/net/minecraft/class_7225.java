// Stand-in for Minecraft's registry/RegistryWrapper: read-only views of registries, and a lookup of those views.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> {
    // Stand-in for RegistryWrapper.Impl: the view of one registry, which can also look entries up.
    interface class_7226<T> extends class_7225<T>, class_7871<T> {
    }

    // Stand-in for RegistryWrapper.WrapperLookup: finds the view of a registry by the registry's key.
    interface class_7874 {
        <T> Optional<class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey);

        default <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
            return this.<T>method_46759(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.method_29177() + " not found"));
        }
    }
}
