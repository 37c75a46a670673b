/*
 * Client-only GeckoLib renderer that draws a PurifyBombEntity with a PurifyBombEntityModel through
 * a single render type built from its texture.
 */
package net.bralebex.neonwhite.entities.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.PurifyBombEntity;
import net.bralebex.neonwhite.entities.model.PurifyBombEntityModel;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renderer for {@link PurifyBombEntity}.
 */
@Environment(value= EnvType.CLIENT)
public class PurifyBombEntityRenderer extends GeoEntityRenderer<PurifyBombEntity> {

    /**
     * @param context Entity renderer context.
     */
    public PurifyBombEntityRenderer(class_5617.class_5618 context) {
        super(context, new PurifyBombEntityModel());
    }

    /**
     * Use a dedicated render type built from the entity texture.
     */
    @Nullable
    @Override
    public class_1921 getRenderType(PurifyBombEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // Uses method_23689, not the method_23578 the other renderers use, and takes the texture
        // from method_3931, so the texture argument is ignored.
        return class_1921.method_23689(this.method_3931(animatable));
    }
}
