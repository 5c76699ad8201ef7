/*
 * Statue model with a Direction as its state, drawn with a cutout entity render type. setupAnim
 * places the root part at y 24, turns it to face away from the given direction, and rotates it by
 * pi about z.
 */
package com.drarivex.tricky_trials.common.entity.titanium_golem;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.Direction;

public class TitaniumGolemStatueModel extends Model<Direction> {
    public TitaniumGolemStatueModel(ModelPart root) {
        super(root, RenderTypes::entityCutout);
    }

    public void setupAnim(Direction direction) {
        this.root.y = 24.0F;
        // toYRot gives degrees, and the PI/180 factor converts them to radians, so 90 becomes
        // about 1.571.
        this.root.yRot = direction.getOpposite().toYRot() * (float) (Math.PI / 180.0);
        this.root.zRot = (float) Math.PI;
    }
}
