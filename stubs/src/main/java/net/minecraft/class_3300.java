// Stand-in for Minecraft's resource/ResourceManager: the loaded resource namespaces and their files.
package net.minecraft;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Set;

public interface class_3300 {
    Set<String> method_14487();

    /** openAsReader: the resource assets/<namespace>/<path> on the class path; FileNotFoundException when there is none. */
    default BufferedReader openAsReader(class_2960 id) throws IOException {
        // Class path only, not the loaded resource packs.
        InputStream in = class_3300.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832());
        if (in == null) {
            throw new FileNotFoundException(id.toString());
        }
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
