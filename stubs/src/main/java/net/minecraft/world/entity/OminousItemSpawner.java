// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Hangs in the air for a while (60 to 120 ticks), then drops its item there and goes. */
public class OminousItemSpawner extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private long spawnItemAfterTicks;

    public OminousItemSpawner(EntityType<? extends OminousItemSpawner> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    public static OminousItemSpawner create(Level level, ItemStack item) {
        OminousItemSpawner spawner = new OminousItemSpawner(EntityType.OMINOUS_ITEM_SPAWNER, level);
        spawner.spawnItemAfterTicks = level.getRandom().nextIntBetweenInclusive(60, 120);
        spawner.setItem(item);
        return spawner;
    }

    public ItemStack getItem() {
        return item;
    }

    private void setItem(ItemStack item) {
        this.item = item.copy();
    }

    @Override
    public void tick() {
        super.tick();
        // Always drops a plain item entity; the game's class instead fires projectile items, such
        // as arrows, downward as projectiles.
        if (level() instanceof ServerLevel serverLevel && tickCount >= spawnItemAfterTicks) {
            if (!item.isEmpty()) {
                ItemEntity drop = new ItemEntity(serverLevel, getX(), getY(), getZ(), item.copy());
                serverLevel.addFreshEntity(drop);
            }
            discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Only the delay is written, unlike the game, which also saves the item; a reloaded
        // spawner keeps the empty item and drops nothing.
        output.putLong("spawn_item_after_ticks", spawnItemAfterTicks);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        spawnItemAfterTicks = input.getLongOr("spawn_item_after_ticks", 0L);
    }
}
