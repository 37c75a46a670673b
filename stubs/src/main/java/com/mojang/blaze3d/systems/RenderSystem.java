// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem: records render state in static fields instead of calling GL.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.class_2960;
import net.minecraft.class_5944;
import net.minecraft.class_8251;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

/**
 * No method in this stub checks that it runs on the render thread or queues calls from other
 * threads, as the game's RenderSystem does.
 */
public final class RenderSystem {
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static final float[] shaderFogColor = {0f, 0f, 0f, 0f};
    private static float shaderFogStart;
    private static float shaderFogEnd = 1f;
    private static final class_2960[] shaderTextures = new class_2960[12];
    private static class_5944 shader;

    private static boolean blendEnabled;
    private static GlStateManager.class_4535 srcColorFactor = GlStateManager.class_4535.ONE;
    private static GlStateManager.class_4534 dstColorFactor = GlStateManager.class_4534.ZERO;
    private static GlStateManager.class_4535 srcAlphaFactor = GlStateManager.class_4535.ONE;
    private static GlStateManager.class_4534 dstAlphaFactor = GlStateManager.class_4534.ZERO;
    private static boolean depthTestEnabled;
    private static boolean depthMask = true;
    private static boolean cullEnabled;
    private static int lastClearMask;

    private static Matrix4f projectionMatrix = new Matrix4f();
    private static class_8251 vertexSorting;
    private static Matrix4f savedProjectionMatrix = new Matrix4f();
    private static class_8251 savedVertexSorting;
    private static final Matrix4fStack modelViewStack = new Matrix4fStack(16);
    private static final Matrix4f modelViewMatrix = new Matrix4f();

    private RenderSystem() {
    }

    // Blending

    public static void enableBlend() {
        blendEnabled = true;
    }

    public static void disableBlend() {
        blendEnabled = false;
    }

    public static boolean isBlendEnabled() {
        return blendEnabled;
    }

    /** Same factors for colour and alpha. */
    public static void blendFunc(GlStateManager.class_4535 srcFactor, GlStateManager.class_4534 dstFactor) {
        blendFuncSeparate(srcFactor, dstFactor, srcFactor, dstFactor);
    }

    public static void blendFuncSeparate(GlStateManager.class_4535 srcColor, GlStateManager.class_4534 dstColor,
                                         GlStateManager.class_4535 srcAlpha, GlStateManager.class_4534 dstAlpha) {
        srcColorFactor = srcColor;
        dstColorFactor = dstColor;
        srcAlphaFactor = srcAlpha;
        dstAlphaFactor = dstAlpha;
    }

    /** Ordinary alpha blending: colour by SRC_ALPHA / ONE_MINUS_SRC_ALPHA, alpha by ONE / ZERO. */
    public static void defaultBlendFunc() {
        blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA,
                GlStateManager.class_4535.ONE, GlStateManager.class_4534.ZERO);
    }

    public static GlStateManager.class_4535 getBlendSrcColor() {
        return srcColorFactor;
    }

    public static GlStateManager.class_4534 getBlendDstColor() {
        return dstColorFactor;
    }

    // Depth, culling, clearing

    public static void enableDepthTest() {
        depthTestEnabled = true;
    }

    public static void disableDepthTest() {
        depthTestEnabled = false;
    }

    public static void depthMask(boolean writeDepth) {
        depthMask = writeDepth;
    }

    public static void enableCull() {
        cullEnabled = true;
    }

    public static void disableCull() {
        cullEnabled = false;
    }

    /** Records the buffers asked to be cleared (GL bit mask); there is no GL error to check. */
    public static void clear(int mask, boolean checkError) {
        lastClearMask = mask;
    }

    // Shader state

    public static void setShader(Supplier<class_5944> shaderSupplier) {
        shader = shaderSupplier.get();
    }

    public static class_5944 getShader() {
        return shader;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        // Returns a copy, so changing the array does not change the state; the game's
        // getShaderColor and getShaderFogColor hand back their live array.
        return shaderColor.clone();
    }

    public static void setShaderTexture(int unit, class_2960 texture) {
        if (unit >= 0 && unit < shaderTextures.length) {
            shaderTextures[unit] = texture;
        }
    }

    /** The texture bound to the given sampler unit, or null. */
    public static class_2960 getShaderTexture(int unit) {
        // Gives the texture's identifier, where the game's getShaderTexture returns an integer
        // OpenGL texture id.
        return unit >= 0 && unit < shaderTextures.length ? shaderTextures[unit] : null;
    }

    /** Opaque fog colour. */
    public static void setShaderFogColor(float red, float green, float blue) {
        shaderFogColor[0] = red;
        shaderFogColor[1] = green;
        shaderFogColor[2] = blue;
        shaderFogColor[3] = 1f;
    }

    public static float[] getShaderFogColor() {
        return shaderFogColor.clone();
    }

    public static void setShaderFogStart(float start) {
        shaderFogStart = start;
    }

    public static float getShaderFogStart() {
        return shaderFogStart;
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }

    // Matrices

    public static void setProjectionMatrix(Matrix4f matrix, class_8251 sorting) {
        projectionMatrix = new Matrix4f(matrix);
        vertexSorting = sorting;
    }

    /** Saves the projection and vertex sorting for restoreProjectionMatrix. */
    public static void backupProjectionMatrix() {
        savedProjectionMatrix = projectionMatrix;
        savedVertexSorting = vertexSorting;
    }

    public static void restoreProjectionMatrix() {
        projectionMatrix = savedProjectionMatrix;
        vertexSorting = savedVertexSorting;
    }

    public static Matrix4fStack getModelViewStack() {
        return modelViewStack;
    }

    /** Copies the top of the model-view stack into the model-view matrix that drawing would use. */
    public static void applyModelViewMatrix() {
        modelViewMatrix.set(modelViewStack);
    }
}
