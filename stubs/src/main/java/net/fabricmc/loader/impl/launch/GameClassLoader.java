// Stand-in for Fabric Loader's Knot class loader: defines the game's and mods' classes itself from the class path bytes, each passed through Mixin.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public final class GameClassLoader extends ClassLoader {
    /** Packages of the loader and the libraries, which come from the parent; every other class (the game's and the mods') this loader defines itself. */
    private static final List<String> PARENT_PACKAGES = List.of(
            "java.", "javax.", "jdk.", "sun.", "com.sun.", "net.fabricmc.loader.", "org.spongepowered.", "com.llamalad7.",
            "org.objectweb.", "com.google.", "io.netty.", "org.slf4j.", "org.joml.", "org.lwjgl.", "org.jetbrains.", "org.intellij.");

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
        if (name.startsWith("org.spongepowered.asm.synthetic.")) {
            return true;
        }
        for (String pkg : PARENT_PACKAGES) {
            if (name.startsWith(pkg)) {
                return false;
            }
        }
        return true;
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
