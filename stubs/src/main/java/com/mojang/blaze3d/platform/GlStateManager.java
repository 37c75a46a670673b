// Stand-in for Minecraft's com.mojang.blaze3d.platform.GlStateManager: only its blend factor enums (intermediary class_4535 / class_4534).
package com.mojang.blaze3d.platform;

public final class GlStateManager {
    private GlStateManager() {
    }

    /** Source blend factor (SrcFactor), with its OpenGL enum value. */
    public enum class_4535 {
        DST_COLOR(0x0306),
        ONE(1),
        ONE_MINUS_DST_COLOR(0x0307),
        SRC_ALPHA(0x0302);

        public final int value;

        class_4535(int value) {
            this.value = value;
        }
    }

    /** Destination blend factor (DstFactor), with its OpenGL enum value. */
    public enum class_4534 {
        ONE_MINUS_SRC_ALPHA(0x0303),
        ONE_MINUS_SRC_COLOR(0x0301),
        ZERO(0);

        public final int value;

        class_4534(int value) {
            this.value = value;
        }
    }
}
