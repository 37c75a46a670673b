// Stand-in for Minecraft's EntityRenderer: renders one kind of entity; draws its name label when it has one.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    private final class_327 textRenderer;
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.method_32166();
        this.textRenderer = context.method_32171();
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (this.method_3921(entity)) {
            this.method_3926(entity, entity.method_5477(), matrices, vertexConsumers, light, tickDelta);
        }
    }

    /** hasLabel: the entity the crosshair is on shows its name. */
    protected boolean method_3921(T entity) {
        // Any targeted entity gets a label here, while Minecraft also requires a custom name or an
        // always-shown name.
        return entity == this.field_4676.field_4678;
    }

    public abstract class_2960 method_3931(T entity);

    protected void method_3926(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, float tickDelta) {
        double distance = this.field_4676.method_23168(entity);
        if (distance > 4096.0) {
            return;
        }
        matrices.method_22903();
        matrices.method_46416(0.0f, entity.method_17682() + 0.5f, 0.0f);
        matrices.method_22907(this.field_4676.method_24197());
        matrices.method_22905(0.025f, -0.025f, 0.025f);
        // The label as drawn: each part of the text with its colour (none: the label's white).
        StringBuilder label = new StringBuilder(entity.method_5864().id().toString());
        text.method_27657((style, part) -> {
            if (!part.isEmpty()) {
                label.append(" '").append(part).append("'").append(style.color() == null ? "" : String.format(" #%06X", style.color()));
            }
            return java.util.Optional.empty();
        }, class_2583.field_24360);
        this.field_4676.labels.add(label.toString());
        matrices.method_22909();
    }
}
