/*
 * Draws body armour on a moolin. The renderer copies the armour stack into the render state, and
 * each frame this layer reads the stack's equippable component and poses a separate armour model
 * to match the state. It hands that model to the shared equipment renderer using the wolf body
 * layer type, then lays a crack texture chosen by the armour's damage on top. The map at the
 * bottom links the three crack levels to their texture files.
 */
package com.drarivex.tricky_trials.common.entity.layer;

import com.drarivex.tricky_trials.common.entity.model.MoolinModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.MoolinRenderState;
import com.drarivex.tricky_trials.utils.ClientEntityRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

public class MoolinArmorLayer extends RenderLayer<MoolinRenderState, MoolinModel> {
    /**
     * A separate model baked from the armour layer definition, so the armour shape can differ from
     * the body shape; it is reused every frame and posed again before each draw.
     */
    private final MoolinModel adultModel;
    private final EquipmentLayerRenderer equipmentRenderer;

    public MoolinArmorLayer(
            RenderLayerParent<MoolinRenderState, MoolinModel> renderer,
            EntityModelSet entityModels,
            EquipmentLayerRenderer equipmentRenderer
    ) {
        super(renderer);
        this.adultModel = new MoolinModel(entityModels.bakeLayer(ClientEntityRegistry.MOOLIN_ARMOR));
        this.equipmentRenderer = equipmentRenderer;
    }

    @Override
    public void render(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            MoolinRenderState renderState,
            float yRot,
            float xRot
    ) {
            // This is the copy made when the renderer extracted the state, so reading it here
            // leaves the entity's own stack alone.
            ItemStack armorItem = renderState.bodyArmorItem;
            Equippable equippable = armorItem.get(DataComponents.EQUIPPABLE);
            // Skips stacks that have no equippable component or no asset id; assetId() is an
            // Optional, so the get() below runs only after this check confirms a value.
            if (equippable != null && !equippable.assetId().isEmpty()){
                MoolinModel armorModel = this.adultModel;
                // Has to run before both draws so that the armour pass and the crack pass follow
                // the current pose and animation.
                armorModel.setupAnim(renderState);
               // The wolf body layer type chooses which layers of the equipment asset are applied
               // to this model.
               this.equipmentRenderer
                    .renderLayers(
                        EquipmentClientInfo.LayerType.WOLF_BODY, equippable.assetId().get(), armorModel, armorItem, poseStack, bufferSource, packedLight
                    );
                // Drawn after the armour, with the same model and pose, so the cracks sit on top
                // of it.
                this.maybeRenderCracks(poseStack, bufferSource, packedLight, armorItem, armorModel);
        }
    }

    /**
     * Damage is turned into a crack level by the wolf armour thresholds; at NONE nothing is drawn,
     * and otherwise the matching texture is drawn translucent over the model with no hurt overlay.
     */
    private void maybeRenderCracks(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ItemStack armorItem, Model model) {
        Crackiness.Level crackLevel = Crackiness.WOLF_ARMOR.byDamage(armorItem);
        if (crackLevel != Crackiness.Level.NONE) {
            ResourceLocation crackTexture = ARMOR_CRACK_LOCATIONS.get(crackLevel);
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.armorTranslucent(crackTexture));
            model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        }
    }

    /**
     * Holds one texture for each level except NONE, and maybeRenderCracks never looks NONE up.
     */
    private static final Map<Crackiness.Level, ResourceLocation> ARMOR_CRACK_LOCATIONS = Map.of(
        Crackiness.Level.LOW, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/moolin/armor_crackiness_low.png"),
        Crackiness.Level.MEDIUM, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/moolin/armor_crackiness_medium.png"),
        Crackiness.Level.HIGH, ResourceLocation.fromNamespaceAndPath("tricky_trials", "textures/entity/moolin/armor_crackiness_high.png")
    );
}
