/*
 * A zombie model built on the plain humanoid mesh. The caller passes a cube deformation, so the
 * same shape can be made larger for a layer drawn over the plain one.
 */
package com.drarivex.tricky_trials.common.entity.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.monster.zombie.ZombieModel;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;

/**
 * Generic in the render state, so any ZombieRenderState subtype can use it.
 */
public class LobberZombieModel<S extends ZombieRenderState> extends ZombieModel<S> {
    public LobberZombieModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer(CubeDeformation deformation) {
        // The second argument is a y offset of zero; the texture is 64 by 64.
        MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0.0F);
        return LayerDefinition.create(mesh, 64, 64);

    }

}
