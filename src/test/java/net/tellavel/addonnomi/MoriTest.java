/*
 * Tests the Mori fruit: each scenario gives a fresh Game player MORI_MORI_NO_MI through Game.eat
 * and uses one ability. It then checks scale, skin overlays, effects, health, flight flags,
 * spawned leaves, crop growth and a passive that depends on world and sky. Game.load runs once for
 * the class, and overlays are read through each ability's SkinOverlayComponent.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.abilities.fruits.mori.*;
import net.tellavel.addonnomi.entities.projectiles.fruits.mori.SharpLeafRushProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;

import virtuoel.pehkui.api.ScaleTypes;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class MoriTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game mori() {
        return new Game().eat(AddonAbilities.MORI_MORI_NO_MI);
    }

    /**
     * get() throws NoSuchElementException if the ability has no SkinOverlayComponent, so this
     * helper only suits abilities that carry one.
     */
    private static boolean overlay(Ability ability) {
        return ability.getComponent(SkinOverlayComponent.class).get().isShown();
    }

    @Test
    public void forestAbilitiesWork() {
        Game g = mori();
        // func_241114_a_(14000) is the call the photosynthesis test uses to stop that passive,
        // which keeps its effect out of the health sum below.
        g.world.func_241114_a_(14000);
        Ability druid = (Ability) g.use(DruidPointAbility.INSTANCE);
        g.tick(1);
        // One tick in, Druid Point has scaled the player 2.5 in base and 2 in reach, shown its
        // overlay and applied four effects.
        assertEquals(2.5f, ScaleTypes.BASE.getScaleData(g.player).getScale());
        assertEquals(2f, ScaleTypes.REACH.getScaleData(g.player).getScale());
        assertTrue(overlay(druid));
        assertEffect(g.player, Effects.field_76420_g, 2, -1);
        assertEffect(g.player, Effects.field_76429_m, 1, -1);
        assertEffect(g.player, Effects.field_76421_d, 3, -1);
        assertEffect(g.player, Effects.field_76419_f, 1, -1);
        g.player.func_70015_d(5);
        g.tick(10);
        // the fire's 1 (less resistance's 40%), 0.2 a tick from Druid Point, 0.1 a tick from Flammable
        assertEquals(20 - 0.6f - 2f - 1f, g.player.func_110143_aJ(), 0.01);
        g.tick(400);
        // 410 ticks in, both scales are back to 1, the overlay is hidden and the cooldown has
        // begun.
        assertEquals(1f, ScaleTypes.BASE.getScaleData(g.player).getScale());
        assertEquals(1f, ScaleTypes.REACH.getScaleData(g.player).getScale());
        assertFalse(overlay(druid));
        assertTrue(druid.getCooldownComponent().isOnCooldown());

        g = mori();
        g.use(NaturesBlessingAbility.INSTANCE);
        // Nature's Blessing hits without any tick: 20 damage, plus bleeding at amplifier 4 and
        // paralysis at 0, both for 50 ticks.
        assertEquals(180, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.BLEEDING.get(), 4, 50);
        assertEffect(g.target, ModEffects.PARALYSIS.get(), 0, 50);

        g = mori();
        g.use(FlowerHoverAbility.INSTANCE);
        g.tick(1);
        // Hover sets both flags after one tick and clears them within 600 more.
        assertTrue(g.player.field_71075_bZ.field_75101_c && g.player.field_71075_bZ.field_75100_b);
        assertEffect(g.player, Effects.field_204839_B, 0, 9);
        g.tick(600);
        assertFalse(g.player.field_71075_bZ.field_75101_c || g.player.field_71075_bZ.field_75100_b);

        g = mori();
        g.use(PollenSeasonAbility.INSTANCE);
        assertEffect(g.player, Effects.field_76428_l, 2, 60);
        g.tick(10);
        // Pollen Season gives the user an effect at amplifier 2 for 60 ticks and takes 3 from the
        // target over 10 ticks, leaving the player as func_70643_av.
        assertEquals(197, g.target.func_110143_aJ(), 0.01);
        assertSame(g.player, g.target.func_70643_av());

        g = mori();
        // With field_70125_A set to 45 before firing, 30 ticks later all 25 leaves have spawned,
        // and the target is hurt and bleeding.
        g.player.field_70125_A = 45;
        g.use(SharpLeafRushAbility.INSTANCE);
        g.tick(30);
        assertEquals(25, g.world.addedEntities.stream().filter(SharpLeafRushProjectile.class::isInstance).count());
        assertTrue(g.target.func_110143_aJ() < 200);
        assertEffect(g.target, ModEffects.BLEEDING.get(), 0, -1);

        g = mori();
        Ability cutter = (Ability) g.use(LeafCutterAbility.INSTANCE);
        assertTrue(overlay(cutter));
        // Leaf Cutter's overlay lasts only until the first hit, which deals 6 damage and bleeding
        // at amplifier 1 for 60 ticks.
        g.player.attack(g.target);
        assertEquals(194, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.BLEEDING.get(), 1, 60);
        assertFalse(overlay(cutter));

        g = mori();
        ServerPlayerEntity foe = new ServerPlayerEntity(g.world, "Foe");
        g.world.func_217376_c(foe);
        // The foe's attack on the Mori user returns false and costs no health.
        assertFalse(foe.attack(g.player));
        assertEquals(20, g.player.func_110143_aJ(), 0.01);
    }

    @Test
    public void photosynthesisOnlyByDayInTheOverworldUnderOpenSky() {
        Game g = mori();
        g.tick(1);
        // In a fresh Game the passive gives the effect at amplifier 0 with 99 ticks left after one
        // tick; each later case removes one condition.
        assertEffect(g.player, Effects.field_76428_l, 0, 99);

        g = mori();
        g.world.func_241114_a_(14000);
        g.tick(1);
        assertFalse(g.player.func_70644_a(Effects.field_76428_l));

        g = mori();
        // A single block at (0, 60, 0) is enough to stop it.
        g.world.func_175656_a(new BlockPos(0, 60, 0), Blocks.field_150348_b.func_176223_P());
        g.tick(1);
        assertFalse(g.player.func_70644_a(Effects.field_76428_l));

        // The nether case builds its own ServerWorld from World.field_234919_h_ and its own
        // player, who eats the fruit by using the item, since no Game is involved.
        ServerWorld nether = new ServerWorld(World.field_234919_h_);
        ServerPlayerEntity player = new ServerPlayerEntity(nether, "Player");
        nether.func_217376_c(player);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(AddonAbilities.MORI_MORI_NO_MI));
        player.useItem(Hand.MAIN_HAND);
        nether.tick();
        assertFalse(player.func_70644_a(Effects.field_76428_l));
    }

    @Test
    public void naturesBlessingGrowsTheCropsInRangeOnly() {
        Game g = mori();
        BlockPos near = new BlockPos(10, 0, -10), far = new BlockPos(11, 0, 0);
        g.world.func_175656_a(near, Blocks.field_150464_aj.func_176223_P());
        g.world.func_175656_a(far, Blocks.field_150464_aj.func_176223_P());
        g.use(NaturesBlessingAbility.INSTANCE);
        // Nature's Blessing takes near to func_185527_x 7 and leaves far at 0; near sits 10 out on
        // both x and z, far 11 out on x alone.
        assertEquals(7, Blocks.field_150464_aj.func_185527_x(g.world.func_180495_p(near)));
        assertEquals(0, Blocks.field_150464_aj.func_185527_x(g.world.func_180495_p(far)));
    }
}
