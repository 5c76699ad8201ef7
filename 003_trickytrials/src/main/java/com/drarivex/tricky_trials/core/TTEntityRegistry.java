/*
 * Declares this mod's entity types, one brain sensor type and one brain memory type in deferred
 * registers under the "tricky_trials" namespace, and supplies attribute sets for the living
 * entities among them. Each public Supplier field comes from DeferredRegister.register, so its
 * get() returns a value only once that registry has been filled. The projectile-like types use
 * MobCategory.MISC. The mob types get their attributes in registerAttributes, which reads those
 * same suppliers when the attribute creation event fires.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.entity.AI.sensors.BlitzeSensor;
import com.drarivex.tricky_trials.common.entity.BlitzeEarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.BlitzeEntity;
import com.drarivex.tricky_trials.common.entity.BoulderingZombieEntity;
import com.drarivex.tricky_trials.common.entity.BubzeEntity;
import com.drarivex.tricky_trials.common.entity.BubzeWaterChargeEntity;
import com.drarivex.tricky_trials.common.entity.CopperSpikeEntity;
import com.drarivex.tricky_trials.common.entity.EarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.HeavyCoreBoss;
import com.drarivex.tricky_trials.common.entity.HeavyCoreBullet;
import com.drarivex.tricky_trials.common.entity.InfestedSkeletonEntity;
import com.drarivex.tricky_trials.common.entity.LobberZombieEntity;
import com.drarivex.tricky_trials.common.entity.RottenProjectileEntity;
import com.drarivex.tricky_trials.common.entity.ThrownFireCharge;
import com.drarivex.tricky_trials.common.entity.VilerWitchEntity;
import com.drarivex.tricky_trials.common.entity.WaterChargeEntity;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemEntity;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.minecraft.world.entity.monster.warden.Warden;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "tricky_trials")
public class TTEntityRegistry {
    /**
     * The namespace passed to each of these three registers must match the one used in every
     * ResourceKey below. Each entry's register name and key path are written twice and must stay
     * equal, e.g. "water_charge" in both places.
     */
    public static DeferredRegister<EntityType<?>> ENTITY = DeferredRegister.create(Registries.ENTITY_TYPE, "tricky_trials");
    public static DeferredRegister<SensorType<?>> SENSOR = DeferredRegister.create(Registries.SENSOR_TYPE, "tricky_trials");
    public static DeferredRegister<MemoryModuleType<?>> MEMORY = DeferredRegister.create(Registries.MEMORY_MODULE_TYPE, "tricky_trials");

    /**
     * Charge-style projectiles share one profile: a 0.3125 by 0.3125 box, eye height 0 at the
     * base, a client tracking range of 4 chunks (64 blocks), and position updates sent every 10
     * ticks.
     */
    public static final Supplier<EntityType<WaterChargeEntity>> WATER_CHARGE = ENTITY.register("water_charge", () -> EntityType.Builder.<WaterChargeEntity>of(WaterChargeEntity::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .eyeHeight(0f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "water_charge"))));

    /**
     * The registry id here is "bubblze_water_charge", which is spelled differently from the field
     * name. Saved data and commands use the id, not the field.
     */
    public static final Supplier<EntityType<BubzeWaterChargeEntity>> BUBZE_WATER_CHARGE = ENTITY.register("bubblze_water_charge", () -> EntityType.Builder.<BubzeWaterChargeEntity>of(BubzeWaterChargeEntity::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .eyeHeight(0f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_water_charge"))));

    /**
     * With no eyeHeight call, the builder's default eye height applies, and with no updateInterval
     * call, the default send interval applies. It tracks at 8 chunks, twice the range of the other
     * charges.
     */
    public static final Supplier<EntityType<HeavyCoreBullet>> HEAVY_CORE = ENTITY.register("heavy_core", () -> EntityType.Builder.<HeavyCoreBullet>of(HeavyCoreBullet::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .clientTrackingRange(8)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core"))));

    /**
     * Registered as "trial_knight" although the field and class are named for the heavy core boss.
     * As a MONSTER it counts toward the hostile spawn cap, and it needs the attribute entry added
     * in registerAttributes.
     */
    public static final Supplier<EntityType<HeavyCoreBoss>> HEAVY_CORE_BOSS = ENTITY.register("trial_knight", () -> EntityType.Builder.<HeavyCoreBoss>of(HeavyCoreBoss::new, MobCategory.MONSTER)
            .sized(1.3125f, 2.3125f)
            .clientTrackingRange(4)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "trial_knight"))));

    /**
     * Blitze and bubblze share the same 0.6 by 1.6 box and 4-chunk tracking. Their spawned charges
     * are registered separately below and above.
     */
    public static final Supplier<EntityType<BlitzeEntity>> BLITZE = ENTITY.register("blitze", () -> EntityType.Builder.<BlitzeEntity>of(BlitzeEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 1.6f)
            .clientTrackingRange(4)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "blitze"))));

    public static final Supplier<EntityType<BubzeEntity>> BUBZE = ENTITY.register("bubblze", () -> EntityType.Builder.<BubzeEntity>of(BubzeEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 1.6f)
            .clientTrackingRange(4)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze"))));

    public static final Supplier<EntityType<EarthChargeEntity>> EARTH_CHARGE = ENTITY.register("earth_charge", () -> EntityType.Builder.<EarthChargeEntity>of(EarthChargeEntity::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .eyeHeight(0f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge"))));

    public static final Supplier<EntityType<BlitzeEarthChargeEntity>> BLITZE_EARTH_CHARGE = ENTITY.register("blitze_earth_charge", () -> EntityType.Builder.<BlitzeEarthChargeEntity>of(BlitzeEarthChargeEntity::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .eyeHeight(0f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_earth_charge"))));

    /**
     * passengerAttachments sets how high a rider sits on this mob (2.0125 blocks). ridingOffset
     * moves the mob by -0.7 when it is itself the passenger.
     */
    public static final Supplier<EntityType<BoulderingZombieEntity>> BOULDERING_ZOMBIE = ENTITY.register("bouldering_zombie", () -> EntityType.Builder.<BoulderingZombieEntity>of(BoulderingZombieEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 1.95f)
            .eyeHeight(1.74f)
            .passengerAttachments(2.0125f)
            .ridingOffset(-0.7F)
            .clientTrackingRange(8)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie"))));

    /**
     * Same box as the zombies, but with a lower eye height of 1.62 and a higher passenger point of
     * 2.2625. It sets no ridingOffset.
     */
    public static final Supplier<EntityType<VilerWitchEntity>> VILER_WITCH = ENTITY.register("viler_witch", () -> EntityType.Builder.<VilerWitchEntity>of(VilerWitchEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 1.95f)
            .eyeHeight(1.62f)
            .passengerAttachments(2.2625f)
            .clientTrackingRange(8)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "viler_witch"))));

    /**
     * The field PARASITE, the id "bristle" and the class InfestedSkeletonEntity all refer to this
     * one type. It is slightly taller than the zombies at 1.99.
     */
    public static final Supplier<EntityType<InfestedSkeletonEntity>> PARASITE = ENTITY.register("bristle", () -> EntityType.Builder.<InfestedSkeletonEntity>of(InfestedSkeletonEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 1.99f)
            .eyeHeight(1.74f)
            .ridingOffset(-0.7F)
            .clientTrackingRange(8)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bristle"))));

    /**
     * Uses the same dimensions, eye height, rider point and riding offset as bouldering_zombie. A
     * change to one does not carry over to the other.
     */
    public static final Supplier<EntityType<LobberZombieEntity>> LOBBER_ZOMBIE = ENTITY.register("lobber", () -> EntityType.Builder.<LobberZombieEntity>of(LobberZombieEntity::new, MobCategory.MONSTER)
            .sized(0.6f, 1.95f)
            .eyeHeight(1.74f)
            .passengerAttachments(2.0125f)
            .ridingOffset(-0.7F)
            .clientTrackingRange(8)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "lobber"))));

    public static final Supplier<EntityType<ThrownFireCharge>> FIRE_CHARGE = ENTITY.register("fire_charge", () -> EntityType.Builder.<ThrownFireCharge>of(ThrownFireCharge::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .eyeHeight(0f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "fire_charge"))));

    /**
     * Uses the same projectile profile as the charges. The id is "rotten_spit" while the field and
     * class use "rotten projectile".
     */
    public static final Supplier<EntityType<RottenProjectileEntity>> ROTTEN_PROJECTILE = ENTITY.register("rotten_spit", () -> EntityType.Builder.<RottenProjectileEntity>of(RottenProjectileEntity::new, MobCategory.MISC)
            .sized(0.3125f, 0.3125f)
            .eyeHeight(0f)
            .clientTrackingRange(4)
            .updateInterval(10)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "rotten_spit"))));

    /**
     * Position updates go out every 2 ticks instead of the charges' 10, with a 6-chunk range. The
     * box is taller than wide at 0.5 by 0.8.
     */
    public static final Supplier<EntityType<CopperSpikeEntity>> COPPER_SPIKE = ENTITY.register("copper_spike", () -> EntityType.Builder.<CopperSpikeEntity>of(CopperSpikeEntity::new, MobCategory.MISC)
            .sized(0.5f, 0.8f)
            .clientTrackingRange(6)
            .updateInterval(2)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "copper_spike"))));

    /**
     * CREATURE places it under the passive spawn cap rather than the monster cap. Its box is 0.49
     * by 0.98 with eyes at 0.8125.
     */
    public static final Supplier<EntityType<TitaniumGolemEntity>> TITANIUM_GOLEM = ENTITY.register("titanium_golem",
            () -> EntityType.Builder.<TitaniumGolemEntity>of(TitaniumGolemEntity::new, MobCategory.CREATURE)
                    .sized(0.49f, 0.98f).eyeHeight(0.8125f).clientTrackingRange(4)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem")))
    );

    /**
     * SensorType keeps the constructor reference rather than an instance, so each brain that lists
     * this sensor gets its own BlitzeSensor.
     */
    public static final Supplier<SensorType<BlitzeSensor>> BLITZE_SENSOR = SENSOR.register("blitze_attack_entity_sensor", () -> new SensorType<>(BlitzeSensor::new));

    /**
     * Passing Optional.empty() as the codec means this memory is never written to save data. After
     * a reload, the nearest visible warden has to be sensed again.
     */
    public static final Supplier<MemoryModuleType<Warden>> NEAREST_VISIBLE_WARDEN = MEMORY.register("nearest_visible_warden", () -> new MemoryModuleType<>(Optional.empty()));

    /**
     * Every MONSTER and CREATURE type registered above gets exactly one entry here, eight in all,
     * and the MISC types get none. A new living type added above needs its own put call, or it has
     * no attribute map.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Calling get() works inside this handler because the event fires after the entity type
        // registry has been filled. Each createAttributes() builder is built fresh for its type.
        event.put(HEAVY_CORE_BOSS.get(), HeavyCoreBoss.createAttributes().build());
        event.put(BLITZE.get(), BlitzeEntity.createAttributes().build());
        event.put(BUBZE.get(), BubzeEntity.createAttributes().build());
        event.put(BOULDERING_ZOMBIE.get(), BoulderingZombieEntity.createAttributes().build());
        event.put(VILER_WITCH.get(), VilerWitchEntity.createAttributes().build());
        event.put(PARASITE.get(), InfestedSkeletonEntity.createAttributes().build());
        event.put(LOBBER_ZOMBIE.get(), LobberZombieEntity.createAttributes().build());
        event.put(TITANIUM_GOLEM.get(), TitaniumGolemEntity.createAttributes().build());
    }
}
