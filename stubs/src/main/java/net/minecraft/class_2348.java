// Stand-in for Minecraft's registry/DefaultedRegistry implementation: a simple registry with a default id.
package net.minecraft;

/**
 * Unlike the game, raw id lookup is not defaulted, so unregistered values give -1.
 */
public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60654(defaultId);
    }

    @Override
    public class_2960 method_10137() { return this.defaultId; }

    // The default's id for values that are not registered, as the game does.
    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id == null ? this.defaultId : id;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value == null ? super.method_10223(this.defaultId) : value;
    }

    @Override
    public T method_29107(class_5321<T> key) {
        T value = super.method_29107(key);
        return value == null ? super.method_10223(this.defaultId) : value;
    }

    @Override
    public T method_10200(int index) {
        T value = super.method_10200(index);
        return value == null ? super.method_10223(this.defaultId) : value;
    }
}
