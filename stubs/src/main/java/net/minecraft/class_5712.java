// Stand-in for Minecraft's world/event/GameEvent: a named world event (vibrations); only ENTITY_PLACE is used.
package net.minecraft;

public class class_5712 {
    /** ENTITY_PLACE */
    @SuppressWarnings("unchecked")
    public static final class_6880<class_5712> field_28738 = (class_6880<class_5712>) class_6880.method_40223(new class_5712("entity_place"));

    private final String name;

    public class_5712(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
