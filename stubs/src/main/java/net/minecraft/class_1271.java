// Stand-in for Minecraft's util/TypedActionResult: an ActionResult carrying a value.
package net.minecraft;

/**
 * Unlike Minecraft's, this offers only the pass factory.
 */
public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public class_1269 method_5467() { return result; }

    public T method_5466() { return value; }

    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(class_1269.field_5811, value); }
}
