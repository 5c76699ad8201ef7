/*
 * Builds the heavy core boss mesh and poses it each frame from its render state. The base is a
 * separate root part that no animation moves. Head and both arms hang from the body, so the body's
 * idle bob and slide tilt carry them. The arm poses are checked in the order summon, attack,
 * shoot, so a started summon hides the other two. Head angles are set first because the shoot pose
 * reads head.xRot.
 */
package com.drarivex.tricky_trials.common.entity.model;

import com.drarivex.tricky_trials.common.entity.renderer.state.HeavyCoreBossRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Heavy core boss: a body with head and two arms, resting on a sliding base. Each part holds one
 * placeholder box. Not generic, so it can bound the eyes layer's model type.
 */
public class HeavyCoreBossModel extends EntityModel<HeavyCoreBossRenderState> {
    /**
     * Render-state angles are in degrees; model rotations are in radians.
     */
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public HeavyCoreBossModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        // Names must match those given in createBodyLayer, or the lookup fails.
        this.rightArm = this.body.getChild("right_arm");
        this.leftArm = this.body.getChild("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The base has no field because no animation touches it.
        root.addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 6.0F, 8.0F), PartPose.offset(0.0F, 18.0F, 0.0F));
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, 0.0F, -3.0F, 10.0F, 12.0F, 6.0F), PartPose.offset(0.0F, 6.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        // The arms pivot at x -5 and 5 on the body's sides, with boxes reaching outward.
        body.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F), PartPose.offset(-5.0F, 2.0F, 0.0F));
        body.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F), PartPose.offset(5.0F, 2.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(HeavyCoreBossRenderState state) {
        super.setupAnim(state);
        this.head.yRot = state.yRot * DEG_TO_RAD;
        this.head.xRot = state.xRot * DEG_TO_RAD;
        if (state.idle.isStarted()) {
            // Half the amplitude of a full bob: 0.5 model units each way.
            this.body.y += Mth.sin(state.ageInTicks * 0.1F) * 0.5F;
        }
        if (state.slide.isStarted()) {
            this.body.xRot = 0.2F;
        }
        if (state.summon.isStarted()) {
            // Both arms raised overhead, swaying.
            this.rightArm.xRot = (float) -Math.PI + Mth.sin(state.ageInTicks * 0.3F) * 0.2F;
            this.leftArm.xRot = (float) -Math.PI - Mth.sin(state.ageInTicks * 0.3F) * 0.2F;
        } else if (state.attack.isStarted()) {
            // The arms swing between -2.0 and -0.4 radians, out of step with each other.
            this.rightArm.xRot = -1.2F + Mth.sin(state.ageInTicks * 0.6F) * 0.8F;
            this.leftArm.xRot = -1.2F - Mth.sin(state.ageInTicks * 0.6F) * 0.8F;
        } else if (state.shoot.isStarted()) {
            // The right arm points forward at the target.
            this.rightArm.xRot = (float) (-Math.PI / 2.0) + this.head.xRot;
        }
    }
}
