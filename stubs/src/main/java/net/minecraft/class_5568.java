// Stand-in for Minecraft's world/entity/EntityLike: what the world's entity lists need from an entity.
package net.minecraft;

public interface class_5568 {
    int method_5628();

    java.util.UUID method_5667();

    class_238 method_5829();

    class_2338 method_24515();
}
