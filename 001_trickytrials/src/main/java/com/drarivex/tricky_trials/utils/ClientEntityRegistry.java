/*
 * Client-only subscriber that links the mod's entity types to renderer factories and its model
 * layer locations to layer-definition factories. Each ModelLayerLocation field pairs an identifier
 * with a layer name, and a location counts as a distinct key only when that pair differs.
 * registerEntityRenders hands each entity type a renderer constructor. registerLayerDefinition
 * binds each location to the model method that builds its geometry. The framework calls both
 * handlers during client startup, so the fields must hold their final values before then.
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

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, modid = "tricky_trials")
public class ClientEntityRegistry {
    public static ModelLayerLocation WATER_CHARGE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "water_charge"), "water_charge");
    public static ModelLayerLocation HEAVY_CORE_BOSS = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core_boss"), "heavy_core_boss");
    public static ModelLayerLocation BUBZE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bubze"), "bubze");
    /**
     * BUBZE, BUBZE_OVERLAY and BUBZE_ALGEA share the layer name "bubze" but have different
     * identifiers, so they remain three separate keys.
     */
    public static ModelLayerLocation BUBZE_OVERLAY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bubze_overlay"), "bubze");
    public static ModelLayerLocation BUBZE_ALGEA = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bubze_algea"), "bubze");
    public static ModelLayerLocation HEAVY_CORE_BULLET = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core_bullet"), "heavy_core_bullet");
    public static ModelLayerLocation BLITZE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "blitze"), "blitze");
    public static ModelLayerLocation EARTH_CHARGE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge"), "earth_charge");
    public static ModelLayerLocation BOULDERING_ZOMBIE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "bouldering_zombie"), "bouldering_zombie");
    /**
     * The baby location shares the adult's layer name but has its own identifier, so it gets
     * geometry separate from the adult's.
     */
    public static ModelLayerLocation BOULDERING_ZOMBIE_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "bouldering_zombie_baby"), "bouldering_zombie");
    public static ModelLayerLocation VILER_WITCH = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "viler_witch"), "viler_witch");
    public static ModelLayerLocation PARASITE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "parasite"), "viler_witch");
    /**
     * PARASITE, PARASITE_inner and PARASITE_outer share the identifier "parasite" and differ only
     * in their layer name, which is enough to keep the three keys apart.
     */
    public static ModelLayerLocation PARASITE_inner = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "parasite"), "inner");
    public static ModelLayerLocation PARASITE_outer = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "parasite"), "outer");
    public static ModelLayerLocation FIRE_CHARGE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "fire_charge"), "fire_charge");
    public static ModelLayerLocation COPPER_SPIKE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "copper_spike"), "copper_spike");
    public static ModelLayerLocation TITANIUM_GOLEM = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem"), "titanium_golem");
    /**
     * The hug, walk and cheer locations each use their own identifier and layer name, so each gets
     * its own layer separate from TITANIUM_GOLEM.
     */
    public static ModelLayerLocation TITANIUM_GOLEM_HUG = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem_hug"), "titanium_golem_hug");
    public static ModelLayerLocation TITANIUM_GOLEM_WALK = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem_walk"), "titanium_golem_walk");
    public static ModelLayerLocation TITANIUM_GOLEM_CHEER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem_cheer"), "titanium_golem_cheer");
    /**
     * CREATOR is the only location whose layer name, "main", differs from the end of its
     * identifier.
     */
    public static ModelLayerLocation CREATOR = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "creator"), "main");


    /**
     * Renderer constructors are passed by method reference, so no renderer is built here; the
     * framework builds them later with its own context.
     */
    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event) {
        // Registering against the vanilla SMALL_FIREBALL type replaces the renderer used for every
        // small fireball, not only those the mod creates.
        event.registerEntityRenderer(EntityType.SMALL_FIREBALL, ThrownFireChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.WATER_CHARGE.get(), WaterChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.HEAVY_CORE_BOSS.get(), HeavyCoreBossRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BLITZE.get(), BlitzeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BUBZE.get(), BubzeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.EARTH_CHARGE.get(), EarthChargeRenderer::new);
        // The bubze water charge and the blitze earth charge are separate entity types that reuse
        // the same renderer classes as the standalone water and earth charges.
        event.registerEntityRenderer(TTEntityRegistry.BUBZE_WATER_CHARGE.get(), WaterChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BLITZE_EARTH_CHARGE.get(), EarthChargeRenderer::new);
        // The HEAVY_CORE entity type is drawn by the heavy core bullet renderer.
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
     * Each factory is stored and called later to build the layer; a location that a model bakes
     * but that has no entry here has no geometry to bake.
     */
    @SubscribeEvent
    public static void registerLayerDefinition(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(WATER_CHARGE, WaterChargeModel::createBodyLayer);
        event.registerLayerDefinition(HEAVY_CORE_BOSS, HeavyCoreBossModel::createBodyLayer);
        event.registerLayerDefinition(BLITZE, BlitzeModel::createBodyLayer);
        // The three bubze layers come from the same builder, called with 0, 0.2f and 0.1f, so each
        // key holds its own geometry built from a different argument.
        event.registerLayerDefinition(BUBZE, ()-> BubzeModel.createBodyLayer(0));
        event.registerLayerDefinition(BUBZE_ALGEA, ()-> BubzeModel.createBodyLayer(0.2f));
        event.registerLayerDefinition(BUBZE_OVERLAY, ()-> BubzeModel.createBodyLayer(0.1f));
        event.registerLayerDefinition(EARTH_CHARGE, EarthChargeModel::createBodyLayer);
        event.registerLayerDefinition(HEAVY_CORE_BULLET, HeavyCoreBulletModel::createBodyLayer);
        // CubeDeformation.NONE adds no growth to any cube; the adult and baby layers come from
        // separate builder methods.
        event.registerLayerDefinition(BOULDERING_ZOMBIE,  () -> BoulderingZombieModel.createBodyLayer(CubeDeformation.NONE));
        event.registerLayerDefinition(BOULDERING_ZOMBIE_BABY,  () -> BoulderingZombieModel.createBabyBodyLayer(CubeDeformation.NONE));
        event.registerLayerDefinition(VILER_WITCH, VilerWitchModel::createBodyLayer);
        // All three parasite keys are filled by the same createBodyLayer method.
        event.registerLayerDefinition(PARASITE, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(PARASITE_inner, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(PARASITE_outer, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(CREATOR, CreatorModel::createBodyLayer);
        event.registerLayerDefinition(FIRE_CHARGE, FireChargeModel::createBodyLayer);
        event.registerLayerDefinition(COPPER_SPIKE, CopperSpikeModel::createBodyLayer);
        // Each titanium golem location has its own factory method on TitaniumGolemModel, so the
        // four layers can hold different geometry.
        event.registerLayerDefinition(TITANIUM_GOLEM, TitaniumGolemModel::createBodyLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_CHEER, TitaniumGolemModel::createCheerLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_HUG, TitaniumGolemModel::createHugLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_WALK, TitaniumGolemModel::createWalkLayer);
    }
}
