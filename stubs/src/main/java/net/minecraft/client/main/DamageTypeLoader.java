// Stand-in for the part of Minecraft's data pack loading that builds the damage type registry from data/<ns>/damage_type/*.json.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;

final class DamageTypeLoader {
    private DamageTypeLoader() {}

    /** Every damage type JSON found under data/ on the class path, registered by its file's id. */
    static class_2370<class_8110> load() throws IOException, URISyntaxException {
        class_2370<class_8110> registry = new class_2370<>(class_7924.field_42534);
        // The game's own data pack: the vanilla damage types the mod names.
        registry.add(class_8111.field_42348, new class_8110("generic", 0.0F));
        for (URL url : Collections.list(DamageTypeLoader.class.getClassLoader().getResources("data"))) {
            if (url.getProtocol().equals("jar")) {
                try (FileSystem jar = FileSystems.newFileSystem(url.toURI(), java.util.Map.of())) {
                    register(registry, jar.getPath("data"));
                }
            } else {
                register(registry, Path.of(url.toURI()));
            }
        }
        return registry;
    }

    private static void register(class_2370<class_8110> registry, Path data) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data)) {
            files = walk.filter(path -> path.getNameCount() >= 3 && path.getParent().getFileName().toString().equals("damage_type")
                    && path.toString().endsWith(".json")).toList();
        }
        for (Path file : files) {
            String namespace = data.relativize(file).getName(0).toString();
            String name = file.getFileName().toString().replace(".json", "");
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // The game decodes each file with its codec, so scaling, effects and death message
            // type are read too; this stub reads only message_id and exhaustion.
            registry.add(class_5321.method_29179(class_7924.field_42534, class_2960.method_60655(namespace, name)),
                    new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
        }
    }
}
