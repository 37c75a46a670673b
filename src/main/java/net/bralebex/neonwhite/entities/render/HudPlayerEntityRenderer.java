package net.bralebex.neonwhite.entities.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.entities.HudPlayerEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_922;

/**
 * Renderer for {@link HudPlayerEntity} that mirrors a linked player's skin.
 * <p>
 * Why custom:
 * <ul>
 *     <li>Uses slim or wide player model as requested by the caller</li>
 *     <li>Always dynamic skin texture from the target player</li>
 *     <li>Shadow disabled for minimal visual intrusion</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class HudPlayerEntityRenderer extends class_922<HudPlayerEntity, class_591<HudPlayerEntity>> {

    /**
     * Construct renderer choosing slim vs wide model variant.
     *
     * @param ctx Render context
     * @param slim True if player skin uses the slim model
     */
    public HudPlayerEntityRenderer(class_5617.class_5618 ctx, boolean slim) {
        // Slim selects the slim player layer and arms, and the zero shadow radius turns the shadow
        // off.
        super(ctx, new class_591<>(ctx.method_32167(slim ? class_5602.field_27581 : class_5602.field_27577), slim), 0f);
    }

    /**
     * {@inheritDoc}
     * Delegate to the entity's connected player texture.
     */
    @Override
    public class_2960 method_3931(HudPlayerEntity entity) {
        // The texture comes from the entity each frame, so skin changes are picked up without
        // rebuilding the renderer.
        return entity.getConnectedSkinTexture();
    }

    /**
     * Never show a name label.
     */
    @Override
    protected boolean method_4055(HudPlayerEntity hudPlayerEntity) {
        return false;
    }
}
