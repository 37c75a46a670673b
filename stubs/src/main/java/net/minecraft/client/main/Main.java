// Stand-in for Minecraft's client Main: the game's start; runs the mods' entrypoints, reports what loaded, then reads the session's input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_4910;
import net.minecraft.class_7923;
import net.minecraft.class_4915;

public class Main {
    public static void main(String[] args) throws Exception {
        // The game's own Main defaults the game directory to the working directory, not to a run
        // folder.
        Path gameDir = Path.of("run");
        String name = "Player";
        Path datagenDir = null;
        for (int i = 0; i < args.length; i++) {
            String option = args[i];
            // Every option here must have a value. The game's Main also has flags that take none,
            // such as --demo.
            if (i + 1 >= args.length) {
                throw new IllegalArgumentException("option " + option + " needs a value");
            }
            String value = args[++i];
            switch (option) {
                case "--gameDir" -> gameDir = Path.of(value);
                case "--name" -> name = value;
                case "--datagen" -> datagenDir = Path.of(value);
                // An unknown option throws here. The game's Main accepts unrecognized options and
                // leaves them unused.
                default -> throw new IllegalArgumentException("unknown option " + option);
            }
        }

        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.setGameDir(gameDir);
        System.out.println("Game folder: " + loader.getGameDir());
        System.out.println("Player: " + name);
        for (FabricLoaderImpl.Mod mod : loader.getMods()) {
            System.out.println("Mod: " + mod.id() + " " + mod.version());
        }

        if (datagenDir != null) {
            // Data generation runs with the game's content registered, as in a datagen launch.
            printEntrypoints("main", loader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize));
            for (FabricLoaderImpl.Mod mod : loader.getMods()) {
                FabricDataGenerator generator = new FabricDataGenerator(mod.id(), datagenDir.toAbsolutePath().normalize(), false);
                printEntrypoints("fabric-datagen", loader.invokeEntrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class,
                        entrypoint -> entrypoint.onInitializeDataGenerator(generator)));
                for (FabricDataGenerator.Pack pack : generator.getPacks()) {
                    for (Object provider : pack.getProviders()) {
                        System.out.println("Data provider: " + mod.id() + " " + provider.getClass().getName());
                        if (provider instanceof FabricModelProvider models) {
                            writeModels(models);
                        }
                    }
                }
            }
            printMixins(loader.checkMixins());
            return;
        }
        // The game's own content is registered first, as its bootstrap does.
        for (Class<?> vanilla : List.of(class_2246.class, class_1802.class, class_1299.class, class_2398.class, class_3417.class, class_5134.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }
        printEntrypoints("main", loader.invokeEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize));
        printEntrypoints("client", loader.invokeEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient));
        printMixins(loader.checkMixins());
        for (class_2378<?> registry : class_7923.ALL) {
            long mods = registry.method_10235().stream().filter(id -> !id.method_12836().equals("minecraft")).count();
            System.out.println("Registry " + registry.method_30517().method_29177() + ": " + registry.method_10235().size() + " entries, " + mods + " from mods");
        }
        System.out.println("Payload types: " + PayloadTypeRegistry.playS2C().ids().size() + " server-to-client, "
                + PayloadTypeRegistry.playC2S().ids().size() + " client-to-server");

        Session session = new Session(name);
        Input keys = new Input(session);
        session.tick();
        session.flush();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            // ===== SESSION INPUT: the singleplayer session handles each input line here. =====
            String raw = line;
            line = line.strip();
            System.out.println("> " + raw);
            if (line.isEmpty()) {
                continue;
            } else if (line.equals("quit")) {
                // Leaves the world before the input ends.
                break;
            } else if (raw.startsWith("tab ")) {
                session.complete(raw.substring(4));
            } else if (line.startsWith("tick ")) {
                for (int i = Integer.parseInt(line.substring(5).strip()); i > 1; i--) {
                    session.tick();
                }
            } else if (raw.stripLeading().endsWith(" tab")) {
                session.complete(raw.stripLeading().substring(0, raw.stripLeading().length() - 4));
            } else if (line.startsWith("/")) {
                session.command(line);
            } else if (line.equals("status")) {
                session.status();
            } else {
                try {
                    if (!keys.handle(line)) {
                        System.out.println("unknown input: " + line);
                    }
                } catch (RuntimeException e) {
                    System.out.println("bad input: " + line + " (" + e + ")");
                }
            }
            session.tick();
            keys.afterTick();
            session.settle();
            session.flush();
        }
        session.disconnect();
    }

    /** Runs a model provider over fresh generators and writes each file under its output path. */
    private static void writeModels(FabricModelProvider provider) throws IOException {
        class_4910 blockStates = new class_4910();
        class_4915 items = new class_4915();
        provider.generateBlockStateModels(blockStates);
        provider.generateItemModels(items);
        Map<String, JsonObject> files = new LinkedHashMap<>(blockStates.files);
        files.putAll(items.files);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        for (Map.Entry<String, JsonObject> file : files.entrySet()) {
            Path path = provider.getOutput().getPath().resolve(file.getKey());
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(file.getValue()));
            System.out.println("Wrote " + file.getKey());
        }
    }

    private static void printEntrypoints(String key, List<String> run) {
        for (String entrypoint : run) {
            System.out.println("Entrypoint " + key + ": " + entrypoint);
        }
    }

    private static void printMixins(Map<String, List<String>> applied) {
        applied.forEach((mixin, targets) -> System.out.println("Mixin applied: " + mixin + " -> " + String.join(", ", targets)));
    }
}
