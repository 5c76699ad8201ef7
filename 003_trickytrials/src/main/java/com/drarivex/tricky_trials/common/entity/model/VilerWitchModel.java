/*
 * Builds and poses a witch-shaped model from the Viler Witch render state. createBodyLayer defines
 * the part tree once, and the constructor looks up four of its parts by the same string names, so
 * renaming a part in one place breaks the lookup in the other. Each frame setupAnim turns the head
 * to the state's view angles and swings the legs with the walk cycle. translateToArms lets the
 * item layer follow the arms' pose afterwards.
 */
package com.drarivex.tricky_trials.common.entity.model;

import com.drarivex.tricky_trials.common.entity.renderer.state.VilerWitchRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Witch-shaped model: head with nose, body, crossed arms and two legs. Each part holds one
 * placeholder box.
 */
public class VilerWitchModel extends EntityModel<VilerWitchRenderState> {
    /**
     * The state carries angles in degrees, while ModelPart rotations are in radians.
     */
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    /**
     * Only the parts that setupAnim or translateToArms touch are kept; body and nose stay as the
     * layer defines them.
     */
    private final ModelPart head;
    private final ModelPart arms;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public VilerWitchModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        this.arms = root.getChild("arms");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head pivots at the origin and its box runs up to y -10, so it turns about its base;
        // model y grows downward.
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F), PartPose.ZERO);
        // The nose is a child of the head, so it follows the head's yaw and pitch; its box spans z
        // -6 to -4, in front of the head's face at z -4.
        head.addOrReplaceChild("nose", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -1.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(0.0F, -2.0F, 0.0F));
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F), PartPose.ZERO);
        // The arms are folded across the chest, tilted forward as on the vanilla witch.
        root.addOrReplaceChild("arms", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -2.0F, -2.0F, 16.0F, 4.0F, 4.0F), PartPose.offsetAndRotation(0.0F, 3.0F, -1.0F, -0.75F, 0.0F, 0.0F));
        // The legs pivot at their tops, y 12, and reach y 24, the ground line; x offsets of -2 and
        // 2 place them side by side under the 8-wide body.
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(2.0F, 12.0F, 0.0F));
        // Every box samples texture offset 0,0 on a 64 by 128 sheet.
        return LayerDefinition.create(mesh, 64, 128);
    }

    @Override
    public void setupAnim(VilerWitchRenderState state) {
        super.setupAnim(state);
        this.head.yRot = state.yRot * DEG_TO_RAD;
        this.head.xRot = state.xRot * DEG_TO_RAD;
        // Legs swing in opposite phase with the walk cycle.
        float swing = state.walkAnimationPos * 0.6662F;
        // Worked example: at walk position 0 and speed 1, cos 0 = 1 gives 1.4 × 1 × 0.5 = 0.7 rad;
        // at speed 0 the result is 0, so a standing witch keeps straight legs.
        this.rightLeg.xRot = Mth.cos(swing) * 1.4F * state.walkAnimationSpeed * 0.5F;
        // Adding π negates the cosine, so the left leg is always the mirror of the right, -0.7 rad
        // in the example above.
        this.leftLeg.xRot = Mth.cos(swing + (float) Math.PI) * 1.4F * state.walkAnimationSpeed * 0.5F;
    }

    /**
     * Moves the pose stack onto the crossed arms, where the item layer draws the held item.
     */
    public void translateToArms(PoseStack poseStack) {
        // Applied root first, then arms, matching how the parts nest, so the stack ends in the
        // arms' local space, including their -0.75 tilt.
        this.root.translateAndRotate(poseStack);
        this.arms.translateAndRotate(poseStack);
    }
}
