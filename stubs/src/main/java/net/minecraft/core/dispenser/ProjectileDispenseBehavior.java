// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.block.DispenserBlock;

/** Fires one item of the stack as the projectile its item makes, along the dispenser's facing. */
public class ProjectileDispenseBehavior implements DispenseItemBehavior {
    private final ProjectileItem projectileItem;
    private final ProjectileItem.DispenseConfig dispenseConfig;

    public ProjectileDispenseBehavior(Item item) {
        if (!(item instanceof ProjectileItem projectile)) {
            throw new IllegalArgumentException("Not a projectile item: " + item);
        }
        this.projectileItem = projectile;
        this.dispenseConfig = projectile.createDispenseConfig();
    }

    @Override
    public ItemStack dispense(BlockSource source, ItemStack stack) {
        Direction direction = source.state().getValue(DispenserBlock.FACING);
        Position position = dispenseConfig.positionFunction().getDispensePosition(source, direction);
        Projectile projectile = projectileItem.asProjectile(source.level(), position, stack, direction);
        projectileItem.shoot(projectile, direction.getStepX(), direction.getStepY(), direction.getStepZ(), dispenseConfig.power(), dispenseConfig.uncertainty());
        source.level().addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }
}
