/*
 * Tests the mod's entity renderers on the client side. Each test creates an entity with LOAD and,
 * where the mob has variants, sets one built from TestClient.asset names. It then builds a render
 * state from the TestClient renderer and submits it into a SubmitNodeCollector. The recorded
 * models are inspected for render type, tint, order and pose, along with any items. Variant
 * textures are checked through TestClient.texture, and fixed textures through tt paths in the
 * mod's namespace.
 */
package com.drarivex.tricky_trials.common.entity.renderer;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.entity.BlitzeEntity;
import com.drarivex.tricky_trials.common.entity.BoulderingZombieEntity;
import com.drarivex.tricky_trials.common.entity.BubzeEntity;
import com.drarivex.tricky_trials.common.entity.CopperSpikeEntity;
import com.drarivex.tricky_trials.common.entity.HeavyCoreBoss;
import com.drarivex.tricky_trials.common.entity.InfestedSkeletonEntity;
import com.drarivex.tricky_trials.common.entity.LobberZombieEntity;
import com.drarivex.tricky_trials.common.entity.VilerWitchEntity;
import com.drarivex.tricky_trials.common.entity.model.FireChargeModel;
import com.drarivex.tricky_trials.common.entity.model.HeavyCoreBulletModel;
import com.drarivex.tricky_trials.common.entity.model.WaterChargeModel;
import com.drarivex.tricky_trials.common.entity.renderer.state.BlitzeRenderState;
import com.drarivex.tricky_trials.common.entity.renderer.state.BubzeRenderState;
import com.drarivex.tricky_trials.common.entity.renderer.state.HeavyCoreBossRenderState;
import com.drarivex.tricky_trials.common.entity.renderer.state.VilerWitchRenderState;
import com.drarivex.tricky_trials.common.variant.BlitzeVariant;
import com.drarivex.tricky_trials.common.variant.BoulderingZombieVariant;
import com.drarivex.tricky_trials.common.variant.BristleVariant;
import com.drarivex.tricky_trials.common.variant.BubblzeVariant;
import com.drarivex.tricky_trials.common.variant.LobberVariant;
import com.drarivex.tricky_trials.common.variant.VilerWitchVariant;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.drarivex.tricky_trials.utils.TestClient;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import static com.drarivex.tricky_trials.utils.TestClient.asset;
import static com.drarivex.tricky_trials.utils.TestClient.texture;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RenderersTest {
    /**
     * The variants here are set directly on the entity, so their spawn selectors are never used.
     */
    private static final SpawnPrioritySelectors ANY = SpawnPrioritySelectors.EMPTY;

    @BeforeAll
    static void boot() {
        TestWorld.mod();
    }

    private static <T extends Entity> T create(EntityType<T> type) {
        // Entities are created with LOAD and never added to the level; the renderers only read
        // them.
        return type.create(TestWorld.level(), EntitySpawnReason.LOAD);
    }

    private static List<RenderType> renderTypes(SubmitNodeCollector collector) {
        // Render types are listed in submission order, which the tests compare as ordered lists.
        return collector.models.stream().map(SubmitNodeCollector.SubmittedModel::renderType).toList();
    }

    private static Identifier tt(String path) {
        return Identifier.fromNamespaceAndPath("tricky_trials", path);
    }

    @Test
    void blitzeDrawsItsVariantWithItsAnimations() {
        BlitzeEntity blitze = create(TTEntityRegistry.BLITZE.get());
        TestClient.setVariant(blitze, TTVariantRegistry.BLITZE_VARIANT_COM, new BlitzeVariant(asset("blitze"), ANY));
        // Three of the four animations are started and slide is left stopped, so the state must
        // copy each animation separately.
        blitze.shoot.start(0);
        blitze.idle.start(0);
        blitze.slideBack.start(0);
        BlitzeRenderer renderer = TestClient.renderer(TTEntityRegistry.BLITZE.get());
        BlitzeRenderState state = renderer.createRenderState(blitze, 0.0F);

        assertEquals(texture("blitze"), renderer.getTextureLocation(state));
        assertTrue(state.shoot.isStarted() && state.idle.isStarted() && state.slideBack.isStarted());
        assertFalse(state.slide.isStarted());
        assertEquals(0.5F, state.shadowRadius);
        // A single model is submitted, drawn with the variant texture.
        assertEquals(List.of(RenderTypes.entityCutoutNoCull(texture("blitze"))), renderTypes(TestClient.submit(renderer, state)));
    }

    @Test
    void zombiesUseTheirVariantTheModBabyLayerAndVanillaArmor() {
        BoulderingZombieEntity zombie = create(TTEntityRegistry.BOULDERING_ZOMBIE.get());
        TestClient.setVariant(zombie, TTVariantRegistry.BOULDERING_ZOMBIE_VARIANT_COM, new BoulderingZombieVariant(asset("boulderer"), ANY));
        // The titanium boots make the armor layer draw, which becomes the second submitted model.
        zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(TTItemRegistry.TITANIUM_BOOTS.get()));
        LobberZombieEntity lobber = create(TTEntityRegistry.LOBBER_ZOMBIE.get());
        TestClient.setVariant(lobber, TTVariantRegistry.LOBBER_VARIANT_COM, new LobberVariant(asset("lobber"), ANY));

        EntityRenderer<BoulderingZombieEntity, ZombieRenderState> zombieRenderer = TestClient.renderer(TTEntityRegistry.BOULDERING_ZOMBIE.get());
        ZombieRenderState state = zombieRenderer.createRenderState(zombie, 0.0F);
        SubmitNodeCollector adult = TestClient.submit(zombieRenderer, state);
        assertEquals(RenderTypes.entityCutoutNoCull(texture("boulderer")), adult.models.get(0).renderType());
        assertEquals(RenderTypes.armorCutoutNoCull(tt("textures/entity/equipment/humanoid/titanium.png")), adult.models.get(1).renderType());
        // The same state is submitted again as a baby, and the root scale shows the mod's baby
        // layer: 1.0 for the adult and 0.5 for the baby.
        state.isBaby = true;
        SubmitNodeCollector baby = TestClient.submit(zombieRenderer, state);
        assertEquals(1.0F, adult.models.get(0).model().root().xScale);
        assertEquals(0.5F, baby.models.get(0).model().root().xScale);

        LobberRenderer lobberRenderer = TestClient.renderer(TTEntityRegistry.LOBBER_ZOMBIE.get());
        assertEquals(texture("lobber"), lobberRenderer.getTextureLocation(lobberRenderer.createRenderState(lobber, 0.0F)));
    }

    @Test
    void bristleDrawsVariantBodyAndUnlitVariantEyesOnTop() {
        InfestedSkeletonEntity bristle = create(TTEntityRegistry.PARASITE.get());
        TestClient.setVariant(bristle, TTVariantRegistry.BRISTLE_VARIANT_COM,
                new BristleVariant(asset("bristle"), asset("bristle_eyes"), ParticleTypes.ITEM_COBWEB, MobEffects.WEAVING, ANY));
        ParasiteRenderer renderer = TestClient.renderer(TTEntityRegistry.PARASITE.get());
        SubmitNodeCollector collector = TestClient.submit(renderer, renderer.createRenderState(bristle, 0.0F));

        // The eyes layer uses the variant's eye texture with the eyes render type.
        assertEquals(List.of(RenderTypes.entityCutoutNoCull(texture("bristle")), RenderTypes.eyes(texture("bristle_eyes"))), renderTypes(collector));
        // Order 1 puts the eyes after the body, which has order 0.
        assertEquals(1, collector.models.get(1).order());
    }

    @Test
    void bubblzeLayersTakeVariantTexturesAndTints() {
        BubzeEntity bubblze = create(TTEntityRegistry.BUBZE.get());
        // The final true turns on the tints checked below.
        TestClient.setVariant(bubblze, TTVariantRegistry.BUBBLZE_VARIANT_COM, new BubblzeVariant(asset("body"), asset("bubbles"), asset("algae"), asset("eyes"), asset("overlay"), ANY, true));
        BubzeRenderer renderer = TestClient.renderer(TTEntityRegistry.BUBZE.get());
        BubzeRenderState state = renderer.createRenderState(bubblze, 0.0F);
        SubmitNodeCollector collector = TestClient.submit(renderer, state);

        assertEquals(texture("overlay"), renderer.getTextureLocation(state));
        // The layers are submitted as overlay, body, algae, bubbles and then eyes. The eyes use a
        // fixed texture rather than the variant's "eyes" asset.
        assertEquals(List.of(RenderTypes.entityCutoutNoCull(texture("overlay")), RenderTypes.entityCutoutNoCull(texture("body")),
                RenderTypes.entityCutoutNoCull(texture("algae")), RenderTypes.entityCutoutNoCull(texture("bubbles")),
                RenderTypes.eyes(tt("textures/entity/bubblze/bubblze_eyes.png"))), renderTypes(collector));
        List<Integer> tints = collector.models.stream().map(SubmitNodeCollector.SubmittedModel::tintColor).toList();
        // -1 means untinted. The body and bubbles take getColor and the algae take getAlgeaColor.
        assertEquals(List.of(-1, bubblze.getColor(), bubblze.getAlgeaColor(), bubblze.getColor(), -1), tints);
        // The algae model is the body mesh grown by 0.2 on each side.
        assertEquals(8.4F, width(collector.models.get(2)), 1.0E-4F);
        assertEquals(8.0F, width(collector.models.get(1)), 1.0E-4F);
    }

    private static float width(SubmitNodeCollector.SubmittedModel submitted) {
        // Measures the first cube of the model's "body" part along x.
        var cube = submitted.model().root().getChild("body").getCubes().get(0);
        return cube.maxX - cube.minX;
    }

    @Test
    void bubblzeWithoutTintsIsUntintedAndInvisibleDrawsOnlyItsEyes() {
        BubzeEntity bubblze = create(TTEntityRegistry.BUBZE.get());
        // The final false turns the tints off, so all five layers come out at -1.
        TestClient.setVariant(bubblze, TTVariantRegistry.BUBBLZE_VARIANT_COM, new BubblzeVariant(asset("body"), asset("bubbles"), asset("algae"), asset("eyes"), asset("overlay"), ANY, false));
        BubzeRenderer renderer = TestClient.renderer(TTEntityRegistry.BUBZE.get());
        SubmitNodeCollector plain = TestClient.submit(renderer, renderer.createRenderState(bubblze, 0.0F));
        assertEquals(List.of(-1, -1, -1, -1, -1), plain.models.stream().map(SubmitNodeCollector.SubmittedModel::tintColor).toList());

        // Once invisible, only the eyes layer is drawn.
        bubblze.setInvisible(true);
        SubmitNodeCollector hidden = TestClient.submit(renderer, renderer.createRenderState(bubblze, 0.0F));
        assertEquals(List.of(RenderTypes.eyes(tt("textures/entity/bubblze/bubblze_eyes.png"))), renderTypes(hidden));
    }

    @Test
    void trialKnightHasFixedTexturesGlowingEyesAndItsAnimations() {
        HeavyCoreBoss knight = create(TTEntityRegistry.HEAVY_CORE_BOSS.get());
        knight.summon.start(0);
        knight.slide.start(0);
        HeavyCoreBossRenderer renderer = TestClient.renderer(TTEntityRegistry.HEAVY_CORE_BOSS.get());
        HeavyCoreBossRenderState state = renderer.createRenderState(knight, 0.0F);

        assertTrue(state.summon.isStarted() && state.slide.isStarted());
        // Only summon and slide were started, so the other three animation states stay stopped.
        assertFalse(state.idle.isStarted() || state.shoot.isStarted() || state.attack.isStarted());
        assertEquals(0.9F, state.shadowRadius);
        SubmitNodeCollector collector = TestClient.submit(renderer, state);
        assertEquals(List.of(RenderTypes.entityCutoutNoCull(tt("textures/entity/heavy_core_boss.png")), RenderTypes.eyes(tt("textures/entity/heavy_core_boss_eyes.png"))), renderTypes(collector));
        assertEquals(1, collector.models.get(1).order());
    }

    @Test
    void vilerWitchDrawsVariantHeldItemAndIsScaledDown() {
        VilerWitchEntity witch = create(TTEntityRegistry.VILER_WITCH.get());
        TestClient.setVariant(witch, TTVariantRegistry.VILER_WITCH_VARIANT_COM, new VilerWitchVariant(asset("witch"), ANY));
        witch.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.POTION));
        VilerWitchRenderer renderer = TestClient.renderer(TTEntityRegistry.VILER_WITCH.get());
        VilerWitchRenderState state = renderer.createRenderState(witch, 0.0F);
        SubmitNodeCollector collector = TestClient.submit(renderer, state);

        assertEquals(texture("witch"), renderer.getTextureLocation(state));
        assertEquals(RenderTypes.entityCutoutNoCull(texture("witch")), collector.models.get(0).renderType());
        // The witch's model pose is scaled to 0.9375 on y.
        assertEquals(0.9375F, collector.models.get(0).pose().getScale(new Vector3f()).y, 1.0E-5F);
        // The potion in the main hand is submitted as a held item.
        assertEquals(1, collector.items.size());
        assertTrue(collector.items.get(0).itemStack().is(Items.POTION));
    }

    @Test
    void chargesScrollTheirTextureWithAge() {
        assertCharge(TTEntityRegistry.WATER_CHARGE.get(), "water_charge", WaterChargeModel.class);
        // A null model class skips the model-type check for the earth charge.
        assertCharge(TTEntityRegistry.EARTH_CHARGE.get(), "earth_charge", null);
        assertCharge(TTEntityRegistry.FIRE_CHARGE.get(), "fire_charge", FireChargeModel.class);
        // The vanilla small fireball is drawn with the fire_charge texture on the water charge
        // model.
        assertCharge(EntityType.SMALL_FIREBALL, "fire_charge", WaterChargeModel.class);
    }

    private static void assertCharge(EntityType<?> type, String texture, Class<?> model) {
        Entity charge = create(type);
        // Age 50 sets the texture scroll checked below.
        charge.tickCount = 50;
        EntityRenderer<Entity, EntityRenderState> renderer = TestClient.renderer(type);
        SubmitNodeCollector.SubmittedModel submitted = TestClient.submit(renderer, renderer.createRenderState(charge, 0.0F)).models.get(0);
        RenderType renderType = submitted.renderType();
        // Each charge uses the render type named breeze_wind with its own projectile texture.
        assertEquals("breeze_wind", renderType.name());
        assertEquals(tt("textures/entity/projectile/" + texture + ".png"), renderType.texture());
        // 50 ticks x 0.03 = 1.5, kept within one texture width.
        assertEquals(0.5F, renderType.uOffset(), 1.0E-4F);
        if (model != null) {
            assertInstanceOf(model, submitted.model());
        }
    }

    @Test
    void copperSpikeShowsOnlyOnceItSnapsAndTurnsWithItsYaw() {
        // The spike is made in a ClientLevel with a yaw of π/2 radians, delay 0 and no owner.
        CopperSpikeEntity spike = new CopperSpikeEntity(new ClientLevel(TestWorld.mod().server), 0.0, 0.0, 0.0, (float) (Math.PI / 2.0), 0, null);
        CopperSpikeRenderer renderer = TestClient.renderer(TTEntityRegistry.COPPER_SPIKE.get());
        // Before the snap event the renderer submits nothing.
        assertTrue(TestClient.submit(renderer, renderer.createRenderState(spike, 0.0F)).models.isEmpty());

        // The snap event reaches the client, which then plays the bite; 10 of its 20 ticks pass.
        spike.handleEntityEvent((byte) 4);
        for (int i = 0; i < 10; i++) {
            spike.tick();
        }
        var state = renderer.createRenderState(spike, 0.0F);
        // The yaw of π/2 radians reaches the state as 90 degrees.
        assertEquals(90.0F, state.yRot, 1.0E-4F);
        // Ten of the bite's twenty ticks give a progress of 10 / 20 = 0.5.
        assertEquals(0.5F, state.biteProgress, 1.0E-4F);
        SubmitNodeCollector.SubmittedModel submitted = TestClient.submit(renderer, state).models.get(0);
        assertEquals(RenderTypes.entityCutoutNoCull(tt("textures/entity/copper_spike.png")), submitted.renderType());
        // Facing 90 degrees the model is not turned, only flipped: its x axis points to -x.
        Vector3f x = submitted.pose().transformDirection(new Vector3f(1.0F, 0.0F, 0.0F));
        assertEquals(-1.0F, x.x, 1.0E-5F);
    }

    @Test
    void heavyCoreBulletIsDrawnWithItsModel() {
        EntityRenderer<Entity, EntityRenderState> renderer = TestClient.renderer(TTEntityRegistry.HEAVY_CORE.get());
        Entity bullet = create(TTEntityRegistry.HEAVY_CORE.get());
        // A freshly created bullet needs no setup before it is drawn; the first submitted model is
        // checked.
        SubmitNodeCollector.SubmittedModel submitted = TestClient.submit(renderer, renderer.createRenderState(bullet, 0.0F)).models.get(0);
        assertInstanceOf(HeavyCoreBulletModel.class, submitted.model());
        assertEquals(RenderTypes.entityCutoutNoCull(tt("textures/entity/heavy_core_bullet.png")), submitted.renderType());
    }
}
