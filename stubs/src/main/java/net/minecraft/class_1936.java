// Stand-in for Minecraft's world/WorldAccess: sounds, particles, randomness, server and game events of a world.
package net.minecraft;

public interface class_1936 extends class_1924, class_4538, class_1945 {
    /** playSound at a block position's centre; {@code except} is the player who already heard it. */
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    /** addParticle */
    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    /** getRandom */
    class_5819 method_8409();

    /** getServer: null on the client. */
    net.minecraft.server.MinecraftServer method_8503();

    /** emitGameEvent */
    void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos);
}
