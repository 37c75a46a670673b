// Stand-in for Minecraft's client/gui/screen/option/SoundOptionsScreen: lists the per-category volume options.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_443 extends class_437 {
    protected final class_437 field_21335;
    protected final class_315 field_21336;
    private List<class_7172<?>> shownOptions = List.of();

    public class_443(class_437 parent, class_315 options) {
        super(class_2561.method_43471("options.sounds.title"));
        this.field_21335 = parent;
        this.field_21336 = options;
    }

    public class_7172<?>[] method_45631() {
        return Arrays.stream(class_3419.values())
                .filter(category -> category != class_3419.field_15250)
                .map(this.field_21336::method_45578)
                .toArray(class_7172[]::new);
    }

    @Override
    protected void method_25426() {
        // The game builds a scrolling list of volume sliders and other sound settings; this stub
        // only stores the options and draws their names.
        this.shownOptions = List.of(method_45631());
    }

    public List<class_7172<?>> shownOptions() {
        return shownOptions;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 16777215);
        int y = 40;
        for (class_7172<?> option : shownOptions) {
            context.method_27534(this.field_22793, option.getDisplayText(), this.field_22789 / 2, y, 16777215);
            y += 24;
        }
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.field_21335);
    }
}
