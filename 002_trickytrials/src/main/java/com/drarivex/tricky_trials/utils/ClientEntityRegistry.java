/*
 * Client-only subscriber that binds the mod's entity types to renderers and pairs model layer
 * locations with the builders for their meshes. Each ModelLayerLocation field combines a resource
 * id with a layer name. registerEntityRenders maps entity types to renderer constructors.
 * registerLayerDefinition maps each location to a supplier of its LayerDefinition. Any layer a
 * renderer bakes must be registered in registerLayerDefinition, because the client builds its
 * entity model set from these registrations.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.common.entity.Bubblze.BubzeModel;
import com.drarivex.tricky_trials.common.entity.Bubblze.BubzeRenderer;
import com.drarivex.tricky_trials.common.entity.Bubblze.water_charge.WaterChargeModel;
import com.drarivex.tricky_trials.common.entity.Bubblze.water_charge.WaterChargeRenderer;
import com.drarivex.tricky_trials.common.entity.blitze.BlitzeModel;
import com.drarivex.tricky_trials.common.entity.blitze.BlitzeRenderer;
import com.drarivex.tricky_trials.common.entity.blitze.earth_charge.EarthChargeModel;
import com.drarivex.tricky_trials.common.entity.blitze.earth_charge.EarthChargeRenderer;
import com.drarivex.tricky_trials.common.entity.bouldering_zombie.BoulderingZombieModel;
import com.drarivex.tricky_trials.common.entity.bouldering_zombie.BoulderingZombieRenderer;
import com.drarivex.tricky_trials.common.entity.bristle.ParasiteModel;
import com.drarivex.tricky_trials.common.entity.bristle.ParasiteRenderer;
import com.drarivex.tricky_trials.common.entity.creator.CreatorModel;
import com.drarivex.tricky_trials.common.entity.creator.CreatorRenderer;
import com.drarivex.tricky_trials.common.entity.fire_charge.FireChargeModel;
import com.drarivex.tricky_trials.common.entity.fire_charge.FireChargeRenderer;
import com.drarivex.tricky_trials.common.entity.fire_charge.ThrownFireChargeRenderer;
import com.drarivex.tricky_trials.common.entity.heavy_boss.HeavyCoreBossModel;
import com.drarivex.tricky_trials.common.entity.heavy_boss.HeavyCoreBossRenderer;
import com.drarivex.tricky_trials.common.entity.heavy_boss.bullet.HeavyCoreBulletModel;
import com.drarivex.tricky_trials.common.entity.heavy_boss.bullet.HeavyCoreBulletRenderer;
import com.drarivex.tricky_trials.common.entity.heavy_boss.spike.CopperSpikeModel;
import com.drarivex.tricky_trials.common.entity.heavy_boss.spike.CopperSpikeRenderer;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemModel;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemRenderer;
import com.drarivex.tricky_trials.common.entity.viler_witch.VilerWitchModel;
import com.drarivex.tricky_trials.common.entity.viler_witch.VilerWitchRenderer;
import com.drarivex.tricky_trials.core.TTEntityRegistry;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "tricky_trials", value = Dist.CLIENT)
public class ClientEntityRegistry {
    /**
     * A location is the pair (id, layer name). Two locations are equal only when both parts match,
     * so one id with different layer names still gives distinct layers.
     */
    public static ModelLayerLocation WATER_CHARGE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "water_charge"), "water_charge");
    public static ModelLayerLocation HEAVY_CORE_BOSS = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core_boss"), "heavy_core_boss");
    public static ModelLayerLocation BUBZE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "bubze"), "bubze");
    /**
     * BUBZE_OVERLAY and BUBZE_ALGEA reuse the layer name "bubze" but have their own ids, which
     * keeps them distinct from BUBZE.
     */
    public static ModelLayerLocation BUBZE_OVERLAY = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "bubze_overlay"), "bubze");
    public static ModelLayerLocation BUBZE_ALGEA = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "bubze_algea"), "bubze");
    public static ModelLayerLocation HEAVY_CORE_BULLET = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core_bullet"), "heavy_core_bullet");
    public static ModelLayerLocation BLITZE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "blitze"), "blitze");
    public static ModelLayerLocation EARTH_CHARGE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge"), "earth_charge");
    public static ModelLayerLocation BOULDERING_ZOMBIE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie"), "bouldering_zombie");
    /**
     * The baby layer keeps the "bouldering_zombie" layer name but has its own id, so it does not
     * collide with the adult layer.
     */
    public static ModelLayerLocation BOULDERING_ZOMBIE_BABY = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie_baby"), "bouldering_zombie");
    public static ModelLayerLocation VILER_WITCH = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "viler_witch"), "viler_witch");
    /**
     * The three parasite locations share the id "parasite" and differ only by layer name
     * ("viler_witch", "inner", "outer"). That is enough to keep them distinct.
     */
    public static ModelLayerLocation PARASITE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "parasite"), "viler_witch");
    public static ModelLayerLocation PARASITE_inner = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "parasite"), "inner");
    public static ModelLayerLocation PARASITE_outer = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "parasite"), "outer");
    public static ModelLayerLocation FIRE_CHARGE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "fire_charge"), "fire_charge");
    public static ModelLayerLocation COPPER_SPIKE = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "copper_spike"), "copper_spike");
    /**
     * The golem has four locations: the body and three pose variants, each with its own builder in
     * registerLayerDefinition.
     */
    public static ModelLayerLocation TITANIUM_GOLEM = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem"), "titanium_golem");
    public static ModelLayerLocation TITANIUM_GOLEM_HUG = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem_hug"), "titanium_golem_hug");
    public static ModelLayerLocation TITANIUM_GOLEM_WALK = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem_walk"), "titanium_golem_walk");
    public static ModelLayerLocation TITANIUM_GOLEM_CHEER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "titanium_golem_cheer"), "titanium_golem_cheer");
    /**
     * CREATOR uses the layer name "main" instead of repeating its id.
     */
    public static ModelLayerLocation CREATOR = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("tricky_trials", "creator"), "main");

    /**
     * Registers one renderer factory per entity type; the constructor references are called later
     * with a renderer context. Each get() needs the entity type to be registered before this event
     * fires.
     */
    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event) {
        // Vanilla's small fireball is given the mod's ThrownFireChargeRenderer, so that vanilla
        // entity is drawn with the mod's renderer.
        event.registerEntityRenderer(EntityType.SMALL_FIREBALL, ThrownFireChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.WATER_CHARGE.get(), WaterChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.HEAVY_CORE_BOSS.get(), HeavyCoreBossRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BLITZE.get(), BlitzeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BUBZE.get(), BubzeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.EARTH_CHARGE.get(), EarthChargeRenderer::new);
        // Two entity types share each charge renderer: WATER_CHARGE and BUBZE_WATER_CHARGE use
        // WaterChargeRenderer, and EARTH_CHARGE and BLITZE_EARTH_CHARGE use EarthChargeRenderer.
        event.registerEntityRenderer(TTEntityRegistry.BUBZE_WATER_CHARGE.get(), WaterChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BLITZE_EARTH_CHARGE.get(), EarthChargeRenderer::new);
        // The HEAVY_CORE entity type is drawn by the bullet renderer, matching the
        // HEAVY_CORE_BULLET layer registered below.
        event.registerEntityRenderer(TTEntityRegistry.HEAVY_CORE.get(), HeavyCoreBulletRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BOULDERING_ZOMBIE.get(), BoulderingZombieRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.VILER_WITCH.get(), VilerWitchRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.PARASITE.get(), ParasiteRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.CREATOR.get(), CreatorRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.FIRE_CHARGE.get(), FireChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.COPPER_SPIKE.get(), CopperSpikeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.TITANIUM_GOLEM.get(), TitaniumGolemRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.TITANIUM_GOLEM.get(), TitaniumGolemRenderer::new);
    }

    /**
     * Maps each layer location to a supplier of its LayerDefinition. Method references work when
     * the builder takes no arguments, and lambdas are used wherever it needs one.
     */
    @SubscribeEvent
    public static void registerLayerDefinition(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(WATER_CHARGE, WaterChargeModel::createBodyLayer);
        event.registerLayerDefinition(HEAVY_CORE_BOSS, HeavyCoreBossModel::createBodyLayer);
        event.registerLayerDefinition(BLITZE, BlitzeModel::createBodyLayer);
        // The three Bubze layers share one mesh builder and differ only by the float passed to it:
        // 0 for BUBZE, 0.2 for BUBZE_ALGEA and 0.1 for BUBZE_OVERLAY.
        event.registerLayerDefinition(BUBZE, () -> { return BubzeModel.createBodyLayer(0f); });
        event.registerLayerDefinition(BUBZE_ALGEA, () -> { return BubzeModel.createBodyLayer(0.2f); });
        event.registerLayerDefinition(BUBZE_OVERLAY, () -> { return BubzeModel.createBodyLayer(0.1f); });
        event.registerLayerDefinition(EARTH_CHARGE, EarthChargeModel::createBodyLayer);
        event.registerLayerDefinition(HEAVY_CORE_BULLET, HeavyCoreBulletModel::createBodyLayer);
        // CubeDeformation.NONE builds the cubes at their declared size, with no growth.
        event.registerLayerDefinition(BOULDERING_ZOMBIE, 
            () -> { return BoulderingZombieModel.createBodyLayer(CubeDeformation.NONE); });
        // The baby definition starts from the same adult mesh and is then rescaled by
        // HumanoidModel.BABY_TRANSFORMER, so edits to the adult mesh carry over to the baby.
        event.registerLayerDefinition(BOULDERING_ZOMBIE_BABY,
            () -> { return BoulderingZombieModel.createBodyLayer(CubeDeformation.NONE).apply(HumanoidModel.BABY_TRANSFORMER); });
        event.registerLayerDefinition(VILER_WITCH, VilerWitchModel::createBodyLayer);
        // All three parasite locations use ParasiteModel.createBodyLayer, so they get identical
        // meshes under different layer names.
        event.registerLayerDefinition(PARASITE, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(ClientEntityRegistry.PARASITE_inner, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(ClientEntityRegistry.PARASITE_outer, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(CREATOR, CreatorModel::createBodyLayer);
        event.registerLayerDefinition(FIRE_CHARGE, FireChargeModel::createBodyLayer);
        event.registerLayerDefinition(COPPER_SPIKE, CopperSpikeModel::createBodyLayer);
        // Each golem pose has a separate builder on TitaniumGolemModel, so the body and the cheer,
        // hug and walk poses are baked as separate models.
        event.registerLayerDefinition(TITANIUM_GOLEM, TitaniumGolemModel::createBodyLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_CHEER, TitaniumGolemModel::createCheerLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_HUG, TitaniumGolemModel::createHugLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_WALK, TitaniumGolemModel::createWalkLayer);
    }
}
