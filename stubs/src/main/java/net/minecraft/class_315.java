// Stand-in for Minecraft's client/option/GameOptions: key bindings, HUD flag and the options the client reads.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_315 {
    public boolean field_1842;
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    public final class_304 field_1869 = new class_304("key.drop", 81, "key.categories.inventory");
    public final class_304 field_1822 = new class_304("key.inventory", 69, "key.categories.inventory");
    public final class_304 field_1832 = new class_304("key.sneak", 340, "key.categories.movement");
    public final class_304 field_1894 = new class_304("key.forward", 87, "key.categories.movement");
    public final class_304 field_1881 = new class_304("key.back", 83, "key.categories.movement");
    public final class_304 field_1913 = new class_304("key.left", 65, "key.categories.movement");
    public final class_304 field_1849 = new class_304("key.right", 68, "key.categories.movement");
    public final class_304 field_1903 = new class_304("key.jump", 32, "key.categories.movement");
    public final class_304 field_1867 = new class_304("key.sprint", 341, "key.categories.movement");
    public final class_304 field_1831 = new class_304("key.swapOffhand", 70, "key.categories.inventory");
    public final class_304 field_1824 = new class_304("key.togglePerspective", 294, "key.categories.misc");
    public final class_304[] field_1852 = new class_304[9];
    public final class_304[] field_1839;
    private class_5498 perspective = class_5498.field_26664;
    private final class_7172<Integer> fov;
    private final class_7172<Double> fovEffectScale;
    private final class_7172<Integer> viewDistance;
    private final Map<class_3419, class_7172<Double>> soundVolumeLevels = new EnumMap<>(class_3419.class);

    /**
     * The client argument is ignored and no options file is read, unlike the game's options, whose
     * constructor loads saved values; here every option starts at its default.
     */
    public class_315(class_310 client) {
        for (int i = 0; i < 9; i++) {
            field_1852[i] = new class_304("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
        }
        class_304[] fixed = {field_1886, field_1904, field_1894, field_1913, field_1881, field_1849, field_1903, field_1832, field_1867,
                field_1869, field_1822, field_1831, field_1824};
        field_1839 = new class_304[fixed.length + field_1852.length];
        System.arraycopy(fixed, 0, field_1839, 0, fixed.length);
        System.arraycopy(field_1852, 0, field_1839, fixed.length, field_1852.length);
        // Each change callback here is empty, so changing field of view, render distance or a
        // sound volume affects nothing else, whereas the game reacts to such changes, for example
        // by updating sound volumes.
        this.fov = new class_7172<>("options.fov", class_7172.method_42399(),
                (text, value) -> method_41783(text, class_2561.method_43470(Integer.toString(value))),
                new class_7172.class_7174(30, 110), 70, value -> { });
        this.fovEffectScale = new class_7172<>("options.fovEffectScale", class_7172.method_42399(),
                class_315::percentValueText, class_7172.class_7177.field_37875, 1.0, value -> { });
        this.viewDistance = new class_7172<>("options.renderDistance", class_7172.method_42399(),
                (text, value) -> method_41783(text, class_2561.method_43469("options.chunks", value)),
                new class_7172.class_7174(2, 32), 12, value -> { });
        for (class_3419 category : class_3419.values()) {
            soundVolumeLevels.put(category, new class_7172<>("soundCategory." + category.method_14840(), class_7172.method_42399(),
                    class_315::percentValueText, class_7172.class_7177.field_37875, 1.0, value -> { }));
        }
    }

    private static class_2561 percentValueText(class_2561 optionText, Double value) {
        return value == 0.0 ? method_41783(optionText, class_5244.field_24333)
                : class_2561.method_43469("options.percent_value", optionText, (int) (value * 100.0));
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    public static class_2561 method_41783(class_2561 prefix, class_2561 value) {
        return class_2561.method_43469("options.generic_value", prefix, value);
    }

    public class_7172<Double> method_45578(class_3419 category) {
        return soundVolumeLevels.get(category);
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_7172<Double> method_42454() {
        return fovEffectScale;
    }

    public int method_38521() {
        return viewDistance.method_41753();
    }
}
