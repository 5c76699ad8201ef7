package com.drarivex.tricky_trials.common.entity.model;

import com.drarivex.tricky_trials.common.entity.renderer.state.BubzeRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Bubze: a body carrying the head and a tail. Each part holds one placeholder box; the same mesh,
 * inflated, serves the algae layer.
 */
public class BubzeModel extends EntityModel<BubzeRenderState> {
    /**
     * Render-state angles are in degrees and part rotations in radians; this converts one to the
     * other.
     */
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;

    public BubzeModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        // Head and tail are children of the body, so they ride along with its bob below.
        this.head = this.body.getChild("head");
        this.tail = this.body.getChild("tail");
    }

    /**
     * Every cube grows by {@code inflate} on each side, so a layer built with a larger value wraps
     * the plain one.
     */
    public static LayerDefinition createBodyLayer(float inflate) {
        // The inflation is added on every side, so an inflate of 0.5 makes the 8-unit body cube 9
        // units across.
        CubeDeformation deformation = new CubeDeformation(inflate);
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.offset(0.0F, 16.0F, 0.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, deformation), PartPose.offset(0.0F, -4.0F, 0.0F));
        body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), PartPose.offset(0.0F, 4.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(BubzeRenderState state) {
        // Resets every part to its baked pose first, so the += on body.y offsets from rest each
        // frame instead of piling up.
        super.setupAnim(state);
        this.head.yRot = state.yRot * DEG_TO_RAD;
        this.head.xRot = state.xRot * DEG_TO_RAD;
        if (state.idle_surface.isStarted() || state.idle_underwater.isStarted()) {
            // Bob of up to 1 model unit either way, with a period of 2π/0.1, about 63 ticks.
            this.body.y += Mth.sin(state.ageInTicks * 0.1F);
        }
        // The tail beats faster in a dash than in a plain swim.
        if (state.dash.isStarted()) {
            // Dash is tested first, so it wins when dash and swim are both started; 1.2 gives a
            // period of about 5.2 ticks against 10.5 for swim, with the same 0.5 rad reach.
            this.tail.yRot = Mth.sin(state.ageInTicks * 1.2F) * 0.5F;
        } else if (state.swim.isStarted()) {
            this.tail.yRot = Mth.sin(state.ageInTicks * 0.6F) * 0.5F;
        }
        if (state.shoot.isStarted()) {
            // Subtracts from the pitch set above, so the nod rides on where the head looks; it
            // must stay after that assignment.
            this.head.xRot -= Mth.sin(state.ageInTicks * 0.5F) * 0.3F;
        }
    }
}
