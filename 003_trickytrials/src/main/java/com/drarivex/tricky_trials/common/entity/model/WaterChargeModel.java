package com.drarivex.tricky_trials.common.entity.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * Water charge, shaped like the vanilla wind charge: a core inside a shell, spinning opposite ways.
 * The model is centred on its origin; the renderer picks the render type.
 */
public class WaterChargeModel extends EntityModel<EntityRenderState> {
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    /**
     * "wind" is the 8-unit shell and "charge" the 4-unit core; the earth and fire charge models
     * inherit these names.
     */
    private final ModelPart wind;
    private final ModelPart charge;

    public WaterChargeModel(ModelPart root) {
        super(root);
        this.wind = root.getChild("wind");
        this.charge = root.getChild("charge");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Both cubes are centred on the origin, so the core sits wholly inside the shell.
        root.addOrReplaceChild("wind", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        root.addOrReplaceChild("charge", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(EntityRenderState state) {
        super.setupAnim(state);
        // 16 degrees per tick, the vanilla wind charge spin.
        this.charge.yRot = -state.ageInTicks * 16.0F * DEG_TO_RAD;
        this.wind.yRot = state.ageInTicks * 16.0F * DEG_TO_RAD;
    }
}
