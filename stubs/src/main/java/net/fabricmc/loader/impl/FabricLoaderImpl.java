// Stand-in for Fabric Loader's FabricLoaderImpl: knows the mods (from fabric.mod.json), the game folder, runs entrypoints and checks the mixins.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.service.MixinService;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.MixinServiceImpl;

/**
 * Reads each fabric.mod.json on the class path into a Mod record, then creates the mods'
 * entrypoint classes through the game class loader and hands each one to a caller-given consumer.
 * It also keeps the game folder and its config folder, and can check that the transformer applied
 * every mixin listed in the mods' configs to each target class.
 */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    /** One mod as its fabric.mod.json describes it: entrypoint key to class names, and its mixin configs. */
    public record Mod(String id, String version, Map<String, List<String>> entrypoints, List<String> mixinConfigs) {
    }

    private final List<Mod> mods = new ArrayList<>();
    private Path gameDir = Path.of("run").toAbsolutePath().normalize();
    private ClassLoader gameClassLoader = FabricLoaderImpl.class.getClassLoader();

    private FabricLoaderImpl() {
    }

    /** Reads every fabric.mod.json on the class path. */
    public void loadMods(ClassLoader classPath) throws IOException {
        Enumeration<URL> found = classPath.getResources("fabric.mod.json");
        while (found.hasMoreElements()) {
            URL url = found.nextElement();
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(parseMod(JsonParser.parseReader(reader).getAsJsonObject()));
            }
        }
        if (mods.isEmpty()) {
            throw new IllegalStateException("no fabric.mod.json on the class path");
        }
    }

    private static Mod parseMod(JsonObject json) {
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> key : json.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                for (JsonElement entry : key.getValue().getAsJsonArray()) {
                    // An entry is either "class.Name" or {"adapter": ..., "value": "class.Name"}.
                    classes.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
                }
                entrypoints.put(key.getKey(), classes);
            }
        }
        List<String> mixinConfigs = new ArrayList<>();
        if (json.has("mixins")) {
            for (JsonElement entry : json.getAsJsonArray("mixins")) {
                // Only configs whose environment is "server" are dropped; all others are kept, so
                // the mixin list is always the client's, unlike Fabric Loader, which picks configs
                // by the side it is running on.
                if (!entry.isJsonObject()) {
                    mixinConfigs.add(entry.getAsString());
                } else if (!"server".equals(entry.getAsJsonObject().has("environment") ? entry.getAsJsonObject().get("environment").getAsString() : "*")) {
                    mixinConfigs.add(entry.getAsJsonObject().get("config").getAsString());
                }
            }
        }
        return new Mod(json.get("id").getAsString(), json.get("version").getAsString(), entrypoints, mixinConfigs);
    }

    public List<Mod> getMods() {
        return List.copyOf(mods);
    }

    public void setGameClassLoader(ClassLoader gameClassLoader) {
        this.gameClassLoader = gameClassLoader;
    }

    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir.toAbsolutePath().normalize();
        try {
            Files.createDirectories(this.gameDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Path getGameDir() {
        return gameDir;
    }

    @Override
    public Path getConfigDir() {
        Path config = gameDir.resolve("config");
        try {
            Files.createDirectories(config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    /**
     * Creates every class the mods list under {@code key} through the game's class loader and hands it to {@code invoker}.
     * Returns "modId className" for each entrypoint run.
     */
    public <T> List<String> invokeEntrypoints(String key, Class<T> type, Consumer<? super T> invoker) {
        List<String> run = new ArrayList<>();
        for (Mod mod : mods) {
            run.addAll(invokeEntrypoints(mod, key, type, invoker));
        }
        return run;
    }

    /** The same for one mod's entrypoints only. */
    public <T> List<String> invokeEntrypoints(Mod mod, String key, Class<T> type, Consumer<? super T> invoker) {
        List<String> run = new ArrayList<>();
        for (String className : mod.entrypoints().getOrDefault(key, List.of())) {
            T entrypoint;
            try {
                // The adapter of an object entry was dropped when parsing, so every entrypoint is
                // created here by its public no-argument constructor, unlike Fabric Loader, which
                // lets the named language adapter create it.
                entrypoint = type.cast(Class.forName(className, true, gameClassLoader).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + key + " entrypoint " + className + " of mod " + mod.id(), e);
            }
            invoker.accept(entrypoint);
            run.add(mod.id() + " " + className);
        }
        return run;
    }

    /**
     * Loads the target classes of every mixin of the mods' configs (client side: "mixins" and "client" lists) and checks
     * that the transformer applied each mixin to each of its targets. Returns "config:mixin" to its targets; throws if
     * any mixin did not apply.
     */
    public Map<String, List<String>> checkMixins() {
        MixinServiceImpl service = (MixinServiceImpl) MixinService.getService();
        Map<String, List<String>> applied = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (Mod mod : mods) {
            for (String config : mod.mixinConfigs()) {
                JsonObject json = readJson(config);
                String pkg = json.get("package").getAsString();
                for (String list : List.of("mixins", "client")) {
                    if (!json.has(list)) {
                        continue;
                    }
                    for (JsonElement entry : json.getAsJsonArray(list)) {
                        String mixin = config + ":" + entry.getAsString();
                        List<String> targets = mixinTargets(pkg + "." + entry.getAsString());
                        for (String target : targets) {
                            try {
                                Class.forName(target, false, gameClassLoader);
                            } catch (ClassNotFoundException e) {
                                throw new IllegalStateException("target " + target + " of mixin " + mixin + " not found", e);
                            }
                            if (!service.getAppliedMixins(target).contains(mixin)) {
                                missing.add(mixin + " -> " + target);
                            }
                        }
                        applied.put(mixin, targets);
                    }
                }
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("mixins not applied: " + missing);
        }
        return applied;
    }

    private JsonObject readJson(String resource) {
        try (InputStream in = gameClassLoader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("mixin config " + resource + " not found");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The classes named in the @Mixin annotation of a mixin class (its "value" classes and "targets" names). */
    @SuppressWarnings("unchecked")
    private List<String> mixinTargets(String mixinClass) {
        ClassNode node = new ClassNode();
        try (InputStream in = gameClassLoader.getResourceAsStream(mixinClass.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new IllegalStateException("mixin class " + mixinClass + " not found");
            }
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || annotation.values == null) {
                continue;
            }
            for (int i = 0; i < annotation.values.size(); i += 2) {
                Object value = annotation.values.get(i + 1);
                if (annotation.values.get(i).equals("value")) {
                    ((List<Type>) value).forEach(type -> targets.add(type.getClassName()));
                } else if (annotation.values.get(i).equals("targets")) {
                    ((List<String>) value).forEach(name -> targets.add(name.replace('/', '.')));
                }
            }
        }
        if (targets.isEmpty()) {
            throw new IllegalStateException("mixin class " + mixinClass + " names no target");
        }
        return targets;
    }
}
