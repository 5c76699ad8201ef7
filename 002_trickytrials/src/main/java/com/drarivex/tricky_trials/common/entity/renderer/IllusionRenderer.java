/*
 * Renders the illusion as a translucent, fully lit mob. Every request for a render type returns a
 * translucent type for the single texture, and both sky light and block light are forced to the
 * maximum. Each frame the entity's state animation is copied into the render state's hover field
 * before the parent class extracts the rest.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.IllusionEntity;
import com.drarivex.tricky_trials.common.entity.model.IllusionModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.IllusionRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class IllusionRenderer extends MobRenderer<IllusionEntity, IllusionRenderState, IllusionModel> {

    public static final ResourceLocation TEXTURE_LOCATION = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/illusion.png");


    public IllusionRenderer(EntityRendererProvider.Context context) {
        super(context, new IllusionModel(context.bakeLayer(ClientEntityRegistry.ILLUSION)), 0.5f);
    }


    @Override
    protected @Nullable RenderType getRenderType(IllusionRenderState renderState, boolean bodyVisible, boolean translucent, boolean glowing) {
        return RenderType.entityTranslucent(TEXTURE_LOCATION);
    }

    @Override
    protected int getSkyLightLevel(IllusionEntity pEntity, BlockPos pPos) {
        // 15 is the top of the light range; together with the block light below, the illusion is
        // drawn at full brightness whatever the surrounding light is.
        return 15;
    }

    @Override
    protected int getBlockLightLevel(IllusionEntity pEntity, BlockPos pPos) {
        return 15;
    }

    @Override
    public ResourceLocation getTextureLocation(IllusionRenderState renderState) {
        return TEXTURE_LOCATION;
    }

    @Override
    public IllusionRenderState createRenderState() {
        return new IllusionRenderState();
    }

    @Override
    public void extractRenderState(IllusionEntity entity, IllusionRenderState renderState, float partialTick) {
        // The entity field named state drives the model's hover animation.
        renderState.hover.copyFrom(entity.state);


        super.extractRenderState(entity, renderState, partialTick);
    }
    }
