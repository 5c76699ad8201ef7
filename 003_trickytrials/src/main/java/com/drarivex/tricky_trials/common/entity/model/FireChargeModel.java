package com.drarivex.tricky_trials.common.entity.model;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Fire charge: the same core-and-shell shape as the water charge; its texture comes from its renderer.
 */
public class FireChargeModel extends WaterChargeModel {
    /**
     * Same rule as the earth charge: the baked layer needs "wind" and "charge" parts.
     */
    public FireChargeModel(ModelPart root) {
        super(root);
    }
}
