// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.ValueInput;

/**
 * A skeleton: spawns with a bow and shoots arrows while it holds one (every attack interval,
 * shorter on hard), otherwise fights in melee; burns in daylight.
 */
public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2, false);
    private RangedAttackGoal currentBowGoal;

    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
        this.reassessWeaponGoal();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Only players are hunted here. Minecraft's skeleton also targets iron golems and turtles,
        // and it flees wolves and the sun.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    protected abstract SoundEvent getStepSound();

    protected boolean isSunSensitive() {
        return true;
    }

    @Override
    public void aiStep() {
        if (isAlive() && isSunSensitive() && isSunBurnTick() && getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
            igniteForSeconds(8.0F);
        }
        super.aiStep();
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason, SpawnGroupData spawnGroupData) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnReason, spawnGroupData);
        setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        reassessWeaponGoal();
        return spawnGroupData;
    }

    /** Shoots with a bow while one is in the main hand (sooner on hard), else goes in for melee. */
    public void reassessWeaponGoal() {
        if (level() == null || level().isClientSide()) {
            return;
        }
        goalSelector.removeGoal(meleeGoal);
        if (currentBowGoal != null) {
            goalSelector.removeGoal(currentBowGoal);
            currentBowGoal = null;
        }
        // Only the main hand counts here. Minecraft also finds a bow held in the off hand.
        if (getMainHandItem().is(Items.BOW)) {
            int interval = level().getDifficulty() == Difficulty.HARD ? getHardAttackInterval() : getAttackInterval();
            // Minecraft uses a goal here that draws the bow and strafes, with this interval as the
            // shortest time between shots. This stub uses a plain ranged goal instead.
            currentBowGoal = new RangedAttackGoal(this, 1.0, interval, 15.0F);
            goalSelector.addGoal(4, currentBowGoal);
        } else {
            goalSelector.addGoal(4, meleeGoal);
        }
    }

    protected int getHardAttackInterval() {
        return 20;
    }

    protected int getAttackInterval() {
        return 40;
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        if (slot == EquipmentSlot.MAINHAND && meleeGoal != null) {
            reassessWeaponGoal();
        }
    }

    /** Shoots an arrow at a third of the target's height, aimed a little high for the drop. */
    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ItemStack weapon = getMainHandItem();
        AbstractArrow arrow = getArrow(new ItemStack(Items.ARROW), velocity, weapon);
        double dx = target.getX() - getX();
        double dy = target.getY(1.0 / 3.0) - arrow.getY();
        double dz = target.getZ() - getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        arrow.shoot(dx, dy + distance * 0.2F, dz, 1.6F, 14 - level().getDifficulty().getId() * 4);
        // No shooting sound is played here. Minecraft's skeleton plays one with each arrow.
        level().addFreshEntity(arrow);
    }

    protected AbstractArrow getArrow(ItemStack arrowStack, float velocity, ItemStack weapon) {
        return ProjectileUtil.getMobArrow(this, arrowStack, velocity, weapon);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        reassessWeaponGoal();
    }
}
