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
 * Heavy core bullet: one cube centred on the origin. The renderer turns it, so it has no
 * animation of its own.
 */
public class HeavyCoreBulletModel extends EntityModel<EntityRenderState> {
    /**
     * Has no fields and no animation, so it always draws the baked pose; every movement comes from
     * the renderer.
     */
    public HeavyCoreBulletModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Centred on the origin so the renderer's rotations spin the cube in place.
        root.addOrReplaceChild("main", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 32);
    }
}
