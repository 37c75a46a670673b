// Stand-in for Minecraft's client/render/entity/PlayerEntityRenderer: the player model with the skin texture and the player's features.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(context.method_32167(slim ? class_5602.field_27581 : class_5602.field_27577), slim), 0.5f);
        // One feature here; Minecraft adds more.
        this.method_4046(new class_998<>(this, context.method_32167(new class_5601(class_2960.method_60655("minecraft", "spin_attack"), "main"))));
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        return player.method_52814().comp_1626();
    }
}
