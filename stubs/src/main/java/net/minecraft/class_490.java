// Stand-in for Minecraft's client/gui/screen/ingame/InventoryScreen: the player inventory, with the player drawn in it.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_490 extends class_485<class_1723> implements class_518 {
    public class_490(class_1723 handler, class_1661 inventory) {
        super(handler, inventory, class_2561.method_43471("container.crafting"));
    }

    /** The player's inventory screen; the player's screen handler is not modelled here, so it is null. */
    public class_490(class_1657 player) {
        this(null, player.method_31548());
    }

    /** init: in creative mode the creative inventory is shown instead. */
    @Override
    protected void method_25426() {
        // Outside creative mode this stub does nothing, while Minecraft then runs the handled
        // screen's own init and lays out the recipe book.
        if (this.field_22787.field_1761.method_2920() == class_1934.field_9220) {
            this.field_22787.method_1507(new class_481(this.field_22787.field_1724));
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        int x = (this.field_22789 - 176) / 2;
        int y = (this.field_22790 - 166) / 2;
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            method_2486(context, x + 26, y + 8, x + 75, y + 78, 30, 0.0625f, mouseX, mouseY, this.field_22787.field_1724);
        }
    }

    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float f,
                                   float mouseX, float mouseY, class_1309 entity) {
        float centerX = (x1 + x2) / 2.0f;
        float centerY = (y1 + y2) / 2.0f;
        context.method_44379(x1, y1, x2, y2);
        float h = (float) Math.atan((centerX - mouseX) / 40.0f);
        float i = (float) Math.atan((centerY - mouseY) / 40.0f);
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        Quaternionf cameraRotation = new Quaternionf().rotateX(i * 20.0f * ((float) Math.PI / 180.0f));
        rotation.mul(cameraRotation);
        float bodyYaw = entity.field_6283;
        float yaw = entity.method_36454();
        float pitch = entity.method_36455();
        float prevHeadYaw = entity.field_6259;
        float headYaw = entity.field_6241;
        entity.field_6283 = 180.0f + h * 20.0f;
        entity.method_36456(180.0f + h * 40.0f);
        entity.method_36457(-i * 20.0f);
        entity.field_6241 = entity.method_36454();
        entity.field_6259 = entity.method_36454();
        float scale = entity.method_55693();
        Vector3f translation = new Vector3f(0.0f, entity.method_17682() / 2.0f + f * scale, 0.0f);
        method_48472(context, centerX, centerY, size / scale, translation, rotation, cameraRotation, entity);
        entity.field_6283 = bodyYaw;
        entity.method_36456(yaw);
        entity.method_36457(pitch);
        entity.field_6259 = prevHeadYaw;
        entity.field_6241 = headYaw;
        context.method_44380();
    }

    public static void method_48472(class_332 context, float x, float y, float size, Vector3f translation,
                                    Quaternionf rotation, Quaternionf cameraRotation, class_1309 entity) {
        context.recordEntity(entity, x, y, size);
        context.method_51448().method_22903();
        context.method_51448().method_22904(x, y, 50.0);
        context.method_51448().method_22905(size, size, -size);
        context.method_51448().method_46416(translation.x(), translation.y(), translation.z());
        context.method_51448().method_22907(rotation);
        // Unlike Minecraft, this stub sets no entity lighting before the draw, restores no GUI
        // depth lighting after it and does not force fancy graphics for it.
        class_898 dispatcher = class_310.method_1551().method_1561();
        if (cameraRotation != null) {
            dispatcher.method_24196(cameraRotation.conjugate(new Quaternionf()).rotateY((float) Math.PI));
        }
        dispatcher.method_3948(false);
        dispatcher.method_3954(entity, 0.0, 0.0, 0.0, 0.0f, 1.0f, context.method_51448(), context.method_51450(), 15728880);
        context.method_51452();
        dispatcher.method_3948(true);
        context.method_51448().method_22909();
    }
}
