// Stand-in for Minecraft's client/gui/widget/CyclingButtonWidget: a button cycling through a list of values.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5678<T> callback;
    private final boolean optionTextOmitted;
    private int index;
    private T value;

    class_5676(int x, int y, int width, int height, class_2561 message, class_2561 optionText, int index, T value,
               List<T> values, Function<T, class_2561> valueToText, class_5678<T> callback, boolean optionTextOmitted) {
        super(x, y, width, height, message);
        this.optionText = optionText;
        this.index = index;
        this.value = value;
        this.values = values;
        this.valueToText = valueToText;
        this.callback = callback;
        this.optionTextOmitted = optionTextOmitted;
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    public static class_5677<Boolean> method_32613(boolean initialValue) {
        return new class_5677<Boolean>(value -> value ? class_5244.field_24332 : class_5244.field_24333)
                .method_32624(Boolean.TRUE, Boolean.FALSE).method_32619(initialValue);
    }

    public void method_25306() {
        // Always steps forward one value, where Minecraft steps back while Shift is held.
        cycle(1);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    private void cycle(int amount) {
        this.index = Math.floorMod(this.index + amount, values.size());
        T next = values.get(this.index);
        internalSetValue(next);
        this.callback.onValueChange(this, next);
    }

    private void internalSetValue(T value) {
        this.value = value;
        method_25355(composeText(value));
    }

    private class_2561 composeText(T value) {
        class_2561 valueText = valueToText.apply(value);
        return optionTextOmitted ? valueText : class_315.method_41783(optionText, valueText);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws a flat grey box with the message centred in white, instead of Minecraft's button
        // sprite.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, -6250336);
        context.method_27534(class_310.method_1551().field_1772, method_25369(),
                method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 16777215);
    }

    /** CyclingButtonWidget.Builder */
    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T value;
        private int initialIndex;
        private boolean optionTextOmitted;

        public class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        @SafeVarargs
        public final class_5677<T> method_32624(T... values) {
            this.values = List.of(values);
            return this;
        }

        public class_5677<T> method_32619(T value) {
            this.value = value;
            int i = values.indexOf(value);
            if (i != -1) {
                this.initialIndex = i;
            }
            return this;
        }

        public class_5677<T> method_32616() {
            this.optionTextOmitted = true;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            if (values.isEmpty()) {
                throw new IllegalStateException("No values for cycle button");
            }
            T start = value != null ? value : values.get(initialIndex);
            class_2561 valueText = valueToText.apply(start);
            class_2561 message = optionTextOmitted ? valueText : class_315.method_41783(optionText, valueText);
            return new class_5676<>(x, y, width, height, message, optionText, initialIndex, start, values,
                    valueToText, callback, optionTextOmitted);
        }
    }

    /** CyclingButtonWidget.UpdateCallback */
    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
