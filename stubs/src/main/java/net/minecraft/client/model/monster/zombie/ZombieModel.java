// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.model.monster.zombie;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;

/** A humanoid that walks with both arms held straight out in front. */
public class ZombieModel<S extends ZombieRenderState> extends HumanoidModel<S> {
    public ZombieModel(ModelPart root) {
        super(root);
    }

    @Override
    public void setupAnim(S state) {
        super.setupAnim(state);
        // Both arms are held fixed here; the game's zombie also bobs and swings them.
        this.rightArm.xRot = (float) (-Math.PI / 2.0);
        this.leftArm.xRot = (float) (-Math.PI / 2.0);
    }
}
