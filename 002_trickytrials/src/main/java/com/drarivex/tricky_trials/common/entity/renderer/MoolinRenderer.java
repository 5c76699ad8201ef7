/*
 * Renders the moolin with a fixed texture and two layers, one for armour and one for held items.
 * Extraction first runs the parent fill, then the armed-entity helper that resolves the models of
 * held items. It then copies the armour stack and the passenger flag, which the armour layer and
 * the model read.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.common.entity.MoolinEntity;
import com.drarivex.tricky_trials.common.entity.layer.MoolinArmorLayer;
import com.drarivex.tricky_trials.common.entity.model.MoolinModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.MoolinRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MoolinRenderer extends MobRenderer<MoolinEntity, MoolinRenderState, MoolinModel> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/moolin.png");

    public MoolinRenderer(EntityRendererProvider.Context context) {
        super(context, new MoolinModel(context.bakeLayer(ClientEntityRegistry.MOOLIN)), 0.5F);

        // The armour layer gets the model set so it can bake its own armour model, and the shared
        // equipment renderer so it can draw it.
        this.addLayer(new MoolinArmorLayer(this, context.getModelSet(), context.getEquipmentRenderer()));
        // Added after the armour layer, so held items are drawn after the armour in each frame.
        this.addLayer((RenderLayer) new ItemInHandLayer(this));
    }

    @Override
    public MoolinRenderState createRenderState() {
        return new MoolinRenderState();
    }

    @Override
    public ResourceLocation getTextureLocation(MoolinRenderState renderState) {
        return TEXTURE;
    }

    @Override
    public void extractRenderState(MoolinEntity entity, MoolinRenderState renderState, float partialTick) {
        super.extractRenderState(entity, renderState, partialTick);
        // Fills in the hand item states that ItemInHandLayer draws from, using this renderer's
        // item model resolver.
        ArmedEntityRenderState.extractArmedEntityRenderState(entity, renderState, this.itemModelResolver);
        // Copied so the render state holds its own stack rather than the entity's live one; the
        // armour layer reads it later in the frame.
        renderState.bodyArmorItem = entity.getBodyArmorItem().copy();
        // Set after the parent call, so the model sees this value.
        renderState.isPassenger = entity.isPassenger();
    }
}
