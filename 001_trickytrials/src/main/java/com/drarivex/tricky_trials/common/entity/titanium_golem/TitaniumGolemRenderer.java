/*
 * Renders the titanium golem on the client by copying entity data into a TitaniumGolemRenderState
 * each frame and drawing the model with three extra layers. extractRenderState fills in both
 * variant textures, the item-use state, the armed-entity hand items, a potion tint, the heated
 * flag and any block worn on the antenna, and then hands off to the superclass. The layers and
 * getTextureLocation read only those render-state fields. Which texture is drawn depends on the
 * heated flag.
 */
package com.drarivex.tricky_trials.common.entity.titanium_golem;

import com.drarivex.tricky_trials.common.variant.TitaniumGolemVariant;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.BlockDecorationLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.golem.CopperGolem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Optional;

public class TitaniumGolemRenderer extends MobRenderer<TitaniumGolemEntity, TitaniumGolemRenderState, TitaniumGolemModel> {


    /**
     * Bakes the model from the TITANIUM_GOLEM layer with a 0.5 shadow radius. The layers are added
     * in order: eyes, then the antenna block, then held items.
     */
    public TitaniumGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new TitaniumGolemModel(context.bakeLayer(ClientEntityRegistry.TITANIUM_GOLEM)), 0.5F);

        this.addLayer(new TitaniumGolemEyesLayer(this));
        // The layer reads blockOnAntenna, which extractRenderState fills in. It places that block
        // with the model's own antenna transform.
        this.addLayer(new BlockDecorationLayer<>(this, state -> state.blockOnAntenna, this.model::applyBlockOnAntennaTransform));
        this.addLayer(new ItemInHandLayer<>(this));
    }

    @Override
    public TitaniumGolemRenderState createRenderState() {
        return new TitaniumGolemRenderState();
    }


    @Override
    public void extractRenderState(TitaniumGolemEntity entity, TitaniumGolemRenderState renderState, float partialTick) {
        // Both texture paths are stored every frame, so getTextureLocation can switch between them
        // using the render state alone.
        renderState.texture = entity.getVariant().value().assetInfo().texturePath();
        renderState.Heatedtexture = entity.getVariant().value().heatedassetInfo().texturePath();
        renderState.use_item.copyFrom(entity.use_item);
        ArmedEntityRenderState.extractArmedEntityRenderState(entity,renderState,this.itemModelResolver,partialTick);
        // The same fallback colour is used in two cases: when the main hand holds no potion, and
        // when the potion contents give no colour to getColorOr.
        renderState.potionColour = entity.getMainHandItem().is(Items.POTION) ? entity.getMainHandItem().get(DataComponents.POTION_CONTENTS).getColorOr(6645874) : 6645874;
        renderState.heated = entity.isHeated();
        // The antenna slot reuses the copper golem's equipment-slot constant.
        ItemStack itemstack = entity.getItemBySlot(CopperGolem.EQUIPMENT_SLOT_ANTENNA);
        Item antennaItem = itemstack.getItem();
        if (antennaItem instanceof BlockItem blockitem) {
            // A stack with no block-state component gets EMPTY, which leaves the block's default
            // state unchanged when applied on the next line.
            BlockItemStateProperties stateProperties = itemstack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);
            BlockState blockState = stateProperties.apply(blockitem.getBlock().defaultBlockState());
            renderState.blockOnAntenna = Optional.of(blockState);
        } else {
            // An empty slot or a non-block item leaves the decoration layer with nothing to draw.
            renderState.blockOnAntenna = Optional.empty();
        }
        super.extractRenderState(entity, renderState, partialTick);
    }



    @Override
    public Identifier getTextureLocation(TitaniumGolemRenderState state) {
        // For example, when heated is true the Heatedtexture path is returned and the variant's
        // normal texture is ignored.
        return state.heated ? state.Heatedtexture :  state.texture;
    }
}
