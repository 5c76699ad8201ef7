/*
 * Replaces what the player drops from their inventory on death: it decides whether anything drops
 * and, if so, deletes items whose enchantments block dropping before dropping the rest. The
 * injected method always cancels the original, so this is the only drop logic that runs.
 */
package com.drarivex.tricky_trials.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public class PlayerMixin {

    /**
     * The cast works because the mixin is merged into Player at runtime.
     */
    public Player player = (Player)(Object)this;

    @Shadow @Final private Inventory inventory;

    // Inventory is only dropped when keepInventory is off and the player is not holding paper; the
    // original method is cancelled, as this does its work
    @Inject(method = "dropEquipment", at = @At("HEAD"), cancellable = true)
    protected void dropEquipment(CallbackInfo ci) {
        if(!this.player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY) && !this.player.isHolding(Items.PAPER)) {
            this.destroyVanishingCursedItems();
            // Runs after the removal loop so blocked items are deleted rather than thrown on the
            // ground.
            this.inventory.dropAll();
        }
        // Cancelling in both branches means that with keepInventory on or paper held, nothing is
        // dropped at all.
        ci.cancel();
    }

    @Shadow
    protected void destroyVanishingCursedItems() {
        for(int i = 0; i < this.inventory.getContainerSize(); ++i) {
            ItemStack itemstack = this.inventory.getItem(i);
            if (!itemstack.isEmpty() && EnchantmentHelper.has(itemstack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
                this.inventory.removeItemNoUpdate(i);
            }
        }
    }
}
