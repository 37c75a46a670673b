// Stand-in for Minecraft's client/gui/widget/TextFieldWidget: editable text with max length, cursor and a filter.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private boolean editable = true;
    private Predicate<String> textPredicate = s -> true;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        if (textPredicate.test(text)) {
            this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
            method_1875(this.text.length());
            onChanged();
        }
    }

    public String method_1882() {
        return text;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
            onChanged();
        }
        method_1875(cursor);
    }

    public int method_1881() {
        return cursor;
    }

    public void method_1875(int cursor) {
        this.cursor = Math.max(0, Math.min(text.length(), cursor));
    }

    public boolean method_20315() {
        return this.field_22764 && this.method_25370() && this.editable;
    }

    /** write: inserts at the cursor, cut to the max length, if the filter accepts the result. */
    public void method_1867(String insert) {
        String filtered = insert.chars().filter(c -> isValidChar((char) c))
                .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
        int room = maxLength - text.length();
        if (room <= 0) {
            return;
        }
        if (filtered.length() > room) {
            filtered = filtered.substring(0, room);
        }
        String result = text.substring(0, cursor) + filtered + text.substring(cursor);
        if (textPredicate.test(result)) {
            text = result;
            method_1875(cursor + filtered.length());
            onChanged();
        }
    }

    private void erase(int offset) {
        int start = Math.min(cursor, cursor + offset);
        int end = Math.max(cursor, cursor + offset);
        start = Math.max(0, start);
        end = Math.min(text.length(), end);
        if (start == end) {
            return;
        }
        String result = text.substring(0, start) + text.substring(end);
        if (textPredicate.test(result)) {
            text = result;
            method_1875(start);
            onChanged();
        }
    }

    private void onChanged() {
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    private static boolean isValidChar(char c) {
        return c != 167 && c >= ' ' && c != 127;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_20315()) {
            return false;
        }
        if (isValidChar(chr)) {
            method_1867(Character.toString(chr));
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_20315()) {
            return false;
        }
        // Only these six keys are handled and modifiers are ignored; Minecraft's field also
        // selects with Shift, jumps by word with Ctrl and handles select-all, copy, cut and paste.
        switch (keyCode) {
            case 259 -> erase(-1);
            case 261 -> erase(1);
            case 262 -> method_1875(cursor + 1);
            case 263 -> method_1875(cursor - 1);
            case 268 -> method_1875(0);
            case 269 -> method_1875(text.length());
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * Only focuses the field and leaves the cursor where it was, whereas Minecraft moves the
     * cursor to the clicked character.
     */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25365(true);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws one border fill and the text only, with no cursor, selection highlight or
        // suggestion, all of which Minecraft's field renders.
        context.method_25294(method_46426() - 1, method_46427() - 1, method_46426() + field_22758 + 1,
                method_46427() + field_22759 + 1, method_25370() ? -1 : -6250336);
        context.method_25303(textRenderer, text, method_46426() + 4, method_46427() + (field_22759 - 8) / 2, 14737632);
    }
}
