// Stand-in for Minecraft's client/render/model/BakedModel: a model with a particle sprite and a GUI-lit flag.
package net.minecraft;

public interface class_1087 {
    class_1058 method_4711();
}
