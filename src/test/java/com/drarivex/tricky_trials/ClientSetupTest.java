/*
 * Checks what client setup and the client registration events give the player, using the mod
 * booted through TestWorld: the screen built for the heavy anvil menu, the combo_count item model
 * property, the decorated pot sheet materials for the two mod sherd patterns, and how dispensers
 * fire earth and water charges. The @BeforeAll boot runs before any test, so each test can look up
 * registrations directly. Worlds and players are made fresh inside each test that needs them.
 */
package com.drarivex.tricky_trials;

import com.drarivex.tricky_trials.common.items.components.ComboWeapon;
import com.drarivex.tricky_trials.common.menus.HeavyAnvilMenu;
import com.drarivex.tricky_trials.common.menus.screen.HeavyAnvilScreen;
import com.drarivex.tricky_trials.core.TTItemRegistry;
import com.drarivex.tricky_trials.core.TTMenuRegistry;
import com.drarivex.tricky_trials.utils.TTDecoratedPotPatterns;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.hurtingprojectile.AbstractHurtingProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** What the client setup and the client registration events give the player. */
class ClientSetupTest {
    @BeforeAll
    static void boot() {
        // Booting up front means the screen map, the range-select property map and the dispenser
        // registry all hold the mod's entries before any test reads them.
        TestWorld.mod();
    }

    @Test
    @SuppressWarnings("unchecked")
    void heavyAnvilMenuOpensTheHeavyAnvilScreen() {
        ServerPlayer player = TestWorld.player(TestWorld.level());
        HeavyAnvilMenu menu = new HeavyAnvilMenu(1, player.getInventory());
        // The screen map is keyed by menu type and holds constructors for any menu, so the lookup
        // for the heavy anvil type has to be cast, which is why the method suppresses unchecked
        // warnings.
        var constructor = (MenuScreens.ScreenConstructor<HeavyAnvilMenu, ?>) TestWorld.mod().menuScreens.getScreens().get(TTMenuRegistry.HEAVY_ANVIL.get());
        var screen = constructor.create(menu, player.getInventory(), Component.literal("Heavy Anvil"));

        HeavyAnvilScreen anvil = assertInstanceOf(HeavyAnvilScreen.class, screen);
        assertSame(menu, anvil.getMenu());
        // The expected background origin follows from centring a 176 by 166 image in this 400 by
        // 300 screen: (400 - 176) / 2 = 112 and (300 - 166) / 2 = 67.
        anvil.init(400, 300);
        GuiGraphics graphics = new GuiGraphics();
        anvil.render(graphics, 0, 0, 0.0F);
        // The first blit recorded is the background, and it draws the vanilla anvil texture rather
        // than a texture of the mod's own.
        GuiGraphics.Blit background = graphics.blits.get(0);
        assertEquals(Identifier.withDefaultNamespace("textures/gui/container/anvil.png"), background.texture());
        assertEquals(List.of(112, 67, 176, 166), List.of(background.x(), background.y(), background.width(), background.height()));
    }

    @Test
    void comboCountPropertyReadsTheDaggersCombo() throws Exception {
        var codec = TestWorld.mod().rangeSelectProperties.getProperties().get(Identifier.fromNamespaceAndPath("tricky_trials", "combo_count"));
        // Reading the codec from an empty JSON object shows that the property needs no fields in
        // the item model file.
        RangeSelectItemModelProperty property = codec.readFields(new JsonObject(), JsonOps.INSTANCE);
        ItemStack dagger = new ItemStack(TTItemRegistry.HEAVY_DAGGER_SPEED.get());
        // Before this test sets a combo the dagger reads 1.0. After ComboWeapon(7, 40) is set it
        // reads 7.0, so the property returns the first ComboWeapon value as a float.
        assertEquals(1.0F, property.get(dagger, null, null, 0));
        dagger.set(TTItemRegistry.COMBO_WEAPON.get(), new ComboWeapon(7, 40));
        assertEquals(7.0F, property.get(dagger, null, null, 0));
    }

    @Test
    void potSheetsHoldTheNoteAndBarsPatterns() {
        // Both patterns map to materials on the decorated pot sheet in the tricky_trials
        // namespace, so their textures must live under entity/decorated_pot with these exact
        // names.
        assertEquals(new Material(Sheets.DECORATED_POT_SHEET, Identifier.fromNamespaceAndPath("tricky_trials", "entity/decorated_pot/note_pottery_pattern")),
                Sheets.DECORATED_POT_MATERIALS.get(TTDecoratedPotPatterns.NOTE));
        assertEquals(new Material(Sheets.DECORATED_POT_SHEET, Identifier.fromNamespaceAndPath("tricky_trials", "entity/decorated_pot/bars_pottery_pattern")),
                Sheets.DECORATED_POT_MATERIALS.get(TTDecoratedPotPatterns.BARS));
    }

    @Test
    void dispensersFireEarthAndWaterChargesAlongTheirFacing() {
        // The dispenser state faces east and is never placed in the level; BlockSource pairs it
        // with BlockPos.ZERO. The expected spawn point is therefore the block centre (0.5, 0.5,
        // 0.5) moved one block along +x, which gives (1.5, 0.5, 0.5).
        BlockState dispenser = new DispenserBlock(BlockBehaviour.Properties.of()).defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
        for (Supplier<Item> item : List.of(TTItemRegistry.EARTH_CHARGE, TTItemRegistry.WATER_CHARGE)) {
            // Each item gets a new level with its random seeded to 7, so the forty spread
            // directions are the same on every run.
            ServerLevel level = TestWorld.level();
            level.random.setSeed(7L);
            ItemStack stack = new ItemStack(item.get(), 64);
            double widest = 0.0;
            // Forty shots from a stack of 64 should leave the 24 checked below, which means every
            // dispense takes exactly one charge.
            for (int i = 0; i < 40; i++) {
                DispenserBlock.DISPENSER_REGISTRY.get(item.get()).dispense(new BlockSource(level, BlockPos.ZERO, dispenser), stack);
                List<Entity> entities = level.getAllEntities();
                // The charge fired by this shot is taken to be the newest entity in the level.
                AbstractHurtingProjectile charge = (AbstractHurtingProjectile) entities.get(entities.size() - 1);
                // One block out of the dispenser's centre, flying at the charge's own speed: the
                // dispenser's shot adds nothing.
                assertEquals(new Vec3(1.5, 0.5, 0.5), charge.position());
                Vec3 motion = charge.getDeltaMovement();
                // The length of the motion vector has to equal accelerationPower to within 1e-9.
                assertEquals(charge.accelerationPower, motion.length(), 1.0E-9);
                // Each axis is 0.11485 at most off its step, so sideways / forward stays under
                // 0.11485 / (1 - 0.11485).
                double side = Math.max(Math.abs(motion.y), Math.abs(motion.z)) / motion.x;
                assertTrue(side <= 0.11485 / (1.0 - 0.11485), "spread " + side);
                widest = Math.max(widest, side);
            }
            assertEquals(24, stack.getCount());
            // Requiring the widest spread to exceed 0.05 catches the case where the charges always
            // fly dead straight, so the random spread must really be applied.
            assertTrue(widest > 0.05, "no spread: " + widest);
        }
    }
}
