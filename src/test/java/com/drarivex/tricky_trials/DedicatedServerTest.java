/*
 * Loads the mod again as a dedicated server instead of through TestWorld. It checks that
 * dispensers still fire earth and water charges there, so the dispenser behaviour cannot depend on
 * client-only setup. Each charge starts from a stack of two, and one dispense should leave one
 * item and add a hurting projectile as the newest entity in the level.
 */
package com.drarivex.tricky_trials;

import com.drarivex.tricky_trials.core.TTItemRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.LoaderExample;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.Supplier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/** Job 7 on a dedicated server, where client setup never runs (its own JVM, see the pom). */
class DedicatedServerTest {
    @Test
    void dispensersFireEarthAndWaterChargesOnADedicatedServer() {
        // The level is built on this load's own server, so nothing from the client-side boot in
        // TestWorld is reused.
        LoaderExample.LoadedMod mod = LoaderExample.load(TrickyTrialsMod.class.getName(), Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel(mod.server);
        BlockState dispenser = new DispenserBlock(BlockBehaviour.Properties.of()).defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
        for (Supplier<Item> item : List.of(TTItemRegistry.EARTH_CHARGE, TTItemRegistry.WATER_CHARGE)) {
            ItemStack stack = new ItemStack(item.get(), 2);
            DispenserBlock.DISPENSER_REGISTRY.get(item.get()).dispense(new BlockSource(level, BlockPos.ZERO, dispenser), stack);
            // One dispense takes exactly one charge, leaving 1 of the 2.
            assertEquals(1, stack.getCount());
            List<Entity> entities = level.getAllEntities();
            assertInstanceOf(AbstractHurtingProjectile.class, entities.get(entities.size() - 1));
        }
    }
}
