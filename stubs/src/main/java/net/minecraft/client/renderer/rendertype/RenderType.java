// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.client.renderer.rendertype;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.resources.Identifier;

/**
 * How a submitted model would be drawn: the name of the render type, its texture and, for
 * scrolling types, the texture offset. Two render types are equal when all of these match.
 */
public final class RenderType {
    private final String name;
    @Nullable
    private final Identifier texture;
    private final float uOffset;
    private final float vOffset;

    RenderType(String name, @Nullable Identifier texture, float uOffset, float vOffset) {
        this.name = name;
        this.texture = texture;
        this.uOffset = uOffset;
        this.vOffset = vOffset;
    }

    public String name() {
        return this.name;
    }

    @Nullable
    public Identifier texture() {
        return this.texture;
    }

    public float uOffset() {
        return this.uOffset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RenderType type
                && this.name.equals(type.name)
                && Objects.equals(this.texture, type.texture)
                && this.uOffset == type.uOffset
                && this.vOffset == type.vOffset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture, this.uOffset, this.vOffset);
    }

    @Override
    public String toString() {
        return this.name + "[" + this.texture + "]";
    }
}
