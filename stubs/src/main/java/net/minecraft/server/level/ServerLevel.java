// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

import java.util.List;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(MinecraftServer server) {
        super(server, false);
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    /**
     * Minecraft sends the particle to nearby players and returns how many received it; this stub
     * only records the particle and returns the requested count.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return count;
    }

    @SuppressWarnings("unchecked")
    public List<ServerPlayer> players() {
        return (List<ServerPlayer>) (List<?>) getEntitiesOfClass(ServerPlayer.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7));
    }

    /**
     * Minecraft derives this from the world difficulty, time and position; this stub ignores the
     * position and returns a blank instance.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance();
    }

    /** The nearest living entity of a type in the tag, within the box, that the conditions allow. */
    public LivingEntity getNearestEntity(TagKey<EntityType<?>> tag, TargetingConditions conditions, LivingEntity source, double x, double y, double z, AABB box) {
        LivingEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, box, e -> e.getType().is(tag))) {
            if (conditions.test(this, source, entity)) {
                double distance = entity.distanceToSqr(x, y, z);
                if (distance < best) {
                    best = distance;
                    nearest = entity;
                }
            }
        }
        return nearest;
    }
}
