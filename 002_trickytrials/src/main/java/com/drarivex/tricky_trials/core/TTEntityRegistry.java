/*
 * Registers the mod's entity types, one brain sensor type and one brain memory type, all under the
 * tricky_trials namespace, and supplies attribute maps for the living mobs. Each static field
 * hands a lambda to a DeferredRegister, so the EntityType, SensorType or MemoryModuleType is only
 * built once that register has been bound to the mod event bus and registry loading runs. Calling
 * get() on any supplier before then fails. The attribute handler at the end reads back the
 * registered entity types and pairs each mob type with the attribute builder from its own class.
 */
package com.drarivex.tricky_trials.core;

import com.drarivex.tricky_trials.common.entity.Bubblze.BubzeEntity;
import com.drarivex.tricky_trials.common.entity.Bubblze.water_charge.BubzeWaterChargeEntity;
import com.drarivex.tricky_trials.common.entity.Bubblze.water_charge.WaterChargeEntity;
import com.drarivex.tricky_trials.common.entity.blitze.BlitzeEntity;
import com.drarivex.tricky_trials.common.entity.blitze.BlitzeSensor;
import com.drarivex.tricky_trials.common.entity.blitze.earth_charge.BlitzeEarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.blitze.earth_charge.EarthChargeEntity;
import com.drarivex.tricky_trials.common.entity.bouldering_zombie.BoulderingZombieEntity;
import com.drarivex.tricky_trials.common.entity.bristle.InfestedSkeletonEntity;
import com.drarivex.tricky_trials.common.entity.creator.CreatorEntity;
import com.drarivex.tricky_trials.common.entity.fire_charge.ThrownFireCharge;
import com.drarivex.tricky_trials.common.entity.heavy_boss.HeavyCoreBoss;
import com.drarivex.tricky_trials.common.entity.heavy_boss.bullet.HeavyCoreBullet;
import com.drarivex.tricky_trials.common.entity.heavy_boss.spike.CopperSpikeEntity;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemEntity;
import com.drarivex.tricky_trials.common.entity.viler_witch.VilerWitchEntity;
import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.sensing.SensorType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The annotation lets the event system find the static SubscribeEvent method below without any
 * manual listener registration.
 */
@EventBusSubscriber(modid = "tricky_trials")
public class TTEntityRegistry {
	/**
	 * The string passed to register becomes the registry path, and each builder repeats the same
	 * path in its ResourceKey, so the two must be changed together. For example, "water_charge"
	 * appears in both places.
	 */
	public static DeferredRegister<EntityType<?>> ENTITY = DeferredRegister.create(Registries.ENTITY_TYPE, "tricky_trials");
	public static DeferredRegister<SensorType<?>> SENSOR = DeferredRegister.create(Registries.SENSOR_TYPE, "tricky_trials");
	public static DeferredRegister<MemoryModuleType<?>> MEMORY = DeferredRegister.create(Registries.MEMORY_MODULE_TYPE, "tricky_trials");

	//projectiles
	public static final Supplier<EntityType<WaterChargeEntity>> WATER_CHARGE = ENTITY.register("water_charge",
			() -> EntityType.Builder.<WaterChargeEntity>of(WaterChargeEntity::new, MobCategory.MISC)
					.sized(0.3125f, 0.3125f).eyeHeight(0.0f).clientTrackingRange(4).updateInterval(10)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "water_charge")))
	);
	/**
	 * Uses the same small projectile box as the other charges: a 0.3125 cube with eye height 0,
	 * tracked within 4 chunks, and position updates sent every 10 ticks.
	 */
	public static final Supplier<EntityType<BubzeWaterChargeEntity>> BUBZE_WATER_CHARGE = ENTITY.register("bubblze_water_charge",
			() -> EntityType.Builder.<BubzeWaterChargeEntity>of(BubzeWaterChargeEntity::new, MobCategory.MISC)
					.sized(0.3125f, 0.3125f).eyeHeight(0.0f).clientTrackingRange(4).updateInterval(10)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze_water_charge")))
	);
	/**
	 * Sets no eyeHeight or updateInterval, so the builder defaults apply for both, and it is
	 * tracked farther out, at 8 chunks, than the other charges.
	 */
	public static final Supplier<EntityType<HeavyCoreBullet>> HEAVY_CORE = ENTITY.register("heavy_core",
			() -> EntityType.Builder.<HeavyCoreBullet>of(HeavyCoreBullet::new, MobCategory.MISC)
					.sized(0.3125f, 0.3125f).clientTrackingRange(8)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core")))
	);


	/**
	 * The registry id is "trial_knight", not the field name, so commands, spawn eggs and saved
	 * worlds refer to this boss by that id. Its eye sits at 2.3, just under the 2.3125 top of its
	 * hitbox.
	 */
	public static final Supplier<EntityType<HeavyCoreBoss>> HEAVY_CORE_BOSS = ENTITY.register("trial_knight",
			() -> EntityType.Builder.<HeavyCoreBoss>of(HeavyCoreBoss::new, MobCategory.MONSTER)
					.eyeHeight(2.3f).sized(1.3125f, 2.3125f).clientTrackingRange(4)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "trial_knight")))
	);
	/**
	 * With no eyeHeight call, the eye height comes from the builder default, taken as a fraction
	 * of the 1.6 height.
	 */
	public static final Supplier<EntityType<BlitzeEntity>> BLITZE = ENTITY.register("blitze",
			() -> EntityType.Builder.of(BlitzeEntity::new, MobCategory.MONSTER).sized(0.6f, 1.6f).clientTrackingRange(4)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "blitze")))
	);
	/**
	 * Uses the same 0.6 by 1.6 box and 4-chunk tracking as the type above.
	 */
	public static final Supplier<EntityType<BubzeEntity>> BUBZE = ENTITY.register("bubblze",
			() -> EntityType.Builder.of(BubzeEntity::new, MobCategory.MONSTER).sized(0.6f, 1.6f).clientTrackingRange(4)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bubblze")))
	);
	/**
	 * Uses the same projectile settings as the water charges.
	 */
	public static final Supplier<EntityType<EarthChargeEntity>> EARTH_CHARGE = ENTITY.register("earth_charge",
			() -> EntityType.Builder.<EarthChargeEntity>of(EarthChargeEntity::new, MobCategory.MISC)
					.sized(0.3125f, 0.3125f).eyeHeight(0.0f).clientTrackingRange(4).updateInterval(10)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge")))
	);
	public static final Supplier<EntityType<BlitzeEarthChargeEntity>> BLITZE_EARTH_CHARGE = ENTITY.register("blitze_earth_charge",
			() -> EntityType.Builder.<BlitzeEarthChargeEntity>of(BlitzeEarthChargeEntity::new, MobCategory.MISC)
					.sized(0.3125f, 0.3125f).eyeHeight(0.0f).clientTrackingRange(4).updateInterval(10)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "blitze_earth_charge")))
	);
	/**
	 * passengerAttachments sets where a rider sits, 2.0125 above the feet. The negative
	 * ridingOffset lowers this mob by 0.7 when it rides something.
	 */
	public static final Supplier<EntityType<BoulderingZombieEntity>> BOULDERING_ZOMBIE = ENTITY.register("bouldering_zombie",
			() -> EntityType.Builder.of(BoulderingZombieEntity::new, MobCategory.MONSTER)
					.sized(0.6f, 1.95f).eyeHeight(1.74f).passengerAttachments(2.0125f).ridingOffset(-0.7f).clientTrackingRange(8)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie")))
	);
	/**
	 * The rider point at 2.2625 sits higher than the zombie's because this type has no riding
	 * offset and uses a different attachment height.
	 */
	public static final Supplier<EntityType<VilerWitchEntity>> VILER_WITCH = ENTITY.register("viler_witch",
			() -> EntityType.Builder.of(VilerWitchEntity::new, MobCategory.MONSTER)
					.sized(0.6f, 1.95f).eyeHeight(1.72f).passengerAttachments(2.2625f).clientTrackingRange(8)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "viler_witch")))
	);
	/**
	 * The id "molten" differs from both the field name and the class name. Renaming it would
	 * orphan existing saved entities registered under "molten".
	 */
	public static final Supplier<EntityType<InfestedSkeletonEntity>> PARASITE = ENTITY.register("molten",
			() -> EntityType.Builder.of(InfestedSkeletonEntity::new, MobCategory.MONSTER)
					.sized(0.6f, 1.99f).eyeHeight(1.74f).ridingOffset(-0.7f).clientTrackingRange(8)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "molten")))
	);
	/**
	 * Uses a shorter 1.4 box with an eye at 1.1, but keeps the same rider point and riding offset
	 * as the bouldering zombie.
	 */
	public static final Supplier<EntityType<CreatorEntity>> CREATOR = ENTITY.register("creator",
			() -> EntityType.Builder.of(CreatorEntity::new, MobCategory.MONSTER)
					.sized(0.6f, 1.4f).eyeHeight(1.1f).passengerAttachments(2.0125f).ridingOffset(-0.7f).clientTrackingRange(8)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "creator")))
	);
	/**
	 * Uses the same projectile profile as the charges, with a 10-tick update interval.
	 */
	public static final Supplier<EntityType<ThrownFireCharge>> FIRE_CHARGE = ENTITY.register("fire_charge",
			() -> EntityType.Builder.<ThrownFireCharge>of(ThrownFireCharge::new, MobCategory.MISC)
					.sized(0.3125f, 0.3125f).eyeHeight(0.0f).clientTrackingRange(4).updateInterval(10)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "fire_charge")))
	);
	/**
	 * updateInterval(2) sends position updates every 2 ticks instead of 10, so clients see this
	 * entity's movement far more closely than the charges.
	 */
	public static final Supplier<EntityType<CopperSpikeEntity>> COPPER_SPIKE = ENTITY.register("copper_spike",
			() -> EntityType.Builder.<CopperSpikeEntity>of(CopperSpikeEntity::new, MobCategory.MISC)
					.sized(0.5f, 0.8f).clientTrackingRange(6).updateInterval(2)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "copper_spike")))
	);
	/**
	 * CREATURE places this type in the passive mob category instead of MONSTER, which affects how
	 * natural spawning counts it.
	 */
	public static final Supplier<EntityType<TitaniumGolemEntity>> TITANIUM_GOLEM = ENTITY.register("titanium_golem",
			() -> EntityType.Builder.<TitaniumGolemEntity>of(TitaniumGolemEntity::new, MobCategory.CREATURE)
					.sized(0.49f, 0.98f).eyeHeight(0.8125f).clientTrackingRange(4)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem")))
	);

	/**
	 * The factory BlitzeSensor::new is stored in the SensorType, so every brain that lists this
	 * sensor gets its own new instance.
	 */
	public static final Supplier<SensorType<BlitzeSensor>> BLITZE_SENSOR = SENSOR.register("blitze_attack_entity_sensor", () -> new SensorType<>(BlitzeSensor::new));
	/**
	 * Passing Codec.INT makes this memory persistent, so a stored attack choice survives saving
	 * and reloading the entity.
	 */
	public static final Supplier<MemoryModuleType<Integer>> CHOSEN_ATTACK = register("chosen_attack", Codec.INT);

	/**
	 * Optional.of(codec) is what marks the memory as serializable in the brain's saved data.
	 */
	private static <U> Supplier<MemoryModuleType<U>> register(String identifier, Codec<U> codec) {
		return MEMORY.register(identifier, () -> new MemoryModuleType<>(Optional.of(codec)));
	}

	/**
	 * An empty codec means memories of this type are kept only at runtime and are dropped when the
	 * entity is saved.
	 */
	private static <U> Supplier<MemoryModuleType<U>> register(String identifier) {
		return MEMORY.register(identifier, () -> new MemoryModuleType<U>(Optional.empty()));
	}

	/**
	 * Each of the eight MONSTER or CREATURE types gets an entry here, and none of the seven MISC
	 * types does. A living type added above without a matching put here would have no attribute
	 * map. The get() calls work here because this event fires after registries are populated.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// build() turns each class's attribute builder into the immutable map the event stores for
		// that type.
		event.put(HEAVY_CORE_BOSS.get(), HeavyCoreBoss.createAttributes().build());
		event.put(BLITZE.get(), BlitzeEntity.createAttributes().build());
		event.put(BUBZE.get(), BubzeEntity.createAttributes().build());
		event.put(BOULDERING_ZOMBIE.get(), BoulderingZombieEntity.createAttributes().build());
		event.put(VILER_WITCH.get(), VilerWitchEntity.createAttributes().build());
		event.put(PARASITE.get(), InfestedSkeletonEntity.createAttributes().build());
		event.put(CREATOR.get(), CreatorEntity.createAttributes().build());
		event.put(TITANIUM_GOLEM.get(), TitaniumGolemEntity.createAttributes().build());
	}

}
