// Stand-in for Minecraft's entity/attribute/DefaultAttributeContainer: the attributes an entity type has and their base values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> baseValues;

    public class_5132(Map<class_6880<class_1320>, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public double method_26864(class_6880<class_1320> attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    /** A fresh instance for every attribute, with its base value set. */
    public Map<class_6880<class_1320>, class_1324> createInstances() {
        Map<class_6880<class_1320>, class_1324> result = new LinkedHashMap<>();
        baseValues.forEach((attribute, base) -> {
            class_1324 instance = new class_1324(attribute);
            instance.method_6192(base);
            result.put(attribute, instance);
        });
        return result;
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        public class_5133() {
        }

        public class_5132.class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132.class_5133 method_26867(class_6880<class_1320> attribute) {
            return this.method_26868(attribute, attribute.comp_349().method_6169());
        }

        /**
         * The builder stays usable after this; Minecraft's builder throws on any add after build.
         */
        public class_5132 method_26866() { return new class_5132(baseValues); }
    }
}
