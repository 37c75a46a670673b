// Stand-in for Minecraft's text/Text: styled text made of its own content plus sibling texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public interface class_2561 extends class_5348 {
    class_2583 method_10866();

    List<class_2561> method_10855();

    // This text's own content as a string (translated when it is a translation), without siblings.
    String contentString();

    class_5250 method_27662();

    default class_5250 method_27661() {
        class_5250 copy = this.method_27662();
        for (class_2561 sibling : this.method_10855()) copy.method_10852(sibling);
        return copy;
    }

    @Override
    default <T> Optional<T> method_27658(class_5245<T> visitor) {
        Optional<T> result = visitor.accept(this.contentString());
        if (result.isPresent()) return result;
        for (class_2561 sibling : this.method_10855()) {
            result = sibling.method_27658(visitor);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    @Override
    default <T> Optional<T> method_27657(class_5246<T> visitor, class_2583 style) {
        class_2583 own = this.method_10866().method_27702(style);
        Optional<T> result = visitor.accept(own, this.contentString());
        if (result.isPresent()) return result;
        for (class_2561 sibling : this.method_10855()) {
            result = sibling.method_27657(visitor, own);
            if (result.isPresent()) return result;
        }
        return Optional.empty();
    }

    // Splits the text into one literal per non-empty part, each carrying its style filled from the given one.
    default List<class_2561> method_36136(class_2583 style) {
        List<class_2561> parts = new ArrayList<>();
        this.method_27657((partStyle, text) -> {
            if (!text.isEmpty()) parts.add(method_43470(text).method_10862(partStyle));
            return Optional.empty();
        }, style);
        return parts;
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    static class_5250 method_43470(String text) {
        return class_5250.literal(text);
    }

    static class_2561 method_30163(String text) {
        // The game gives one shared empty text for null; here each call makes a new one.
        return text != null ? method_43470(text) : method_43473();
    }

    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, null, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, null, args);
    }
}
