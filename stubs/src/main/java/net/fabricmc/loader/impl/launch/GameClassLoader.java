// Stand-in for Fabric Loader's Knot class loader: defines the game's and mods' classes itself from the class path bytes, each passed through Mixin.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public final class GameClassLoader extends ClassLoader {
    /** Packages this loader defines itself; everything else (the loader, Mixin, ASM, Gson, the JDK...) comes from the parent. */
    private static final List<String> GAME_PACKAGES = List.of(
            "net.minecraft.", "net.bralebex.", "software.bernie.", "com.mojang.",
            "net.fabricmc.fabric.", "net.fabricmc.api.", "org.spongepowered.asm.synthetic.");

    static {
        registerAsParallelCapable();
    }

    private volatile MixinServiceImpl mixin;

    public GameClassLoader(ClassLoader parent) {
        super("game", parent);
    }

    void setMixinService(MixinServiceImpl mixin) {
        this.mixin = mixin;
    }

    static boolean isGameClass(String name) {
        for (String pkg : GAME_PACKAGES) {
            if (name.startsWith(pkg)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isGameClass(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                if (mixin == null) {
                    throw new IllegalStateException("game class " + name + " requested before Mixin was set up");
                }
                if (mixin.isInvalid(name)) {
                    throw new ClassNotFoundException(name + " may not be loaded (it is a mixin or was rejected by Mixin)");
                }
                byte[] bytes = mixin.transform(name, readClassBytes(name));
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
                mixin.classDefined(name);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    /** The untransformed bytes of a class from the class path, or null if there is none. */
    byte[] readClassBytes(String name) {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
