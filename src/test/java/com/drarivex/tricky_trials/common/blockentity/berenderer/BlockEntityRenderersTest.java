/*
 * Checks the renderers that client setup registers for the vault, the trial podium and the
 * titanium golem statue by running each through one frame. renderer() builds a renderer from the
 * registered provider, and place() puts the block in a fresh level and returns its block entity.
 * draw() then extracts the render state and submits it into a SubmitNodeCollector, whose captured
 * items and models the tests inspect. The tests share POS and the booted mod, and each test makes
 * its own level.
 */
package com.drarivex.tricky_trials.common.blockentity.berenderer;

import com.drarivex.tricky_trials.TestWorld;
import com.drarivex.tricky_trials.common.blockentity.ModVaultBlockentity;
import com.drarivex.tricky_trials.common.blockentity.TitaniumGolemStatueBlockEntity;
import com.drarivex.tricky_trials.common.blockentity.TrialPodiumBlockEntity;
import com.drarivex.tricky_trials.common.blocks.TitaniumGolemStatueBlock;
import com.drarivex.tricky_trials.core.TTBlockEntityRegistry;
import com.drarivex.tricky_trials.core.TTBlockRegistry;
import com.drarivex.tricky_trials.utils.TestClient;
import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BlockEntityRenderersTest {
    /**
     * The statue bounds checked later run from this corner (2, 0, 3) to (3, 1.5, 4).
     */
    private static final BlockPos POS = new BlockPos(2, 0, 3);

    @BeforeAll
    static void boot() {
        TestWorld.mod();
    }

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity, S extends BlockEntityRenderState> BlockEntityRenderer<T, S> renderer(BlockEntityType<?> type) {
        // Providers are stored per block entity type with wildcard types, so the lookup has to be
        // cast to the caller's T and S.
        BlockEntityRendererProvider<T, S> provider = (BlockEntityRendererProvider<T, S>) BlockEntityRenderers.PROVIDERS.get(type);
        // The renderer is built with the models from TestClient and a new ItemModelResolver.
        return provider.create(new BlockEntityRendererProvider.Context(TestClient.models(), new ItemModelResolver()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends BlockEntity> T place(ServerLevel level, BlockState state) {
        // Flag 3 is passed when placing the block. The unchecked cast lets the caller choose T, so
        // asking for the wrong block entity type fails with a ClassCastException when the result
        // is assigned.
        level.setBlock(POS, state, 3);
        return (T) level.getBlockEntity(POS);
    }

    /** Extracts the block entity's state as a frame would and submits it. */
    private static <T extends BlockEntity, S extends BlockEntityRenderState> SubmitNodeCollector draw(BlockEntityRenderer<T, S> renderer, T blockEntity, float partialTick) {
        S state = renderer.createRenderState();
        // The state is extracted with the camera at Vec3.ZERO and null as the last argument.
        renderer.extractRenderState(blockEntity, state, partialTick, Vec3.ZERO, null);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // A new PoseStack is used for each draw, so the pose captured holds only the renderer's
        // own transforms.
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        return collector;
    }

    @Test
    void clientSetupRegistersTheThreeBlockEntityRenderers() {
        assertInstanceOf(ModVaultRenderer.class, renderer(TTBlockEntityRegistry.MOD_VAULT.get()));
        assertInstanceOf(TrialPodiumRenderer.class, renderer(TTBlockEntityRegistry.TRIAL_PODIUM.get()));
        assertInstanceOf(TitaniumGolemStatueRenderer.class, renderer(TTBlockEntityRegistry.TITANIUM_GOLEM.get()));
    }

    @Test
    void vaultDrawsItsDisplayItemSpinningOnceActive() {
        ServerLevel level = TestWorld.level();
        ModVaultBlockentity vault = place(level, TTBlockRegistry.MOD_VAULT.get().defaultBlockState());
        BlockEntityRenderer<ModVaultBlockentity, ?> renderer = renderer(TTBlockEntityRegistry.MOD_VAULT.get());
        // A freshly placed vault with no player nearby draws no item.
        assertTrue(draw(renderer, vault, 0.0F).items.isEmpty());

        // Adding a player and running 20 server ticks makes the vault active, as in ModVaultTest.
        TestWorld.player(level);
        for (int i = 0; i < 20; i++) {
            level.tick();
        }
        // Two client ticks turn it 10 degrees each; half way through the next frame it is at 15.
        ModVaultBlockentity.Client.tick(level, POS, vault.getBlockState(), vault.getClientData(), vault.getSharedData());
        ModVaultBlockentity.Client.tick(level, POS, vault.getBlockState(), vault.getClientData(), vault.getSharedData());
        // After the two ticks previousSpin is 10 and currentSpin is 20, so a partial tick of 0.5
        // gives 15 degrees.
        SubmitNodeCollector.SubmittedItem item = draw(renderer, vault, 0.5F).items.get(0);
        assertTrue(ItemStack.matches(vault.getSharedData().getDisplayItem(), item.itemStack()));
        assertEquals(ItemDisplayContext.GROUND, item.displayContext());
        // The item is centred in the block and raised 0.4.
        assertEquals(new Vector3f(0.5F, 0.4F, 0.5F), item.pose().getTranslation(new Vector3f()));
        assertEquals(15.0, yaw(item.pose()), 1.0E-3);
    }

    private static double yaw(Matrix4f pose) {
        // For a pure turn about Y by an angle θ, m00 is cos θ and m20 is sin θ, so atan2 gives θ
        // back; a uniform scale does not change it.
        return Math.toDegrees(Math.atan2(pose.m20(), pose.m00()));
    }

    @Test
    void podiumDrawsItsItemRaisedScaledAndTurningWithTheClock() {
        ServerLevel level = TestWorld.level();
        TrialPodiumBlockEntity podium = place(level, TTBlockRegistry.TRIAL_PODIUM.get().defaultBlockState());
        BlockEntityRenderer<TrialPodiumBlockEntity, ?> renderer = renderer(TTBlockEntityRegistry.TRIAL_PODIUM.get());
        // An empty podium submits no item.
        assertTrue(draw(renderer, podium, 0.0F).items.isEmpty());

        podium.setTheItem(new ItemStack(Items.HEAVY_CORE));
        // Reading the clock just before and just after the draw brackets the time the renderer
        // read.
        long before = System.currentTimeMillis();
        SubmitNodeCollector.SubmittedItem item = draw(renderer, podium, 0.0F).items.get(0);
        long after = System.currentTimeMillis();
        assertTrue(item.itemStack().is(Items.HEAVY_CORE));
        assertEquals(ItemDisplayContext.FIXED, item.displayContext());
        assertEquals(new Vector3f(0.5F, 1.2F, 0.5F), item.pose().getTranslation(new Vector3f()));
        // The item is drawn at 0.575 scale on the y axis.
        assertEquals(0.575F, item.pose().getScale(new Vector3f()).y, 1.0E-5F);
        // One degree per 50 ms of the clock while it was drawn, modulo a full turn.
        double turned = ((yaw(item.pose()) - before / 50.0) % 360.0 + 360.0) % 360.0;
        // Because of the modulo, a turn that lands just below a full circle is also accepted. For
        // example, with before at 1,000,000 ms, before / 50 is 20000 degrees, which is 200 after
        // the modulo; a yaw of 200.5 then gives 0.5, which must not exceed the time between the
        // two clock reads divided by 50.
        assertTrue(turned <= (after - before) / 50.0 + 1.0E-3 || turned >= 360.0 - 1.0E-3, "turned " + turned);
    }

    @Test
    void statueDrawsThePoseModelTurnedByFacingWithItsHeatTexture() {
        ServerLevel level = TestWorld.level();
        // Each call covers a different pose and facing; the second call uses the heated block to
        // check the heated texture.
        assertStatue(level, TTBlockRegistry.TITANIUM_GOLEM.get(), TitaniumGolemStatueBlock.Pose.STAR, Direction.EAST, 90.0F, "titanium_golem", (float) Math.PI);
        assertStatue(level, TTBlockRegistry.HEATED_TITANIUM_GOLEM.get(), TitaniumGolemStatueBlock.Pose.SITTING, Direction.NORTH, 0.0F, "titanium_golem_heated", (float) -Math.PI / 2.0F);
        assertStatue(level, TTBlockRegistry.TITANIUM_GOLEM.get(), TitaniumGolemStatueBlock.Pose.RUNNING, Direction.SOUTH, 180.0F, "titanium_golem", 0.8F);
        assertStatue(level, TTBlockRegistry.TITANIUM_GOLEM.get(), TitaniumGolemStatueBlock.Pose.STANDING, Direction.WEST, 270.0F, "titanium_golem", 0.0F);
    }

    /**
     * The statue faces away from FACING (yaw in degrees); the pose is told apart by the right arm
     * of the baked layer: up (cheer), forward (hug), swung (walk) or down (body).
     */
    private static void assertStatue(ServerLevel level, Block block, TitaniumGolemStatueBlock.Pose pose, Direction facing, float yaw, String texture, float rightArm) {
        BlockState state = block.defaultBlockState().setValue(TitaniumGolemStatueBlock.FACING, facing).setValue(TitaniumGolemStatueBlock.POSE, pose);
        TitaniumGolemStatueBlockEntity statue = place(level, state);
        // renderer() is generic, so its result is cast to the concrete statue renderer through a
        // wildcard type in order to reach getRenderBoundingBox.
        TitaniumGolemStatueRenderer renderer = (TitaniumGolemStatueRenderer) (BlockEntityRenderer<?, ?>) renderer(TTBlockEntityRegistry.TITANIUM_GOLEM.get());
        // Only the first model submitted is checked.
        SubmitNodeCollector.SubmittedModel model = draw(renderer, statue, 0.0F).models.get(0);

        // The texture name follows from the block, so the heated block draws titanium_golem_heated
        // with the cutout no-cull render type.
        assertEquals(RenderTypes.entityCutoutNoCull(Identifier.fromNamespaceAndPath("tricky_trials", "textures/entity/" + texture + ".png")), model.renderType());
        ModelPart root = model.model().root();
        assertEquals(rightArm, root.getChild("body").getChild("right_arm").xRot, 1.0E-5F);
        // yRot is in radians and is converted to degrees before it is compared with the expected
        // facing yaw.
        assertEquals(yaw, Math.toDegrees(root.yRot), 1.0E-3);
        AABB box = renderer.getRenderBoundingBox(statue);
        // The render bounds cover the one block at POS and reach 1.5 blocks up, taller than the
        // block.
        assertEquals(List.of(2.0, 0.0, 3.0, 3.0, 1.5, 4.0), List.of(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ));
    }
}
