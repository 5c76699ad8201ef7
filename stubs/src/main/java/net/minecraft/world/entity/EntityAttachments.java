// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Named points on an entity (where passengers sit, where a warden's chest is), relative to its feet. */
public class EntityAttachments {
    private final Map<EntityAttachment, List<Vec3>> points;

    EntityAttachments(Map<EntityAttachment, List<Vec3>> points) {
        this.points = points;
    }

    /** Fills every attachment not set by hand with its default point for this size. */
    EntityAttachments withSize(float width, float height) {
        Map<EntityAttachment, List<Vec3>> filled = new EnumMap<>(EntityAttachment.class);
        for (EntityAttachment attachment : EntityAttachment.values()) {
            filled.put(attachment, points.containsKey(attachment) ? points.get(attachment) : List.of(attachment.defaultPoint(width, height)));
        }
        return new EntityAttachments(filled);
    }

    static EntityAttachments of(Map<EntityAttachment, List<Vec3>> points, float width, float height) {
        return new EntityAttachments(points).withSize(width, height);
    }

    /** The index-th point of an attachment (the last one if there are fewer), turned by the entity's y rotation. */
    public Vec3 get(EntityAttachment attachment, int index, float yRot) {
        List<Vec3> list = points.get(attachment);
        // Past the last point this stub falls back to it; Minecraft throws for a missing index.
        Vec3 point = list.get(Math.min(index, list.size() - 1));
        double angle = -yRot * (Math.PI / 180.0);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vec3(point.x * cos + point.z * sin, point.y, point.z * cos - point.x * sin);
    }
}
