/*
 * Makes the client register a renderer for each of the mod's entity types and the vanilla small
 * fireball, and a mesh for each model layer location declared here. The class is subscribed on the
 * client only for the "tricky_trials" mod, so both handlers run during client startup. Renderers
 * are tied to entity types in registerEntityRenders. Layer meshes are tied to the
 * ModelLayerLocation keys in registerLayerDefinition. A key that gets no definition in
 * registerLayerDefinition has no mesh to bake.
 */
package com.drarivex.tricky_trials.utils;

import com.drarivex.tricky_trials.common.entity.model.BlitzeModel;
import com.drarivex.tricky_trials.common.entity.model.BoulderingZombieModel;
import com.drarivex.tricky_trials.common.entity.model.BubzeModel;
import com.drarivex.tricky_trials.common.entity.model.CopperSpikeModel;
import com.drarivex.tricky_trials.common.entity.model.EarthChargeModel;
import com.drarivex.tricky_trials.common.entity.model.FireChargeModel;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBossModel;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBulletModel;
import com.drarivex.tricky_trials.common.entity.model.LobberZombieModel;
import com.drarivex.tricky_trials.common.entity.model.ParasiteModel;
import com.drarivex.tricky_trials.common.entity.model.VilerWitchModel;
import com.drarivex.tricky_trials.common.entity.model.WaterChargeModel;
import com.drarivex.tricky_trials.common.entity.renderer.BlitzeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.BoulderingZombieRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.BubzeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.CopperSpikeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.EarthChargeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.FireChargeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.HeavyCoreBossRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.HeavyCoreBulletRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.LobberRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.ParasiteRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.ThrownFireChargeRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.VilerWitchRenderer;
import com.drarivex.tricky_trials.common.entity.renderer.WaterChargeRenderer;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemModel;
import com.drarivex.tricky_trials.common.entity.titanium_golem.TitaniumGolemRenderer;
import com.drarivex.tricky_trials.core.TTEntityRegistry;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "tricky_trials", value = Dist.CLIENT)
public class ClientEntityRegistry {
    /**
     * Each location pairs a resource id with a layer name, and both parts together make the key.
     * So PARASITE_inner and PARASITE_outer share the "parasite" id but are still distinct keys. In
     * the same way, BUBZE_EMPTY and BUBZE_ALGEA share the layer name "bubze" but have different
     * ids.
     */
    public static ModelLayerLocation WATER_CHARGE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "water_charge"), "water_charge");
    public static ModelLayerLocation HEAVY_CORE_BOSS = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core_boss"), "heavy_core_boss");
    public static ModelLayerLocation BUBZE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bubze"), "bubze");
    public static ModelLayerLocation BUBZE_EMPTY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bubze_empty"), "bubze");
    public static ModelLayerLocation BUBZE_ALGEA = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bubze_algea"), "bubze");
    public static ModelLayerLocation HEAVY_CORE_BULLET = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "heavy_core_bullet"), "heavy_core_bullet");
    public static ModelLayerLocation BLITZE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "blitze"), "blitze");
    public static ModelLayerLocation EARTH_CHARGE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "earth_charge"), "earth_charge");
    public static ModelLayerLocation BOULDERING_ZOMBIE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie"), "bouldering_zombie");
    /**
     * The baby key reuses the adult layer name under its own id, so the adult and baby meshes are
     * registered separately.
     */
    public static ModelLayerLocation BOULDERING_ZOMBIE_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie_baby"), "bouldering_zombie");
    public static ModelLayerLocation VILER_WITCH = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "viler_witch"), "viler_witch");
    /**
     * PARASITE uses the layer name "viler_witch" under the "parasite" id, so it does not collide
     * with the VILER_WITCH key, whose id differs.
     */
    public static ModelLayerLocation PARASITE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "parasite"), "viler_witch");
    public static ModelLayerLocation PARASITE_inner = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "parasite"), "inner");
    public static ModelLayerLocation PARASITE_outer = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "parasite"), "outer");
    public static ModelLayerLocation LOBBER_ZOMBIE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "lobber_zombie"), "lobber_zombie");
    public static ModelLayerLocation LOBBER_ZOMBIE_BABY = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "lobber_zombie_baby"), "lobber_zombie");
    /**
     * These deformations grow every cube of a mesh outward by the given amount on each side: 1.0
     * for the outer shell and 0.8 for the inner one.
     */
    public static final CubeDeformation OUTER_ARMOR_DEFORMATION = new CubeDeformation(1.0f);
    public static final CubeDeformation INNER_ARMOR_DEFORMATION = new CubeDeformation(0.8f);
    public static ModelLayerLocation FIRE_CHARGE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "fire_charge"), "fire_charge");
    public static ModelLayerLocation BOULDERING_ZOMBIE_INNER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie"), "inner");
    public static ModelLayerLocation BOULDERING_ZOMBIE_OUTER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "bouldering_zombie"), "outer");
    public static ModelLayerLocation GRUNT = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "grunt"), "grunt");
    public static ModelLayerLocation COPPER_SPIKE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "copper_spike"), "copper_spike");
    public static ModelLayerLocation COPPER_GOLEM = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials", "copper_golem"), "copper_golem");
    /**
     * The four titanium golem keys each get a different layer factory below, one per pose.
     */
    public static ModelLayerLocation TITANIUM_GOLEM = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem"), "titanium_golem");
    public static ModelLayerLocation TITANIUM_GOLEM_HUG = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem_hug"), "titanium_golem_hug");
    public static ModelLayerLocation TITANIUM_GOLEM_WALK = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem_walk"), "titanium_golem_walk");
    public static ModelLayerLocation TITANIUM_GOLEM_CHEER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("tricky_trials",  "titanium_golem_cheer"), "titanium_golem_cheer");

    /**
     * Maps each entity type to a renderer factory that is called with the render context when
     * renderers are built.
     */
    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event) {
        // Here the vanilla small fireball type is drawn with the mod's ThrownFireChargeRenderer.
        event.registerEntityRenderer(EntityType.SMALL_FIREBALL, ThrownFireChargeRenderer::new);
        // The mod's types are read through get(), so their registration must be complete before
        // this event fires.
        event.registerEntityRenderer(TTEntityRegistry.WATER_CHARGE.get(), WaterChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.HEAVY_CORE_BOSS.get(), HeavyCoreBossRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BLITZE.get(), BlitzeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BUBZE.get(), BubzeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.EARTH_CHARGE.get(), EarthChargeRenderer::new);
        // The Bubze and Blitze charge types have their own entity types but reuse the plain water
        // and earth charge renderers.
        event.registerEntityRenderer(TTEntityRegistry.BUBZE_WATER_CHARGE.get(), WaterChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BLITZE_EARTH_CHARGE.get(), EarthChargeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.HEAVY_CORE.get(), HeavyCoreBulletRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.BOULDERING_ZOMBIE.get(), BoulderingZombieRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.VILER_WITCH.get(), VilerWitchRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.PARASITE.get(), ParasiteRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.LOBBER_ZOMBIE.get(), LobberRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.FIRE_CHARGE.get(), FireChargeRenderer::new);
        // The rotten projectile uses the vanilla thrown item renderer, which draws the projectile
        // as its item sprite rather than as a custom model.
        event.registerEntityRenderer(TTEntityRegistry.ROTTEN_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.COPPER_SPIKE.get(), CopperSpikeRenderer::new);
        event.registerEntityRenderer(TTEntityRegistry.TITANIUM_GOLEM.get(), TitaniumGolemRenderer::new);

    }

    /**
     * Supplies the mesh for each layer key. Each supplier is called when model layers are baked,
     * not at registration, which is why lambdas are used where arguments are needed.
     */
    @SubscribeEvent
    public static void registerLayerDefinition(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(WATER_CHARGE, WaterChargeModel::createBodyLayer);
        event.registerLayerDefinition(HEAVY_CORE_BOSS, HeavyCoreBossModel::createBodyLayer);
        event.registerLayerDefinition(BLITZE, BlitzeModel::createBodyLayer);
        // Two Bubze layers come from the same builder and differ only in the float passed in: 0
        // for the plain layer and 0.2f for the algae layer.
        event.registerLayerDefinition(BUBZE, () -> BubzeModel.createBodyLayer(0));
        event.registerLayerDefinition(BUBZE_ALGEA, () -> BubzeModel.createBodyLayer(0.2f));
        event.registerLayerDefinition(EARTH_CHARGE, EarthChargeModel::createBodyLayer);
        event.registerLayerDefinition(HEAVY_CORE_BULLET, HeavyCoreBulletModel::createBodyLayer);
        // CubeDeformation.NONE builds the zombie body with no inflation.
        event.registerLayerDefinition(BOULDERING_ZOMBIE, () -> BoulderingZombieModel.createBodyLayer(CubeDeformation.NONE));
        // The baby mesh is the adult mesh passed through the vanilla humanoid baby transformer, so
        // any change to the adult builder also changes the baby.
        event.registerLayerDefinition(BOULDERING_ZOMBIE_BABY, () -> BoulderingZombieModel.createBodyLayer(CubeDeformation.NONE).apply(HumanoidModel.BABY_TRANSFORMER));
        event.registerLayerDefinition(VILER_WITCH, VilerWitchModel::createBodyLayer);
        event.registerLayerDefinition(PARASITE, ParasiteModel::createBodyLayer);
        // The inner and outer parasite keys are given the same body layer as PARASITE, so all
        // three parasite keys share one mesh definition.
        event.registerLayerDefinition(PARASITE_inner, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(PARASITE_outer, ParasiteModel::createBodyLayer);
        event.registerLayerDefinition(LOBBER_ZOMBIE, () -> LobberZombieModel.createBodyLayer(CubeDeformation.NONE));
        // Built the same way as the Bouldering Zombie baby: the adult Lobber mesh is passed
        // through the baby transformer.
        event.registerLayerDefinition(LOBBER_ZOMBIE_BABY, () -> LobberZombieModel.createBodyLayer(CubeDeformation.NONE).apply(HumanoidModel.BABY_TRANSFORMER));
        event.registerLayerDefinition(FIRE_CHARGE, FireChargeModel::createBodyLayer);
        event.registerLayerDefinition(COPPER_SPIKE, CopperSpikeModel::createBodyLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM, TitaniumGolemModel::createBodyLayer);
        // Each golem pose key gets its own factory, and the renderer can switch between them by
        // key.
        event.registerLayerDefinition(TITANIUM_GOLEM_CHEER, TitaniumGolemModel::createCheerLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_HUG, TitaniumGolemModel::createHugLayer);
        event.registerLayerDefinition(TITANIUM_GOLEM_WALK, TitaniumGolemModel::createWalkLayer);

    }


}
