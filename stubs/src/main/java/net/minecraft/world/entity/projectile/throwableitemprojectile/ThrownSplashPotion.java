// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A thrown splash potion. Where it lands, its effects reach the living entities within 4 blocks,
 * the more the nearer (all of it on the one hit): instant ones act at once, the others last a
 * share of their duration if that is over a second.
 */
public class ThrownSplashPotion extends ThrowableItemProjectile {
    public ThrownSplashPotion(EntityType<? extends ThrownSplashPotion> type, Level level) {
        super(type, level);
    }

    public ThrownSplashPotion(Level level, LivingEntity owner, ItemStack item) {
        super(EntityType.SPLASH_POTION, owner, level, item);
    }

    @Override
    protected Item getDefaultItem() {
        return Items.SPLASH_POTION;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    @Override
    protected void onHit(HitResult hitResult) {
        super.onHit(hitResult);
        // Unlike Minecraft, this stub makes no splash particles or sound, water does not douse
        // fire, and entities immune to potions are not skipped.
        if (level() instanceof ServerLevel level) {
            PotionContents contents = getItem().getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
            Object hit = hitResult instanceof EntityHitResult entityHit ? entityHit.getEntity() : null;
            for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0))) {
                double distanceSqr = distanceToSqr(entity);
                if (distanceSqr < 16.0) {
                    double share = entity == hit ? 1.0 : 1.0 - Math.sqrt(distanceSqr) / 4.0;
                    contents.forEachEffect(instance -> {
                        MobEffect effect = instance.getEffect().value();
                        int duration = (int) (share * instance.getDuration() + 0.5);
                        if (effect.isInstantenous()) {
                            effect.applyInstantenousEffect(level, this, getOwner(), entity, instance.getAmplifier(), share);
                        } else if (duration > 20) {
                            entity.addEffect(new MobEffectInstance(instance.getEffect(), duration, instance.getAmplifier()), this);
                        }
                    });
                }
            }
            discard();
        }
    }
}
