// Stand-in for Minecraft's util/dynamic/Codecs: extra serialization codecs.
package net.minecraft;

import com.mojang.serialization.Codec;
import org.joml.Vector3f;

import java.util.List;

public class class_5699 {
    // A Vector3f as a list of exactly three floats.
    public static final Codec<Vector3f> field_40723 = Codec.FLOAT.listOf().xmap(list -> {
        // Throws here; Minecraft's codec returns a decode error instead.
        if (list.size() != 3) {
            throw new IllegalArgumentException("Input is not a list of 3 elements: " + list);
        }
        return new Vector3f(list.get(0), list.get(1), list.get(2));
    }, v -> List.of(v.x(), v.y(), v.z()));
}
