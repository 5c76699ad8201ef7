/*
 * Renders the moolin beast with a fixed texture, a 0.6 shadow radius and an eyes layer. Each frame
 * the attack and idle animation states and the aggression flag are copied into the render state.
 * The model reads the animations from there, and the eyes layer reads the flag.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.MoolinBeastEntity;
import com.drarivex.tricky_trials.common.entity.layer.RedstoneBeastEyesLayer;
import com.drarivex.tricky_trials.common.entity.model.MoolinBeastModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.MoolinBeastRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MoolinBeastRenderer extends MobRenderer<MoolinBeastEntity, MoolinBeastRenderState, MoolinBeastModel> {

    private static final ResourceLocation TEXTURE_LOCATION = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/moolin_beast.png");

    public MoolinBeastRenderer(EntityRendererProvider.Context context) {
        super(context, new MoolinBeastModel(context.bakeLayer(ClientEntityRegistry.MOOLIN_BEAST)), 0.6F);

        this.addLayer(new RedstoneBeastEyesLayer<>(this));
    }

    @Override
    public void extractRenderState(MoolinBeastEntity entity, MoolinBeastRenderState renderState, float partialTick) {
        renderState.attack.copyFrom(entity.attack);

        renderState.idle.copyFrom(entity.idle);

        // Read every frame, so the eyes layer starts and stops glowing on the first frame after
        // aggression changes.
        renderState.IsAggressive = entity.isAggressive();

        super.extractRenderState(entity, renderState, partialTick);
    }

    @Override
    public MoolinBeastRenderState createRenderState() {
        return new MoolinBeastRenderState();
    }

    @Override
    public ResourceLocation getTextureLocation(MoolinBeastRenderState renderState) {
        return TEXTURE_LOCATION;
    }
}
