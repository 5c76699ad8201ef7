// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public enum EntityAttachment {
    PASSENGER,
    VEHICLE,
    NAME_TAG,
    WARDEN_CHEST;

    /** Where the point sits when the type does not set it: the top for riders and name tags, mid-height for a chest, the feet otherwise. */
    Vec3 defaultPoint(float width, float height) {
        return switch (this) {
            case PASSENGER, NAME_TAG -> new Vec3(0.0, height, 0.0);
            case WARDEN_CHEST -> new Vec3(0.0, height / 2.0, 0.0);
            case VEHICLE -> Vec3.ZERO;
        };
    }
}
