package com.drarivex.tricky_trials.common.entity.model;

import com.drarivex.tricky_trials.common.entity.renderer.state.CopperSpikeRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * A single spike that rises out of the ground and sinks back, driven by the bite progress.
 */
public class CopperSpikeModel extends EntityModel<CopperSpikeRenderState> {
    /**
     * Used for both the box height and the sinking offset, so at risen 0 the whole spike sits just
     * under the ground line.
     */
    private static final float SPIKE_HEIGHT = 16.0F;
    private final ModelPart spike;

    public CopperSpikeModel(ModelPart root) {
        super(root);
        this.spike = root.getChild("spike");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The box runs from y -16 to 0 above a pivot at 24, so its base is on the model's ground
        // line.
        root.addOrReplaceChild("spike", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -SPIKE_HEIGHT, -2.0F, 4.0F, SPIKE_HEIGHT, 4.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * The spike is fully out from half the progress on and sinks again over the last tenth. Model
     * y points down, so adding to y lowers the spike into the ground.
     */
    @Override
    public void setupAnim(CopperSpikeRenderState state) {
        super.setupAnim(state);
        float progress = state.biteProgress;
        // Expects progress from 0 to 1. At 0.25 risen is 0.5 and the spike sits 8 units down; at
        // 0.95 risen falls back to 0.5; at 1.0 it reaches 0, fully sunk.
        float risen = Math.min(progress * 2.0F, 1.0F);
        if (progress > 0.9F) {
            risen *= (1.0F - progress) / 0.1F;
        }
        // Adds to the reset pivot of 24 rather than setting it.
        this.spike.y += (1.0F - risen) * SPIKE_HEIGHT;
    }
}
