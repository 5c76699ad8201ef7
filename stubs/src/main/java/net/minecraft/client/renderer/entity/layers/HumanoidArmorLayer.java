// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.ArmorModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Draws each worn armor piece with its own armor model (the baby set for babies). A piece is drawn
 * only if its item is equippable in that slot and names an equipment asset; its texture is the
 * asset's humanoid texture (leggings use the leggings texture).
 */
public class HumanoidArmorLayer<S extends HumanoidRenderState, M extends HumanoidModel<S>, A extends HumanoidModel<S>> extends RenderLayer<S, M> {
    private final ArmorModelSet<A> modelSet;
    private final ArmorModelSet<A> babyModelSet;

    public HumanoidArmorLayer(RenderLayerParent<S, M> renderer, ArmorModelSet<A> modelSet) {
        this(renderer, modelSet, modelSet);
    }

    public HumanoidArmorLayer(RenderLayerParent<S, M> renderer, ArmorModelSet<A> modelSet, ArmorModelSet<A> babyModelSet) {
        super(renderer);
        this.modelSet = modelSet;
        this.babyModelSet = babyModelSet;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, S state, float yRot, float xRot) {
        ArmorModelSet<A> models = state.isBaby ? this.babyModelSet : this.modelSet;
        this.submitArmorPiece(poseStack, submitNodeCollector, state.chestEquipment, EquipmentSlot.CHEST, models.chest(), lightCoords, state);
        this.submitArmorPiece(poseStack, submitNodeCollector, state.legsEquipment, EquipmentSlot.LEGS, models.legs(), lightCoords, state);
        this.submitArmorPiece(poseStack, submitNodeCollector, state.feetEquipment, EquipmentSlot.FEET, models.feet(), lightCoords, state);
        this.submitArmorPiece(poseStack, submitNodeCollector, state.headEquipment, EquipmentSlot.HEAD, models.head(), lightCoords, state);
    }

    private void submitArmorPiece(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, ItemStack stack, EquipmentSlot slot, A model, int lightCoords, S state) {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        if (equippable != null && equippable.slot() == slot && equippable.assetId().isPresent()) {
            Identifier asset = equippable.assetId().get().identifier();
            String layer = slot == EquipmentSlot.LEGS ? "humanoid_leggings" : "humanoid";
            // The path comes straight from the asset id, whereas Minecraft reads the texture
            // layers listed in the equipment asset's client info.
            Identifier texture = Identifier.fromNamespaceAndPath(asset.getNamespace(), "textures/entity/equipment/" + layer + "/" + asset.getPath() + ".png");
            // No dye colour, armor trim or enchantment glint is drawn here, unlike Minecraft,
            // which adds them where the stack has them.
            submitNodeCollector.submitModel(model, state, poseStack, RenderTypes.armorCutoutNoCull(texture), lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
        }
    }
}
