// Stand-in for Fabric API's KeyBindingHelper: collects modded key bindings for the host's options screen/input handling.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /** Adds the binding to the modded list and returns it; a binding can be registered once. */
    public static synchronized class_304 registerKeyBinding(class_304 keyBinding) {
        Objects.requireNonNull(keyBinding, "keyBinding");
        // Fabric also rejects a reused translation key.
        for (class_304 existing : KEY_BINDINGS) {
            if (existing == keyBinding) {
                throw new IllegalArgumentException("Key binding is already registered");
            }
        }
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
