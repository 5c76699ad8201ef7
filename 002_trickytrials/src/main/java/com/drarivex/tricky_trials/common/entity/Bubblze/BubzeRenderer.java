/*
 * Renders the Bubblze mob. The base model, baked from the BUBZE_OVERLAY layer, draws the bubbles
 * overlay texture, and four layers are added on top in the order shown. Each frame,
 * extractRenderState copies into the state the entity's variant textures and tint flags, its five
 * animation states, and its water and foliage colours. The base class then fills in the common
 * living-entity fields.
 */
package com.drarivex.tricky_trials.common.entity.Bubblze;

import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class BubzeRenderer extends MobRenderer<BubzeEntity, BubzeRenderState, BubzeModel> {

	public BubzeRenderer(EntityRendererProvider.Context context) {
		// 0.5 is the shadow radius.
		super(context, new BubzeModel(context.bakeLayer(ClientEntityRegistry.BUBZE_OVERLAY)), 0.5F);
		this.addLayer(new BubzeLayer(this, context.getModelSet()));
		this.addLayer(new BubzeAlgeaLayer(this, context.getModelSet()));
		this.addLayer(new BubzeBubbleLayer(this, context.getModelSet()));
		this.addLayer(new BubzeEyesLayer(this, context.getModelSet()));
	}

	@Override
	public BubzeRenderState createRenderState() {
		return new BubzeRenderState();
	}

	@Override
	public void extractRenderState(BubzeEntity entity, BubzeRenderState renderState, float partialTick) {
		// Each slot's path comes from its own asset info record on the entity's current variant.
		renderState.texture = entity.getVariant().value().assetInfo().texture().texturePath();
		renderState.Algeatexture = entity.getVariant().value().AlgeaassetInfo().texture().texturePath();
		renderState.Bubblestexture = entity.getVariant().value().BubblesassetInfo().texture().texturePath();
		renderState.Eyestexture = entity.getVariant().value().EyesassetInfo().texture().texturePath();
		renderState.BubblesOverlaytexture = entity.getVariant().value().BubbleOverlayassetInfo().texture().texturePath();
		// Copies each animation's progress, so the model can animate from the state alone.
		renderState.shoot.copyFrom(entity.shoot);
		renderState.swim.copyFrom(entity.swim);
		renderState.idle_surface.copyFrom(entity.idle_surface);
		renderState.idle_underwater.copyFrom(entity.idle_underwater);
		renderState.dash.copyFrom(entity.dash);
		// Water colour goes into bodyColor, which is the field the layers read for tinting.
		renderState.bodyColor = entity.getWaterColor();
		renderState.algeaColor = entity.getFoliageColor();
		renderState.Texturetints = entity.getVariant().value().assetInfo().tints();
		renderState.Algeatints = entity.getVariant().value().AlgeaassetInfo().tints();
		renderState.Bubblestints = entity.getVariant().value().BubblesassetInfo().tints();
		renderState.BubblesOverlaytints = entity.getVariant().value().BubbleOverlayassetInfo().tints();
		renderState.Eyestints = entity.getVariant().value().EyesassetInfo().tints();
		// Called last, so base fields such as isInvisible and outlineColor, which the layers read,
		// are filled in for this frame.
		super.extractRenderState(entity, renderState, partialTick);
	}

	@Override
	public Identifier getTextureLocation(BubzeRenderState state) {
		// The base model draws the bubbles overlay texture; the other textures come from the added
		// layers.
		return state.BubblesOverlaytexture;
	}

}
