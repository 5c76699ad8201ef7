// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.world.entity.Entity;

/**
 * Draws one kind of entity in two steps: extractRenderState copies what is needed from the entity
 * into a render state, and submit hands models and items to the collector from that state alone.
 */
public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    /** A new state filled from the entity for the given partial tick. */
    public final S createRenderState(T entity, float partialTick) {
        S state = this.createRenderState();
        this.extractRenderState(entity, state, partialTick);
        return state;
    }

    /**
     * Fills the fields every entity has. The stand-in world keeps no light levels, so every entity
     * is lit as in full daylight, and nothing makes an entity glow, so none has an outline.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
        state.ageInTicks = entity.tickCount + partialTick;
        state.isInvisible = entity.isInvisible();
        state.lightCoords = EntityRenderState.FULL_BRIGHT;
        state.outlineColor = EntityRenderState.NO_OUTLINE;
        state.shadowRadius = this.shadowRadius;
    }

    /** The parts every entity shares (name tag, leash) are not drawn by the stand-in. */
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
    }
}
