/*
 * Builds the Blitze mesh and poses it each frame from its render state. Head and rods are children
 * of the body, so the body's idle bob and slide tilt carry them along. The head follows the view
 * angles. The rods spin at a rate set by whether either slide animation has started.
 */
package com.drarivex.tricky_trials.common.entity.model;

import com.drarivex.tricky_trials.common.entity.renderer.state.BlitzeRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Hovering Blitze: a body carrying the head and a ring of rods. Each part holds one placeholder
 * box.
 */
public class BlitzeModel extends EntityModel<BlitzeRenderState> {
    /**
     * Render-state angles are in degrees; model rotations are in radians.
     */
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rods;

    public BlitzeModel(ModelPart root) {
        super(root);
        // Names must match those given in createBodyLayer, or the lookup fails.
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        this.rods = this.body.getChild("rods");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 8.0F, 4.0F), PartPose.offset(0.0F, 8.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        body.addOrReplaceChild("rods", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, 2.0F, -6.0F, 12.0F, 2.0F, 12.0F), PartPose.ZERO);
        // The texture is 64 by 64.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * The super call resets every part to its baked pose, so each frame starts from rest.
     */
    @Override
    public void setupAnim(BlitzeRenderState state) {
        super.setupAnim(state);
        this.head.yRot = state.yRot * DEG_TO_RAD;
        this.head.xRot = state.xRot * DEG_TO_RAD;
        // The rods turn slowly at rest and fast while the Blitze slides either way.
        boolean sliding = state.slide.isStarted() || state.slideBack.isStarted();
        // At 0.1 radians per tick a full turn takes about 63 ticks; sliding at 0.4 takes about 16.
        this.rods.yRot = state.ageInTicks * (sliding ? 0.4F : 0.1F);
        if (state.idle.isStarted()) {
            // The bob is 1 model unit each way over about 63 ticks; model y points down.
            this.body.y += Mth.sin(state.ageInTicks * 0.1F);
        }
        // If both slides have started, the forward tilt wins.
        if (state.slide.isStarted()) {
            this.body.xRot = 0.3F;
        } else if (state.slideBack.isStarted()) {
            this.body.xRot = -0.3F;
        }
        if (state.shoot.isStarted()) {
            // Nods the head around its view pitch while shooting.
            this.head.xRot -= Mth.sin(state.ageInTicks * 0.5F) * 0.3F;
        }
    }
}
