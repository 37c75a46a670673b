// Stand-in for Minecraft's entity/LightningEntity: a bolt living three ticks; on the client its first two ticks flash the sky (ClientWorld.setLightningTicksLeft(2)).
package net.minecraft;

public class class_1538 extends class_1297 {
    private int ambientTick = 2;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        --this.ambientTick;
        // Unlike Minecraft, there is no thunder, fire, entity damage or repeated flash here.
        if (this.ambientTick < 0) {
            this.method_31472();
        } else if (this.method_37908() instanceof class_638 clientWorld) {
            clientWorld.method_23788(2);
        }
    }
}
