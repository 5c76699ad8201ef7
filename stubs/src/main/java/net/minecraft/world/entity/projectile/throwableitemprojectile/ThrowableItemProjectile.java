// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A thrown projectile drawn as an item (its default item when none is set). */
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.EMPTY;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level, ItemStack item) {
        super(type, x, y, z, level);
        this.setItem(item);
    }

    /** Thrown from just below the owner's eyes. */
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack item) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, item);
        this.setOwner(owner);
    }

    protected abstract Item getDefaultItem();

    public void setItem(ItemStack item) {
        this.item = item.copy();
    }

    @Override
    public ItemStack getItem() {
        return item.isEmpty() ? new ItemStack(getDefaultItem()) : item;
    }

    /**
     * Nothing is synched here and the item sits in a plain field; Minecraft syncs the item to
     * clients.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }
}
