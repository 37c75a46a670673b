// Stand-in for Minecraft's item/BlockItem: an item that places its block against the clicked face.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 clicked = context.method_8037();
        class_2680 clickedState = world.method_8320(clicked);
        class_2338 target = clickedState == null || clickedState.method_26215() ? clicked : clicked.method_10093(context.method_8038());
        class_2680 existing = world.method_8320(target);
        // Only air counts as free here, whereas Minecraft's BlockItem can also place into
        // replaceable blocks such as tall grass.
        if (existing != null && !existing.method_26215()) {
            return class_1269.field_5814;
        }
        class_1657 player = context.method_8036();
        if (player != null && !player.method_31549().field_7476) {
            return class_1269.field_5814;
        }
        class_2680 placed = block.method_9605(new class_1750(player));
        if (placed == null || !world.method_8652(target, placed, 11)) {
            return class_1269.field_5814;
        }
        context.method_8041().method_57008(1, player);
        return class_1269.method_29236(world.field_9236);
    }
}
