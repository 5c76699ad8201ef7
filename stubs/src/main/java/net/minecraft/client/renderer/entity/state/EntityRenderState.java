// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.entity.state;

/**
 * What a renderer needs of an entity for one frame, copied out by EntityRenderer.extractRenderState
 * so that submit never reads the entity itself.
 */
public class EntityRenderState {
    /** Light value of a fully lit spot (sky and block light both 15). */
    public static final int FULL_BRIGHT = 15728880;
    public static final int NO_OUTLINE = 0;
    /** Ticks the entity has lived, plus the partial tick of the frame. */
    public float ageInTicks;
    public boolean isInvisible;
    public int lightCoords = FULL_BRIGHT;
    /** Colour of the glowing outline, or NO_OUTLINE when the entity is not glowing. */
    public int outlineColor = NO_OUTLINE;
    public float shadowRadius;
}
