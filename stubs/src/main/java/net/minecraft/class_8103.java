// Stand-in for Minecraft's registry/tag/DamageTypeTags: damage type tags, with their member damage types by message id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class class_8103 {
    private static final Map<class_6862<class_8110>, Set<String>> MEMBERS = new HashMap<>();

    /** IS_FALL */
    public static final class_6862<class_8110> field_42249 = of("is_fall", Set.of("fall", "stalagmite"));
    /** IS_EXPLOSION */
    public static final class_6862<class_8110> field_42250 = of("is_explosion", Set.of("explosion", "explosion.player", "fireworks"));

    @SuppressWarnings("unchecked")
    private static class_6862<class_8110> of(String path, Set<String> msgIds) {
        class_6862<class_8110> tag = (class_6862<class_8110>) class_6862.method_40092(class_7924.field_42534, class_2960.method_60655("minecraft", path));
        // Members are a fixed set of message ids, whereas Minecraft loads tag members from data
        // packs.
        MEMBERS.put(tag, msgIds);
        return tag;
    }

    /** Whether a damage type with this message id is in the tag. */
    static boolean contains(class_6862<class_8110> tag, String msgId) {
        Set<String> members = MEMBERS.get(tag);
        return members != null && msgId != null && members.contains(msgId);
    }
}
