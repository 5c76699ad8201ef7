package com.drarivex.tricky_trials.common.entity.model;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Earth charge: the same core-and-shell shape as the water charge; its texture comes from its renderer.
 */
public class EarthChargeModel extends WaterChargeModel {
    /**
     * Relies on the parent constructor, so the layer baked for it must hold the "wind" and
     * "charge" parts.
     */
    public EarthChargeModel(ModelPart root) {
        super(root);
    }
}
