// Stand-in for Minecraft's stat/Stat: a statistic of a stat type for one value (such as picked up: one item).
package net.minecraft;

public class class_3445<T> {
    private final class_3448<T> type;
    private final T value;

    public class_3445(class_3448<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() { return type.name() + ":" + value; }
}
