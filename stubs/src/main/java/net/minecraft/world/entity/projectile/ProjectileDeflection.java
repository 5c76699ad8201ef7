// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/** What happens to a projectile turned away by an entity. */
@FunctionalInterface
public interface ProjectileDeflection {
    ProjectileDeflection NONE = (projectile, deflector, random) -> {
    };
    /** Sends it back the way it came at half speed, turned round by 170 to 190 degrees. */
    ProjectileDeflection REVERSE = (projectile, deflector, random) -> {
        float turn = 170.0F + random.nextFloat() * 20.0F;
        projectile.setDeltaMovement(projectile.getDeltaMovement().scale(-0.5));
        projectile.setYRot(projectile.getYRot() + turn);
        projectile.yRotO += turn;
    };

    void deflect(Projectile projectile, Entity deflector, RandomSource random);
}
