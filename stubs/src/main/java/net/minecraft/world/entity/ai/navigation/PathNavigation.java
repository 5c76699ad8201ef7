// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Leads a mob to a place or an entity in a straight line (there is no path finding): each tick it
 * tells the move control where to go, until the mob is within half a block of it sideways.
 */
public abstract class PathNavigation {
    protected final Mob mob;
    protected double speedModifier;
    private Vec3 targetPos;
    private Entity targetEntity;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speedModifier) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speedModifier;
        // Always true; the game gives false when it finds no path.
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        this.targetEntity = entity;
        this.targetPos = entity.position();
        this.speedModifier = speedModifier;
        return true;
    }

    public void setSpeedModifier(double speedModifier) {
        this.speedModifier = speedModifier;
    }

    public void stop() {
        targetPos = null;
        targetEntity = null;
    }

    public boolean isDone() {
        return targetPos == null;
    }

    public void tick() {
        if (targetPos == null) {
            return;
        }
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) {
                stop();
                return;
            }
            targetPos = targetEntity.position();
        }
        double dx = targetPos.x - mob.getX();
        double dz = targetPos.z - mob.getZ();
        if (dx * dx + dz * dz < 0.25) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(targetPos.x, targetPos.y, targetPos.z, speedModifier);
    }

    /** Paths are straight lines here, so whether they may cross water is not kept. */
    public void setCanFloat(boolean canFloat) {
    }

    /**
     * Ignored; the game uses it to size the path search.
     */
    public void setRequiredPathLength(float length) {
    }
}
