// Stand-in for Minecraft's entity/damage/DamageSource: a damage type plus the entity that dealt it and the one responsible.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_8110 knownType;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this(type, null, source, attacker);
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    class_1282(class_6880<class_8110> type, class_8110 knownType, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.knownType = knownType;
        this.source = source;
        this.attacker = attacker;
    }

    /** getSource: the entity that directly dealt the damage (a projectile, say). */
    public class_1297 method_5526() {
        return source;
    }

    /** getAttacker: the entity responsible. */
    public class_1297 method_5529() {
        return attacker;
    }

    /** The damage type itself: the one given, else the registry entry's value. */
    private class_8110 typeValue() {
        if (knownType != null) return knownType;
        return type == null ? null : type.comp_349();
    }

    /** getName: the damage type's message id. */
    public String method_5525() {
        class_8110 value = typeValue();
        return value != null ? value.msgId() : String.valueOf(type);
    }

    /** isIn: whether the damage type belongs to the tag. */
    public boolean method_48789(class_6862<class_8110> tag) {
        class_8110 value = typeValue();
        // Tag membership goes by message id here; Minecraft checks the damage type's registry
        // entry against the tag.
        return value != null && class_8103.contains(tag, value.msgId());
    }

    @Override
    public String toString() {
        return "DamageSource (" + method_5525() + ")";
    }
}
