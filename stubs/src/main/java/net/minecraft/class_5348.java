// Stand-in for Minecraft's text/StringVisitable: text that can be walked part by part, with styles.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    Optional<Object> TERMINATE_VISIT = Optional.of(Boolean.TRUE);

    // Feeds each plain part in order; stops when the visitor returns a value.
    <T> Optional<T> method_27658(class_5245<T> visitor);

    // Feeds each part with its style (filled from the given parent style); stops when the visitor returns a value.
    <T> Optional<T> method_27657(class_5246<T> visitor, class_2583 style);

    default String getString() {
        StringBuilder sb = new StringBuilder();
        this.method_27658(part -> {
            sb.append(part);
            return Optional.empty();
        });
        return sb.toString();
    }

    // Stand-in for StringVisitable.Visitor.
    @FunctionalInterface
    interface class_5245<T> {
        Optional<T> accept(String asString);
    }

    // Stand-in for StringVisitable.StyledVisitor.
    @FunctionalInterface
    interface class_5246<T> {
        Optional<T> accept(class_2583 style, String asString);
    }
}
