package com.drarivex.tricky_trials.common.entity.titanium_golem;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

/**
 * Titanium golem: a body carrying head and arms, standing on two legs, with one placeholder box
 * per part. The four layers are the same mesh in four poses (standing, cheering, hugging while
 * sitting, running); the statue model bakes them too.
 * <p>
 * The root itself stays at the origin and the feet end at y 24, so the statue model can set the
 * root's y and rotations to place it on its block.
 */
public class TitaniumGolemModel extends EntityModel<TitaniumGolemRenderState> implements ArmedModel<TitaniumGolemRenderState> {
    /**
     * Converts the degree angles in the render state to the radians parts use.
     */
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    private static final float HALF_PI = (float) (Math.PI / 2.0);
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Legs are root children, not body children, so a body pose never moves them.
     */
    public TitaniumGolemModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.head = this.body.getChild("head");
        this.rightArm = this.body.getChild("right_arm");
        this.leftArm = this.body.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        // Standing: the body pivot is at y 19 and its box runs 13 to 19. The legs run 19 to 24,
        // the head top sits at y 8, and the shoulders are at y 14.
        return createLayer(
                PartPose.offset(0.0F, 19.0F, 0.0F),
                PartPose.offset(-4.0F, -5.0F, 0.0F),
                PartPose.offset(4.0F, -5.0F, 0.0F),
                PartPose.offset(-2.0F, 19.0F, 0.0F),
                PartPose.offset(2.0F, 19.0F, 0.0F)
        );
    }

    /**
     * Both arms raised straight up.
     */
    public static LayerDefinition createCheerLayer() {
        // A half turn takes an arm from hanging straight down to pointing straight up.
        return createLayer(
                PartPose.offset(0.0F, 19.0F, 0.0F),
                PartPose.offsetAndRotation(-4.0F, -5.0F, 0.0F, (float) Math.PI, 0.0F, 0.0F),
                PartPose.offsetAndRotation(4.0F, -5.0F, 0.0F, (float) Math.PI, 0.0F, 0.0F),
                PartPose.offset(-2.0F, 19.0F, 0.0F),
                PartPose.offset(2.0F, 19.0F, 0.0F)
        );
    }

    /**
     * Sitting on the ground with legs and arms held forward.
     */
    public static LayerDefinition createHugLayer() {
        // The body pivot is lowered to 24, so the body sits from 18 to 24. Turned a quarter turn,
        // each 4-unit-thick leg spans y 20 to 24 around its pivot at 22, resting on the ground.
        return createLayer(
                PartPose.offset(0.0F, 24.0F, 0.0F),
                PartPose.offsetAndRotation(-4.0F, -5.0F, 0.0F, -HALF_PI, 0.0F, 0.0F),
                PartPose.offsetAndRotation(4.0F, -5.0F, 0.0F, -HALF_PI, 0.0F, 0.0F),
                PartPose.offsetAndRotation(-2.0F, 22.0F, 0.0F, -HALF_PI, 0.0F, 0.0F),
                PartPose.offsetAndRotation(2.0F, 22.0F, 0.0F, -HALF_PI, 0.0F, 0.0F)
        );
    }

    /**
     * Mid-stride, arms and legs swung in opposite phase.
     */
    public static LayerDefinition createWalkLayer() {
        // Each arm is swung opposite to the leg on its own side: the right arm +0.8, the right leg
        // -0.8.
        return createLayer(
                PartPose.offset(0.0F, 19.0F, 0.0F),
                PartPose.offsetAndRotation(-4.0F, -5.0F, 0.0F, 0.8F, 0.0F, 0.0F),
                PartPose.offsetAndRotation(4.0F, -5.0F, 0.0F, -0.8F, 0.0F, 0.0F),
                PartPose.offsetAndRotation(-2.0F, 19.0F, 0.0F, -0.8F, 0.0F, 0.0F),
                PartPose.offsetAndRotation(2.0F, 19.0F, 0.0F, 0.8F, 0.0F, 0.0F)
        );
    }

    /**
     * All four layers share part names and box sizes and differ only in pivots and rotations, so
     * this one model class can bake any of them.
     */
    private static LayerDefinition createLayer(PartPose body, PartPose rightArm, PartPose leftArm, PartPose rightLeg, PartPose leftLeg) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition bodyPart = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -6.0F, -3.0F, 8.0F, 6.0F, 6.0F), body);
        bodyPart.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -3.0F, 8.0F, 5.0F, 6.0F), PartPose.offset(0.0F, -6.0F, 0.0F));
        bodyPart.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F), rightArm);
        bodyPart.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -1.0F, -2.0F, 3.0F, 10.0F, 4.0F), leftArm);
        root.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F), rightLeg);
        root.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F), leftLeg);
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(TitaniumGolemRenderState state) {
        // Resets to the baked pose of whichever layer this instance was built from.
        super.setupAnim(state);
        this.head.yRot = state.yRot * DEG_TO_RAD;
        this.head.xRot = state.xRot * DEG_TO_RAD;
        float swing = state.walkAnimationPos * 0.6662F;
        float amount = state.walkAnimationSpeed;
        // The assignments replace the baked leg and arm rotations rather than adding to them; at
        // walk speed 0 all four come out 0. Legs reach ±1.4 rad times the speed, arms ±1.
        this.rightLeg.xRot = Mth.cos(swing) * 1.4F * amount;
        this.leftLeg.xRot = Mth.cos(swing + (float) Math.PI) * 1.4F * amount;
        this.rightArm.xRot = Mth.cos(swing + (float) Math.PI) * amount;
        this.leftArm.xRot = Mth.cos(swing) * amount;
        // Comes after the walk swing and overrides only the right arm. It holds -1.2 rad with a
        // 0.2 rad bob.
        if (state.use_item.isStarted()) {
            // The right arm is held out and bobs while the golem uses its item.
            this.rightArm.xRot = -1.2F + Mth.sin(state.ageInTicks * 0.5F) * 0.2F;
        }
    }

    @Override
    public void translateToHand(TitaniumGolemRenderState state, HumanoidArm arm, PoseStack poseStack) {
        // Root, body, then arm, following the part hierarchy; skipping the body would lose the
        // shoulder's parent offset.
        this.root.translateAndRotate(poseStack);
        this.body.translateAndRotate(poseStack);
        (arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).translateAndRotate(poseStack);
    }

    /**
     * Moves the pose stack to the top of the head, turned upright and halved, so the block layer
     * draws a half-size block standing centred on the head.
     */
    public void applyBlockOnAntennaTransform(PoseStack poseStack) {
        this.root.translateAndRotate(poseStack);
        this.body.translateAndRotate(poseStack);
        this.head.translateAndRotate(poseStack);
        // The head box top is 5 units above the head pivot, so this reaches the crown.
        poseStack.translate(0.0F, -5.0F / 16.0F, 0.0F);
        // Model space has y pointing down; half a turn about z puts the block the right way up.
        poseStack.mulPose(Axis.ZP.rotationDegrees(180.0F));
        poseStack.scale(0.5F, 0.5F, 0.5F);
        // After halving, a 1-block model is half a block wide; shifting by -0.5 in the scaled
        // space centres it on x and z.
        poseStack.translate(-0.5F, 0.0F, -0.5F);
    }
}
