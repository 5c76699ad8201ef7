// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils {
    /** Throws the stack from just below the entity's eyes towards a point, at 0.3 blocks a tick. */
    public static void throwItem(LivingEntity entity, ItemStack stack, Vec3 towards) {
        ItemEntity item = new ItemEntity(entity.level(), entity.getX(), entity.getEyeY() - 0.3F, entity.getZ(), stack);
        item.setDeltaMovement(towards.subtract(entity.position()).normalize().scale(0.3F));
        item.setDefaultPickUpDelay();
        entity.level().addFreshEntity(item);
    }
}
