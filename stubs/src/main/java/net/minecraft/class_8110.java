// Stand-in for Minecraft's entity/damage/DamageType: a kind of damage, named by its message id.
package net.minecraft;

public record class_8110(String msgId, float exhaustion) {
    public class_8110(String msgId) {
        this(msgId, 0.1F);
    }
}
