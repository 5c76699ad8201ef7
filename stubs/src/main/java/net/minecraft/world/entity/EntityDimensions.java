// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** The size of an entity type: box width and height, eye height and attachment points. */
public record EntityDimensions(float width, float height, float eyeHeight, EntityAttachments attachments) {
    /** A box centred on the position horizontally, standing on it. */
    public AABB makeBoundingBox(Vec3 pos) {
        double half = width / 2.0F;
        return new AABB(pos.x - half, pos.y, pos.z - half, pos.x + half, pos.y + height, pos.z + half);
    }
}
