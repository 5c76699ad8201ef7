/*
 * Checks what the titanium golem renderer draws, using a golem given a test variant whose normal
 * and heated textures come from the "golem" and "golem_heated" assets. Each test builds a render
 * state from the golem and submits it to a collector from TestClient. It then reads the model
 * render types, the antenna blocks and the held items that were submitted. It also reads the
 * potion colour and use animation copied into the state, and the texture chosen by the heated
 * flag.
 */
package com.drarivex.tricky_trials.common.entity.titanium_golem;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.variant.TitaniumGolemVariant;
import com.drarivex.tricky_trials.core.TTEntityRegistry;
import com.drarivex.tricky_trials.core.TTVariantRegistry;
import com.drarivex.tricky_trials.utils.TestClient;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.variant.SpawnPrioritySelectors;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;

import static com.drarivex.tricky_trials.utils.TestClient.asset;
import static com.drarivex.tricky_trials.utils.TestClient.texture;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TitaniumGolemRendererTest {
    /**
     * TestWorld.mod() runs before create so the mod's entity and variant registries are ready. The
     * variant's two textures are the ones the tests later expect for a cool and a heated golem.
     */
    private static TitaniumGolemEntity golem() {
        TestWorld.mod();
        TitaniumGolemEntity golem = TTEntityRegistry.TITANIUM_GOLEM.get().create(TestWorld.level(), EntitySpawnReason.LOAD);
        TestClient.setVariant(golem, TTVariantRegistry.TITANIUM_GOLEM_VARIANT_COM, new TitaniumGolemVariant(asset("golem"), asset("golem_heated"), SpawnPrioritySelectors.EMPTY));
        return golem;
    }

    @Test
    void golemDrawsVariantEyesAntennaBlockHeldPotionAndUseAnimation() {
        TitaniumGolemEntity golem = golem();
        golem.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.TUFF));
        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), Optional.of(0x123456), List.of()));
        golem.setItemSlot(EquipmentSlot.MAINHAND, potion);
        // Starting the use animation on the entity is what the state is expected to copy into its
        // own use_item.
        golem.use_item.start(0);
        TitaniumGolemRenderer renderer = TestClient.renderer(TTEntityRegistry.TITANIUM_GOLEM.get());
        TitaniumGolemRenderState state = renderer.createRenderState(golem, 0.0F);
        // The collector records every model, block and item the renderer submits, in order, so the
        // lists below can be compared exactly.
        SubmitNodeCollector collector = TestClient.submit(renderer, state);

        assertEquals(texture("golem"), renderer.getTextureLocation(state));
        // Exactly two models are expected, in this order: the body with the variant texture, then
        // a separate eyes layer with a fixed texture.
        assertEquals(List.of(RenderTypes.entityCutoutNoCull(texture("golem")),
                        RenderTypes.eyes(Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/titanium_golem/titanium_golem_eyes.png"))),
                collector.models.stream().map(SubmitNodeCollector.SubmittedModel::renderType).toList());
        // The tuff in the saddle slot appears as one submitted block in its default state, not as
        // an item.
        assertEquals(1, collector.blocks.size());
        assertEquals(Blocks.TUFF.defaultBlockState(), collector.blocks.get(0).blockState());
        assertEquals(1, collector.items.size());
        assertTrue(collector.items.get(0).itemStack().is(Items.POTION));
        // The state takes the potion's custom colour 0x123456 from the held stack's
        // POTION_CONTENTS.
        assertEquals(0x123456, state.potionColour);
        assertTrue(state.use_item.isStarted());

        // A render state is a snapshot, so a new one is built after heating to see the heated
        // texture.
        golem.setIsHeated(true);
        assertEquals(texture("golem_heated"), renderer.getTextureLocation(renderer.createRenderState(golem, 0.0F)));
    }

    @Test
    void onlyABlockItemSitsOnTheAntennaAndAnUncolouredHandGivesTheDefaultColour() {
        TitaniumGolemEntity golem = golem();
        TitaniumGolemRenderer renderer = TestClient.renderer(TTEntityRegistry.TITANIUM_GOLEM.get());
        TitaniumGolemRenderState bare = renderer.createRenderState(golem, 0.0F);
        assertTrue(TestClient.submit(renderer, bare).blocks.isEmpty());
        // With nothing in hand, potionColour falls back to 6645874.
        assertEquals(6645874, bare.potionColour);

        // Brick is not a block item, so nothing appears on the antenna. A potion without custom
        // colour still gives the fallback value.
        golem.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(Items.BRICK));
        golem.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.POTION));
        TitaniumGolemRenderState state = renderer.createRenderState(golem, 0.0F);
        assertTrue(TestClient.submit(renderer, state).blocks.isEmpty());
        assertEquals(6645874, state.potionColour);
        // use_item.start was never called on this golem, so the copied animation is not started.
        assertFalse(state.use_item.isStarted());
    }
}
