/*
 * Replaces the in-game HUD with a custom overlay while the client player is in neon mode, and adds
 * a grapple crosshair whenever the Dominion card is held. Three wrappers choose between the
 * original render and the custom passes, and ignoreDefaultHud runs those passes in a fixed order
 * each frame. Sprite animations keep their clock and frame index in instance fields, which each
 * draw advances by the frame time from tickCounter.method_60636. The player clone is drawn through
 * class_490.method_2486 with a -9999 marker, and InventoryScreenMixin picks that marker up to draw
 * the HUD copy of the player instead.
 */
package net.bralebex.neonwhite.mixin.hud;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.bralebex.neonwhite.blocks.screen.ExitGateBlockScreen;
import net.bralebex.neonwhite.duck.NeonPlayer;
import net.bralebex.neonwhite.gui.PlayerCloneAnimator;
import net.bralebex.neonwhite.items.AbstractCardItem;
import net.bralebex.neonwhite.items.DominionCardItem;
import net.bralebex.neonwhite.registry.ModItems;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_7833;
import net.minecraft.class_9779;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import software.bernie.geckolib.util.Color;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudMixin {

	/**
	 * Each texture lives in the neon-white namespace. SMOKE is a 192 by 384 strip holding twelve
	 * frames, each 32 pixels high, and smokeIndex selects the frame.
	 */
	@Unique
	private static final class_2960 SMOKE = class_2960.method_60655("neon-white", "textures/gui/smoke.png");
	@Unique
	private static final class_2960 TEXT = class_2960.method_60655("neon-white", "textures/gui/text.png");
	@Unique
	private static final class_2960 DOMINION_CROSSHAIR = class_2960.method_60655("neon-white", "textures/gui/dominion_crosshair.png");
	@Unique
	private static final class_2960 AMMO_COUNT = class_2960.method_60655("neon-white", "textures/gui/ammo_count.png");
	/**
	 * ENEMY_COUNT holds nine 32-pixel frames in a 48 by 288 strip, and KILL_CONFIRM_FX holds nine
	 * 64-pixel frames in a 64 by 576 strip.
	 */
	@Unique
	private static final class_2960 ENEMY_COUNT = class_2960.method_60655("neon-white", "textures/gui/enemy_count.png");
	@Unique
	private static final class_2960 KILL_CONFIRM_FX = class_2960.method_60655("neon-white", "textures/gui/kill_confirm.png");

	@Shadow @Final private class_310 field_2035;

	@Shadow @Nullable protected abstract class_1657 method_1737();
	@Shadow protected abstract void method_1749(class_332 context);

	/**
	 * Frame time gathered since the last smoke frame change. The remainder is carried over rather
	 * than reset, so the animation rate does not drift.
	 */
	@Unique
	private float smokeTime = 0;
	/**
	 * Current smoke frame, cycling from 0 to 11.
	 */
	@Unique
	private int smokeIndex = 0;
	@Unique
	private float enemyCountTime = 0;
	@Unique
	private int enemyCountIndex = 0;
	/**
	 * Set when the kill flash starts and cleared by updateKillConfirmSprite after its last frame.
	 * killConfirmTime and killConfirmIndex only matter while this is true.
	 */
	@Unique
	private boolean killConfirmActive = false;
	@Unique
	private float killConfirmTime = 0;
	@Unique
	private int killConfirmIndex = 0;
	/**
	 * Countdown until the next random shake offset. The two offsets are held between re-rolls, so
	 * the clone jitters in steps rather than every frame.
	 */
	@Unique
	private float waterShakeStep = 0;
	@Unique
	private int waterShakeXOffset = 0;
	@Unique
	private int waterShakeYOffset = 0;

	/**
	 * Skips the wrapped render while in neon mode. With no client player the flag stays false, so
	 * the original runs.
	 */
	@WrapMethod(method = "method_56136")
	private void cancelExperienceLevel(class_332 context, class_9779 tickCounter, Operation<Void> original) {

		boolean inNeonMode = false;
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null) {
			inNeonMode = ((NeonPlayer) client.field_1724).inNeonMode();
		}

		if (!inNeonMode) {
			original.call(context, tickCounter);
		}
	}

	/**
	 * In neon mode the original is not called at all and the custom passes replace it.
	 * renderAmmoCount can take client.field_1724 directly because neon mode is only true when that
	 * player is non-null.
	 */
	@WrapMethod(method = "method_55805")
	private void ignoreDefaultHud(class_332 context, class_9779 tickCounter, Operation<Void> original) {

		boolean inNeonMode = false;
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null) {
			inNeonMode = ((NeonPlayer) client.field_1724).inNeonMode();
		}

		if (inNeonMode) {
			renderText(context);
			renderSmoke(context, tickCounter);
			renderPlayer(context, tickCounter);
			renderAmmoCount(context, client.field_1724);
			renderEnemyCount(context, tickCounter);
			renderTimer(context);
			// The held-item tooltip is drawn in every game mode except spectator.
			if (this.field_2035.field_1761.method_2920() != class_1934.field_9219) {
				method_1749(context);
			}
		}
		else {
			original.call(context, tickCounter);
		}
	}

	/**
	 * Draws four tiles side by side along the bottom edge, two on each side of the centre. The two
	 * drawn with u 192 and region width -192 sample the frame right to left, so normal and
	 * mirrored copies alternate and the band is symmetric about the centre.
	 */
	@Unique
	private void renderSmoke(class_332 context, class_9779 tickCounter) {

		class_1657 playerEntity = this.method_1737();
		if (playerEntity == null) {
			return;
		}

		// Advanced before the frame offset is read, so this frame uses the updated index.
		updateSmokeSprite(tickCounter);

		// size --------------------

		int centerX = context.method_51421() / 2;

		// width
		int sideWidth = Math.clamp(centerX / 192 * 192, 192, 319);

		// height
		int sideHeight = Math.clamp(centerX / 192 * 32, 32, 48);

		// sprite offset --------------------

		int vOffset = 32 * this.smokeIndex;

		// render --------------------

		RenderSystem.enableBlend();

		// centerX / 192 truncates first, so the tiles are 192 by 32 until centerX reaches 384, and
		// 319 by 48 from then on. At a scaled width of 854, centerX is 427 and 427 / 192 is 2,
		// giving 384 clamped to 319 and 64 clamped to 48.
		context.method_51448().method_22903();
		// Shifts this pass to depth -90. The push and the pop confine the shift to this method.
		context.method_51448().method_46416(0.0f, 0.0f, -90.0f);

		// left
		context.method_25293(SMOKE, centerX - sideWidth, context.method_51443() - sideHeight, sideWidth, sideHeight, 0f, vOffset, 192, 32, 192, 384);
		// right of right
		context.method_25293(SMOKE, centerX + sideWidth, context.method_51443() - sideHeight, sideWidth, sideHeight, 0f, vOffset, 192, 32, 192, 384);
		// left of left
		context.method_25293(SMOKE, centerX - sideWidth * 2, context.method_51443() - sideHeight, sideWidth, sideHeight, 192, vOffset, -192, 32, 192, 384);
		// right
		context.method_25293(SMOKE, centerX, context.method_51443() - sideHeight, sideWidth, sideHeight, 192, vOffset, -192, 32, 192, 384);

		context.method_51448().method_22909();
		RenderSystem.disableBlend();
	}

	/**
	 * Advances at most one frame per call, however long the frame time is. After frame 11 it wraps
	 * to 0.
	 */
	@Unique
	private void updateSmokeSprite(class_9779 tickCounter) {
		smokeTime += tickCounter.method_60636();

		// Example with 1.0 per call: the sum passes 2.25 on the third call and leaves 0.75, so the
		// fourth call's sum is 1.75.
		if (smokeTime > 2.25f) {
			smokeTime -= 2.25f;
			smokeIndex = smokeIndex == 11 ? 0 : smokeIndex + 1;
		}
	}

	/**
	 * Sets up a box from the left edge to 45% of the screen width, reaching up to twice the clone
	 * size above the bottom. It then hands the box to class_490.method_2486 for
	 * InventoryScreenMixin to fill.
	 */
	@Unique
	private void renderPlayer(class_332 context, class_9779 tickCounter) {

		class_1657 playerEntity = this.method_1737();
		if (playerEntity == null) {
			return;
		}

		// position --------------------

		int x1 = 0;
		int x2 = (int) (context.method_51421() * 0.45f);
		int heightOffset = (int) (context.method_51443() * 0.25f);
		// hudPlayer height
		int size = (int) ((context.method_51421() / 393f) * 69);

		// size scales with screen width: 69 at a scaled width of 393 and 138 at 786. The text
		// badge and the enemy counter use the same formula.
		NeonPlayer neonPlayer = (NeonPlayer) playerEntity;
		// PlayerCloneAnimator updates its height state from the frame time, the negated
		// method_24828 flag and the player. The result scales heightOffset, a quarter of the
		// screen height, to lower the top of the box.
		float animHeight = PlayerCloneAnimator.getInstance().updateAnimationHeight(tickCounter.method_60636(), !playerEntity.method_24828(), neonPlayer);

		int y1 = (int) (context.method_51443() - 2 * size + animHeight * heightOffset);
		int y2 = context.method_51443();

		// shake if walking on water --------------------

		if (neonPlayer.isStandingOnWater()) {
			if (waterShakeStep > 0) {
				waterShakeStep -= tickCounter.method_60636();
			}
			else {
				// randomize offsets
				Random random = new Random();
				// offset is the shake span. Size 69 gives 69 / 18.625 = 3.7, truncated to 3, so
				// each offset is nextInt(3) - 1, between -1 and 1.
				int offset = (int) (size / 18.625f);
				waterShakeXOffset = random.nextInt(offset) - (offset / 2);
				waterShakeYOffset = random.nextInt(offset) - (offset / 2);
				// A step of 1 means the offsets are re-rolled after about one unit of gathered
				// frame time.
				waterShakeStep = 1;
			}

			// All four edges move by the same amount, so the box shifts without resizing.
			x1 += waterShakeXOffset;
			x2 += waterShakeXOffset;
			y1 += waterShakeYOffset;
			y2 += waterShakeYOffset;
		}

		// render --------------------

		RenderSystem.enableBlend();

		context.method_51448().method_22903();
		// Same depth shift as the smoke. InventoryScreenMixin cancels the marked call below and
		// draws the HUD player into this box instead.
		context.method_51448().method_46416(0.0f, 0.0f, -90.0f);

		// -9999 marks the call for the HUD player renderer
		class_490.method_2486(context, x1, y1, x2, y2, size, -9999, 0, 0, playerEntity);

		context.method_51448().method_22909();
		RenderSystem.disableBlend();
	}

	/**
	 * Draws the whole 1000 by 1000 text texture into a bottom-left badge that is 1.1 times taller
	 * than wide. The player name is then drawn on top while the depth shift is still pushed.
	 */
	@Unique
	private void renderText(class_332 context) {
		class_1657 playerEntity = this.method_1737();

		if (playerEntity == null) {
			return;
		}

		int width = (int) ((context.method_51421() / 393f) * 69);
		int height = (int) (width * 1.1f);

		// render --------------------

		RenderSystem.enableBlend();

		context.method_51448().method_22903();
		context.method_51448().method_46416(0.0f, 0.0f, -90.0f);

		context.method_25293(TEXT, 0, context.method_51443() - height, width, height, 0f, 0f, 1000, 1000, 1000, 1000);
		// renderPlayerName scales the shared matrix without its own push, so only the pop that
		// follows undoes that scale.
		renderPlayerName(context, playerEntity, width, height);

		context.method_51448().method_22909();
		RenderSystem.disableBlend();
	}

	@Unique
	private void renderPlayerName(class_332 context, class_1657 playerEntity, int width, int height) {
		// names longer than this are squeezed to fit
		final int AVG_PLAYER_NAME_LENGTH = 9;

		// The name is styled bold before it is measured.
		class_2561 name = (((class_2561.method_30163(playerEntity.method_5820())).method_36136(class_2583.field_24360.method_10982(true))).getFirst());
		// Names up to nine characters keep the full width / 74 factor, and longer ones shrink in
		// proportion. With width 69, a five-character name gives 0.932 and an 18-character name
		// gives half of that, 0.466. An empty name gives 9 / 0, which is infinite as a float and
		// clamps to 1.
		float nameScaleFactor = width / 74.0f * Math.clamp((float) AVG_PLAYER_NAME_LENGTH / name.getString().length(), 0.0f, 1.0f);
		float textScaleFactor = height / 125.0f;

		// height is reused as the screen y of the text. With a badge 75 high on a screen 240 high,
		// this gives 240 - 66 = 174.
		height = context.method_51443() - (int) (height * 0.892f);
		// x and y are divided by the scale factors because the matrix is scaled before the draw,
		// so they land at the intended screen positions after scaling.
		int x = (int) (width / (2.1f * nameScaleFactor));
		int y = (int) (height / textScaleFactor);

		context.method_51448().method_22905(nameScaleFactor, textScaleFactor, 1f);
		context.method_27534(class_310.method_1551().field_1772, name, x, y, 0xFFFFFFFF);
	}

	/**
	 * Assumes a non-null player, which ignoreDefaultHud guarantees. It returns without drawing
	 * unless the stack from method_6047 is an AbstractCardItem.
	 */
	@Unique
	private void renderAmmoCount(class_332 context, class_1657 playerEntity) {
		class_1799 stack = playerEntity.method_6047();

		if (!(stack.method_7909() instanceof AbstractCardItem)) {
			return;
		}

		int ammo = ((AbstractCardItem) stack.method_7909()).getRemainingAmmo(stack);
		class_2561 ammoText = (((class_2561.method_30163(String.valueOf(ammo))).method_36136(class_2583.field_24360.method_10982(true))).getFirst());

		int targetX = (int) (context.method_51421() * 0.61f);
		int targetY = (int) (context.method_51443() * 0.6f);

		int size = (int) ((context.method_51421() / 393f) * 69);
		// At a scaled width of 393, the base 69 becomes 103 and textScaleFactor becomes 0.824.
		size = (int) (size * 1.5f);
		float textScaleFactor = size / 125.0f;

		var textRenderer = class_310.method_1551().field_1772;
		// Target positions are divided by the scale so that, once the matrix scale applies, they
		// sit at 61% and 60% of the screen.
		int centerX = (int) (targetX / textScaleFactor);
		int textTop = (int) (targetY / textScaleFactor);

		// Vertical centre of the number: its top plus half the font line height.
		int numberCenterY = textTop + textRenderer.field_2000 / 2;

		// The icon is 19 by 27 scaled units, centred on the number and then moved 5 right and 8
		// down. The whole 16 by 16 texture is stretched into it.
		int texW = 19;
		int texH = 27;
		int texOffsetX = 5;
		int texOffsetY = 8;

		RenderSystem.enableBlend();

		context.method_51448().method_22903();
		context.method_51448().method_22905(textScaleFactor, textScaleFactor, 1f);
		context.method_25293(AMMO_COUNT,
				centerX - texW / 2 + texOffsetX,
				numberCenterY - texH / 2 + texOffsetY,
				texW, texH,
				0f, 0f,
				16, 16,
				16, 16);

		context.method_27534(textRenderer, ammoText, centerX, textTop, 0xFFFFFFFF);

		context.method_51448().method_22909();
		RenderSystem.disableBlend();
	}

	/**
	 * Calls the original crosshair first so this overlay draws over it. The overlay appears only
	 * when the main hand stack matches ModItems.DOMINION_CARD.
	 */
	@WrapMethod(method = "method_1736")
	private void renderDominionCrosshair(class_332 context, class_9779 tickCounter,
										 Operation<Void> original) {
		original.call(context, tickCounter);

		class_1657 playerEntity = this.method_1737();
		if (playerEntity == null) {
			return;
		}

		if (!playerEntity.method_6047().method_31574(ModItems.DOMINION_CARD)) {
			return;
		}

		RenderSystem.enableBlend();

		// A raycast hit type other than field_1333 selects a blend that depends on the colour
		// already on screen. Otherwise the overlay is tinted dark red at half alpha.
		class_239 result = DominionCardItem.grappleRaycast(playerEntity.method_37908(), playerEntity);
		if (result.method_17783() != class_239.class_240.field_1333) {
			RenderSystem.blendFuncSeparate(GlStateManager.class_4535.ONE_MINUS_DST_COLOR,
					GlStateManager.class_4534.ONE_MINUS_SRC_COLOR, GlStateManager.class_4535.ONE,
					GlStateManager.class_4534.ZERO);
		}
		else {
			RenderSystem.setShaderColor(0.5f, 0.0f, 0.0f, 0.5f);
		}

		// (width - 15) / 2 is the corner of a centred 15-pixel box. Moving back 18 and drawing 50
		// wide places the texture around the centre: width 400 gives 192, so the overlay spans 174
		// to 224.
		int crosshairX = (context.method_51421() - 15) / 2;
		int crosshairY = (context.method_51443() - 15) / 2;

		context.method_25293(DOMINION_CROSSHAIR,
				crosshairX - 18, crosshairY - 18,
				50, 50,
				0f, 0f,
				64, 64,
				64, 64);

		// Resets the colour, the blend function and blending so the red tint or the custom blend
		// does not carry into later HUD drawing.
		RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	/**
	 * Same carry-over timer as the smoke, but with a 1.6875 step and nine frames, 0 to 8.
	 */
	@Unique
	private void updateEnemyCountSprite(class_9779 tickCounter) {
		enemyCountTime += tickCounter.method_60636();

		if (enemyCountTime > 1.6875f) {
			enemyCountTime -= 1.6875f;
			enemyCountIndex = enemyCountIndex == 8 ? 0 : enemyCountIndex + 1;
		}
	}

	/**
	 * Draws an animated counter badge in the top-left corner with two rotated labels over it, plus
	 * the kill flash while it is active.
	 */
	@Unique
	private void renderEnemyCount(class_332 context, class_9779 tickCounter) {
		class_1657 playerEntity = this.method_1737();

		if (playerEntity == null) {
			return;
		}

		updateEnemyCountSprite(tickCounter);

		// sprite offset --------------------

		int vOffset = 32 * this.enemyCountIndex;

		// size --------------------

		int width = (int) ((context.method_51421() / 393f) * 69);
		// At width 69 the height is 46, the margin 6 and shiftX 10, so the badge spans x 16 to 85.
		int height = (int) (width * 0.6666666666666667f);
		int margin = (int) (width * 0.1f);
		int shiftX = (int) (width * 0.15f);
		var textRenderer = class_310.method_1551().field_1772;

		// render base --------------------

		RenderSystem.enableBlend();

		context.method_51448().method_22903();
		context.method_51448().method_46416(0.0f, 0.0f, -90.0f);

		context.method_25293(ENEMY_COUNT,
				margin + shiftX, margin,
				width, height,
				0f, vOffset,
				48, 32,
				48, 288);

		context.method_51448().method_22909();
		RenderSystem.disableBlend();

		// draw "Demons" label --------------------

		float scale = width / 69f;

		// scale is 1 at width 69, so the fixed offsets 34.5, 11, 32 and 31 are base-badge pixels
		// that grow with the badge.
		float demonsX = margin + shiftX + width - (34.5f * scale);
		float demonsY = margin + height - (11f * scale);

		float demonsScale = scale * 0.6f;

		context.method_51448().method_22903();
		context.method_51448().method_46416(demonsX, demonsY, -90f);
		context.method_51448().method_22905(demonsScale, demonsScale, 1f);
		// The order is translate, then scale, then rotate 35 degrees about class_7833.field_40717.
		// This turns the label around its own origin rather than the screen corner.
		context.method_51448().method_22907(class_7833.field_40717.rotationDegrees(35f));
		context.method_27535(textRenderer, (((class_2561.method_30163("Demons")).method_36136(class_2583.field_24360.method_10982(true))).getFirst()),
				0, 0, 0xFFFFFFFF);
		context.method_51448().method_22909();

		// draw enemy count label --------------------

		float countX = margin + shiftX + (32f * scale);
		float countY = margin + height - (31f * scale);

		float countScale = scale * 1.75f;

		// getEnemyCount is read every frame and drawn in the colour EF 00 94 at 1.75 times the
		// badge scale.
		int enemyCount = ((NeonPlayer) playerEntity).getEnemyCount();

		context.method_51448().method_22903();
		context.method_51448().method_46416(countX, countY, -90f);
		context.method_51448().method_22905(countScale, countScale, 1f);
		context.method_51448().method_22907(class_7833.field_40717.rotationDegrees(35f));
		context.method_27534(textRenderer, (((class_2561.method_30163(String.valueOf(enemyCount)))
						.method_36136(class_2583.field_24360.method_10982(true))).getFirst()),
				0, 0, Color.ofRGB(0xEF, 0x00, 0x94).argbInt());
		context.method_51448().method_22909();

		// kill confirm fx --------------------

		if (((NeonPlayer) playerEntity).shouldAnimateEnemyCount()) {
			killConfirmActive = true;
			killConfirmTime = 0f;
			killConfirmIndex = 0;
		}

		// The short-circuit keeps updateKillConfirmSprite from running while the flash is
		// inactive. A false result on the frame it ends skips drawing that frame.
		if (killConfirmActive && updateKillConfirmSprite(tickCounter)) {
			int killConfirmVOffset = killConfirmIndex * 64;

			int fxSize = (int) (width * 1.75f);
			// shiftX is reassigned here, after its last use by the base badge. At width 69, fxSize
			// is 120, giving shifts of -12 and -30 that place the flash up and to the left of the
			// badge.
			shiftX = (int) (fxSize * -0.1f);
			int shiftY = (int) (fxSize * -0.25f);

			RenderSystem.enableBlend();

			context.method_51448().method_22903();
			context.method_51448().method_46416(0.0f, 0.0f, -90.0f);

			context.method_25293(KILL_CONFIRM_FX,
					margin + shiftX, margin + shiftY,
					fxSize, fxSize,
					0f, killConfirmVOffset,
					64, 64,
					64, 576);

			context.method_25293(KILL_CONFIRM_FX,
					margin + shiftX, margin + shiftY,
					fxSize, fxSize,
					0f, killConfirmVOffset,
					64, 64,
					64, 576);

			context.method_51448().method_22909();
			RenderSystem.disableBlend();
		}
	}

	/**
	 * Returns true while the flash should still draw. Each time the gathered time exceeds 0.5 it
	 * moves one frame, and stepping past frame 8 clears all three kill-state fields and returns
	 * false.
	 */
	@Unique
	private boolean updateKillConfirmSprite(class_9779 tickCounter) {
		killConfirmTime += tickCounter.method_60636();

		if (killConfirmTime > 0.5f) {
			killConfirmTime -= 0.5f;
			killConfirmIndex += 1;
			if (killConfirmIndex > 8) {
				// play ended, reset
				killConfirmActive = false;
				killConfirmIndex = 0;
				killConfirmTime = 0f;
				return false;
			}
		}

		return true;
	}

	/**
	 * Draws the time from getTimeResult, formatted by ExitGateBlockScreen.formatTime, in black
	 * without shadow near the top centre, with a black line under it.
	 */
	@Unique
	private void renderTimer(class_332 context) {
		class_1657 playerEntity = this.method_1737();
		if (playerEntity == null) {
			return;
		}

		long ms = ((NeonPlayer) playerEntity).getTimeResult();
		String time = ExitGateBlockScreen.formatTime(ms);

		// The text starts 25 left of centre. The line runs from 5 before that to 50 after, 10
		// below the text top. On a screen 240 high, the top is 34.
		int left = (context.method_51421() / 2) - 25;
		int top = context.method_51443() / 7;

		context.method_51448().method_22903();
		context.method_51448().method_46416(0.0f, 0.0f, -90.0f);

		context.method_51439(class_310.method_1551().field_1772, class_2561.method_30163(time),
				left, top, Color.BLACK.argbInt(), false);

		context.method_25292(left - 5, left + 50, top + 10, Color.BLACK.argbInt());

		context.method_51448().method_22909();
	}

}
