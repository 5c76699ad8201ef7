// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.HolderSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;

import java.util.Optional;

public class SimpleExplosionDamageCalculator extends ExplosionDamageCalculator {
    private final boolean damagesEntities;
    private final Optional<Float> knockbackMultiplier;

    /**
     * explodesBlocks and immuneBlocks are ignored; Minecraft uses them for which blocks an
     * explosion breaks.
     */
    public SimpleExplosionDamageCalculator(boolean explodesBlocks, boolean damagesEntities, Optional<Float> knockbackMultiplier, Optional<HolderSet<Block>> immuneBlocks) {
        this.damagesEntities = damagesEntities;
        this.knockbackMultiplier = knockbackMultiplier;
    }

    @Override
    public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
        return damagesEntities;
    }

    @Override
    public float getKnockbackMultiplier(Entity entity) {
        return knockbackMultiplier.orElse(1.0F);
    }
}
