// Stand-in for Minecraft 1.21.11, not the real class: plain state and only the members this mod calls.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.event.EventHooks;

/**
 * A zombie: walks up to players and hits them, burns in daylight, and after 30 seconds with its
 * eyes under water starts turning into a drowned, which takes another 15 seconds (unless NeoForge's
 * conversion event vetoes it then).
 */
public class Zombie extends Monster {
    private int inWaterTime;
    protected int conversionTime;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.FOLLOW_RANGE, 35.0)
                .add(Attributes.MOVEMENT_SPEED, 0.23)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 2.0)
                .add(Attributes.SPAWN_REINFORCEMENTS_CHANCE);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Minecraft uses its own zombie attack goal here, which also raises the zombie's arms
        // while it attacks. This stub uses the plain melee goal.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // Only players are hunted here. Minecraft's zombie also targets villagers, iron golems and
        // baby turtles.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public boolean isUnderWaterConverting() {
        return conversionTime > 0;
    }

    @Override
    public void tick() {
        if (level() instanceof ServerLevel serverLevel && isAlive()) {
            if (isUnderWaterConverting()) {
                conversionTime--;
                if (conversionTime <= 0 && EventHooks.canLivingConvert(this, EntityType.DROWNED, timer -> conversionTime = timer)) {
                    doUnderWaterConversion(serverLevel);
                }
            } else if (convertsInWater()) {
                if (isUnderWater()) {
                    inWaterTime++;
                    if (inWaterTime >= 600) {
                        startUnderWaterConversion(300);
                    }
                } else {
                    inWaterTime = -1;
                }
            }
        }
        super.tick();
    }

    @Override
    public void aiStep() {
        if (isAlive() && isSunSensitive() && isSunBurnTick() && getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
            igniteForSeconds(8.0F);
        }
        super.aiStep();
    }

    private void startUnderWaterConversion(int conversionTime) {
        this.conversionTime = conversionTime;
    }

    protected boolean convertsInWater() {
        return true;
    }

    protected boolean isSunSensitive() {
        return true;
    }

    /** Turns into a drowned, with the conversion's level event unless silent. */
    protected void doUnderWaterConversion(ServerLevel level) {
        convertToZombieType(level, EntityType.DROWNED);
        if (!isSilent()) {
            level.levelEvent(null, 1041, blockPosition(), 0);
        }
    }

    /**
     * Replaces this zombie with a new one of the type at the same place, facing the same way, with
     * the same health and equipment; does nothing once this one is gone.
     */
    protected void convertToZombieType(ServerLevel level, EntityType<? extends Zombie> type) {
        if (isRemoved()) {
            return;
        }
        Zombie converted = type.create(level, EntitySpawnReason.CONVERSION);
        if (converted == null) {
            return;
        }
        // Only place, facing, health, equipment and name carry over here. Minecraft's conversion
        // also keeps things such as being a baby and persistence.
        converted.snapTo(getX(), getY(), getZ(), getYRot(), getXRot());
        converted.setHealth(getHealth());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            converted.setItemSlot(slot, getItemBySlot(slot));
        }
        if (hasCustomName()) {
            converted.setCustomName(getCustomName());
        }
        discard();
        level.addFreshEntity(converted);
    }

    /**
     * This returns null, so a plain zombie makes no step sound in this stub. Minecraft's zombie
     * has its own step sound.
     */
    protected SoundEvent getStepSound() {
        return null;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundEvent sound = getStepSound();
        if (sound != null) {
            playSound(sound, 0.15F, 1.0F);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("InWaterTime", isInWater() ? inWaterTime : -1);
        output.putInt("DrownedConversionTime", isUnderWaterConverting() ? conversionTime : -1);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        inWaterTime = input.getIntOr("InWaterTime", 0);
        int conversion = input.getIntOr("DrownedConversionTime", -1);
        if (conversion != -1) {
            startUnderWaterConversion(conversion);
        }
    }
}
