// Stand-in for Minecraft's client/network/ClientPlayerEntity: the local player; movement from the held keys, item drops sent to the server.
package net.minecraft;

public class class_746 extends class_742 {
    protected final class_310 field_3937;
    private boolean sneaking;

    public class_746(class_310 client, class_638 world, String name) {
        super(world, name);
        this.field_3937 = client;
    }

    /** playSoundToPlayer: the local player hears it at its position. */
    @Override
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), sound, category, volume, pitch);
    }

    /** dropSelectedItem: removes the items on the client and asks the server to drop them. */
    public boolean method_7290(boolean entireStack) {
        class_1661 inventory = this.method_31548();
        class_1799 stack = inventory.method_5438(inventory.field_7545);
        if (stack.method_7960()) {
            return false;
        }
        class_2846.class_2847 action = entireStack ? class_2846.class_2847.field_12970 : class_2846.class_2847.field_12975;
        stack.method_7934(entireStack ? stack.method_7947() : 1);
        class_634 handler = field_3937.method_1562();
        if (handler != null) {
            handler.method_52787(new class_2846(action, class_2338.field_10980, class_2350.field_11033));
        }
        return true;
    }

    /** Sneaking as the sneak key sets it (the entity stand-in has no sneaking flag of its own). */
    public boolean sneaking() {
        return sneaking;
    }

    /** tickMovement: the movement keys become the movement input (KeyboardInput), then the living entity moves. */
    @Override
    public void method_6007() {
        class_315 options = field_3937.field_1690;
        float forward = (options.field_1894.method_1434() ? 1.0F : 0.0F) - (options.field_1881.method_1434() ? 1.0F : 0.0F);
        float sideways = (options.field_1913.method_1434() ? 1.0F : 0.0F) - (options.field_1849.method_1434() ? 1.0F : 0.0F);
        this.sneaking = options.field_1832.method_1434();
        if (sneaking) {
            forward *= 0.3F;
            sideways *= 0.3F;
        }
        this.field_6250 = forward;
        this.field_6212 = sideways;
        this.method_6100(options.field_1903.method_1434());
        // Unlike the game, hunger, item use and blindness do not stop sprinting here.
        if (options.field_1867.method_1434() && forward > 0.0F && !sneaking) {
            this.method_5728(true);
        } else if (this.method_5624() && (forward <= 0.0F || sneaking)) {
            this.method_5728(false);
        }
        super.method_6007();
    }
}
