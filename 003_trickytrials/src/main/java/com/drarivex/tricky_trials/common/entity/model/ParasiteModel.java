package com.drarivex.tricky_trials.common.entity.model;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.monster.skeleton.SkeletonModel;

/**
 * Layer source for the Parasite. Its renderer draws the vanilla skeleton model, so the mesh is the
 * skeleton's own.
 */
public class ParasiteModel {
    /**
     * Returns the vanilla mesh unchanged, so its part names match what SkeletonModel looks up.
     */
    public static LayerDefinition createBodyLayer() {
        return SkeletonModel.createBodyLayer();
    }
}
