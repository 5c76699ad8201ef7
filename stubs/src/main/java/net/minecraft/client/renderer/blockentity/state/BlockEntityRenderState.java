// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.blockentity.state;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** What every block entity renderer needs for one frame: which block, light and break progress. */
public class BlockEntityRenderState {
    /** Light value of a fully lit spot (sky and block light both 15). */
    public static final int FULL_BRIGHT = 15728880;
    public BlockState blockState;
    public int lightCoords = FULL_BRIGHT;
    @Nullable
    public ModelFeatureRenderer.CrumblingOverlay breakProgress;

    /** The stand-in world keeps no light levels, so every block entity is lit fully. */
    public static void extractBase(BlockEntity blockEntity, BlockEntityRenderState state, @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        state.blockState = blockEntity.getBlockState();
        state.lightCoords = FULL_BRIGHT;
        state.breakProgress = breakProgress;
    }
}
