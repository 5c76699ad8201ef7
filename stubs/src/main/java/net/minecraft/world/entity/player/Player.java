// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

/**
 * A player: an inventory whose selected slot is the main hand, abilities set by the game mode,
 * item cooldowns, food, and the stats it was awarded. The menu it opened is kept in containerMenu.
 */
public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    /** Every stat awarded so far, with its total. */
    public final Map<Stat<?>, Integer> awardedStats = new HashMap<>();
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    public int experienceLevel;

    public Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.setUUID(gameProfile.id());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.BLOCK_BREAK_SPEED)
                .add(Attributes.ENTITY_INTERACTION_RANGE);
    }

    @Override
    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    @Override
    public Component getName() {
        return Component.literal(gameProfile.name());
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.setItem(inventory.getSelectedSlot(), stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return isCreative();
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return !abilities.invulnerable && super.canBeSeenAsEnemy();
    }

    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source) || abilities.invulnerable;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    /** Adds (or, if negative, takes) whole experience levels; never below 0. */
    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void awardStat(Stat<?> stat) {
        awardStat(stat, 1);
    }

    public void awardStat(Stat<?> stat, int amount) {
        // This stub keeps each awarded stat in awardedStats. In Minecraft, Player's own awardStat
        // does nothing, and only the server-side player records stats.
        awardedStats.merge(stat, amount, Integer::sum);
    }

    /** Opens the provider's menu for this player and keeps it in containerMenu; empty if it makes none. */
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        // In Minecraft, Player's own openMenu does nothing and returns empty, and the server-side
        // player does this work. This stub numbers, creates and keeps the menu right here, cycling
        // the id through 1 to 100.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    /** Drops a stack from the player's hands into the world. */
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        if (stack.isEmpty()) {
            return null;
        }
        // This stub ignores throwRandomly and gives the dropped item no motion, whereas in
        // Minecraft a dropped stack is thrown from the player.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        level().addFreshEntity(item);
        return item;
    }
}
