// Stand-in for Minecraft's client/option/SimpleOption: a keyed option value with validation, text and change callback.
package net.minecraft;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

public class class_7172<T> {
    private final String key;
    private final class_2561 text;
    private final class_7277<T> tooltipFactory;
    private final class_7303<T> textGetter;
    private final class_7178<T> callbacks;
    private final T defaultValue;
    private final Consumer<T> changeCallback;
    private T value;

    public class_7172(String key, class_7277<T> tooltipFactory, class_7303<T> valueTextGetter, class_7178<T> callbacks,
                      T defaultValue, Consumer<T> changeCallback) {
        this.key = key;
        this.text = class_2561.method_43471(key);
        this.tooltipFactory = tooltipFactory;
        this.textGetter = valueTextGetter;
        this.callbacks = callbacks;
        this.defaultValue = defaultValue;
        this.changeCallback = changeCallback;
        this.value = defaultValue;
    }

    public static <T> class_7277<T> method_42399() {
        return value -> null;
    }

    public T method_41753() {
        return value;
    }

    public void method_41748(T newValue) {
        T validated = callbacks.validate(newValue).orElse(null);
        // An invalid value is dropped and the old one kept, with no callback, unlike Minecraft's
        // SimpleOption, which logs an error and falls back to the default.
        if (validated == null) {
            return;
        }
        if (!Objects.equals(this.value, validated)) {
            this.value = validated;
            changeCallback.accept(validated);
        }
    }

    public T defaultValue() {
        return defaultValue;
    }

    public String key() {
        return key;
    }

    /** "Label: value" text as the option's widget shows it. */
    public class_2561 getDisplayText() {
        return textGetter.toString(text, value);
    }

    @Override
    public String toString() {
        return text.getString();
    }

    /** SimpleOption.TooltipFactory */
    @FunctionalInterface
    public interface class_7277<T> {
        class_2561 apply(T value);
    }

    /** SimpleOption.ValueTextGetter */
    @FunctionalInterface
    public interface class_7303<T> {
        class_2561 toString(class_2561 optionText, T value);
    }

    /** SimpleOption.Callbacks: validates candidate values. */
    public interface class_7178<T> {
        Optional<T> validate(T value);
    }

    /** SimpleOption.DoubleSliderCallbacks: values from 0 to 1. */
    public enum class_7177 implements class_7178<Double> {
        field_37875;

        @Override
        public Optional<Double> validate(Double value) {
            return value != null && value >= 0.0 && value <= 1.0 ? Optional.of(value) : Optional.empty();
        }
    }

    /** SimpleOption.ValidatingIntSliderCallbacks: integers within a range. */
    public record class_7174(int minInclusive, int maxInclusive) implements class_7178<Integer> {
        @Override
        public Optional<Integer> validate(Integer value) {
            return value != null && value >= minInclusive && value <= maxInclusive ? Optional.of(value) : Optional.empty();
        }
    }
}
