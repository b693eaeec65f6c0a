/*
 * Tests the Toki fruit's abilities through the Game harness: the effects given to the user and to
 * enemies, a scale change that runs for a set time, moving the world's day time, and sparing fall
 * damage. The fall helper measures how much health one scripted landing costs, which shows when a
 * fall is spared. Each check starts from a fresh Game with the fruit eaten.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.tellavel.addonnomi.abilities.fruits.toki.*;
import net.tellavel.addonnomi.init.AddonAbilities;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;

public class TokiTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game toki() {
        return new Game().eat(AddonAbilities.TOKI_TOKI_NO_MI);
    }

    private static boolean onCooldown(Object ability) {
        // Accepts Object because g.use's result is kept untyped in these tests; a cast to Ability
        // is enough to read the cooldown.
        return ((Ability) ability).getCooldownComponent().isOnCooldown();
    }

    private static float fall(Game g) {
        // Sets field_70143_R to 10, calls land(), and returns the health lost: 7 with nothing
        // active, and 0 when an ability spares the fall.
        float health = g.player.func_110143_aJ();
        g.player.field_70143_R = 10;
        g.player.land();
        return health - g.player.func_110143_aJ();
    }

    @Test
    public void theTokiFruitBendsTime() {
        Game g = toki();
        g.use(AgeUpAbility.INSTANCE);
        // The attack comes after Age Up is used, so all four effects on the target come from the
        // next hit.
        g.player.attack(g.target);
        assertEquals(194, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, Effects.field_76421_d, 1, 60);
        assertEffect(g.target, Effects.field_76437_t, 2, 60);
        assertEffect(g.target, Effects.field_76440_q, 1, 60);
        assertEffect(g.target, Effects.field_76419_f, 2, 60);
        g.use(ChronoShiftAbility.INSTANCE);
        // The durations of 9 and 79 are read one tick after use.
        g.tick(1);
        assertEffect(g.player, Effects.field_76422_e, 2, 9);
        assertEffect(g.player, Effects.field_76428_l, 4, 79);
        assertEffect(g.player, Effects.field_76424_c, 6, 9);

        g = toki();
        ScaleData scale = ScaleTypes.BASE.getScaleData(g.player);
        Object ripple = g.use(TimeRippleAbility.INSTANCE);
        // Time Ripple sets the scale to 1.1 for its run; after 1 + 299 = 300 ticks the scale is
        // back to 1 and the cooldown has started.
        g.tick(1);
        assertEquals(1.1f, scale.getScale(), 0.001);
        assertEffect(g.player, Effects.field_76429_m, 0, 9);
        assertEffect(g.player, Effects.field_76420_g, 1, 9);
        assertEffect(g.player, Effects.field_76430_j, 0, 9);
        assertEffect(g.player, Effects.field_76424_c, 1, 9);
        assertEffect(g.player, Effects.field_76422_e, 1, 9);
        g.tick(299);
        assertEquals(1f, scale.getScale(), 0.001);
        assertTrue(onCooldown(ripple));

        g = toki();
        ServerPlayerEntity flyer = new ServerPlayerEntity(g.world, "Flyer");
        flyer.func_70107_b(10, 0, 0);
        // The flyer is 10 blocks away with field_75100_b set to true; Temporal Flux gives it the
        // same three effects as the target and sets the field to false.
        flyer.field_71075_bZ.field_75100_b = true;
        g.world.func_217376_c(flyer);
        g.use(TemporalFluxAbility.INSTANCE);
        g.tick(1);
        for (LivingEntity enemy : new LivingEntity[] { g.target, flyer }) {
            assertEffect(enemy, Effects.field_76421_d, 2, 19);
            assertEffect(enemy, Effects.field_204839_B, 2, 19);
            assertEffect(enemy, Effects.field_76419_f, 0, 19);
        }
        assertFalse(flyer.field_71075_bZ.field_75100_b);
        assertEffect(g.player, Effects.field_76424_c, 2, 19);
        assertEffect(g.player, Effects.field_76422_e, 2, 19);
    }

    @Test
    public void timeDilationMovesTheDayTimeOnWhileItCharges() {
        Game g = toki();
        ServerPlayerEntity other = new ServerPlayerEntity(g.world, "Other");
        g.world.func_217376_c(other);
        g.world.func_241114_a_(1000);
        Object dilation = g.use(TimeDilationAbility.INSTANCE);
        // The activation message is sent, and the other player gets both 160-tick effects, on the
        // use call itself.
        assertEquals("TIME DILATION ACTIVATED", g.player.messages.get(0).getString());
        assertEffect(other, Effects.field_76422_e, 0, 160);
        assertEffect(other, Effects.field_76424_c, 0, 160);
        g.tick(1);
        // Starting from 1000, one tick moves the day time to 1071; after 160 ticks it is 1000 + 8
        // * 70 + 20 = 1580, and 20 ticks after that it is 1600, one step per tick once the charge
        // is over.
        assertEquals(1071, g.world.func_72820_D());
        assertEffect(g.player, Effects.field_188424_y, 1, 9);
        g.tick(159);
        assertEquals(1000 + 8 * 70 + 20, g.world.func_72820_D());
        assertTrue(onCooldown(dilation));
        g.tick(20);
        assertEquals(1600, g.world.func_72820_D());
        // A fall right after the dilation costs no health.
        assertEquals(0, fall(g), 0.01);

        g = toki();
        // Starting from 2 * 24000 + 1000 = 49000, one tick gives 49071, the same +71 as from 1000,
        // so earlier days are kept rather than wrapped away.
        g.world.func_241114_a_(2 * 24000 + 1000);
        g.use(TimeDilationAbility.INSTANCE);
        g.tick(1);
        assertEquals(2 * 24000 + 1071, g.world.func_72820_D(), "the days already passed stay");
    }

    @Test
    public void timeWarpTeleportsAndSparesOnlyTheNextFall() {
        Game g = toki();
        // A fall costs 7 before the warp; func_70606_j(20) then resets the player, so the later
        // readings start from the same point.
        assertEquals(7, fall(g), 0.01);
        g.player.func_70606_j(20);
        Object warp = g.use(TimeWarpAbility.INSTANCE);
        g.tick(20);
        // After 20 ticks the value read through func_226281_cx_ is 74 and the warp is cooling
        // down.
        assertEquals(74, g.player.func_226281_cx_(), 0.01);
        assertTrue(onCooldown(warp));
        assertEquals(0, fall(g), 0.01);
        // The first fall after the warp costs nothing and the second costs 7 again, so only one
        // fall is spared.
        assertEquals(7, fall(g), 0.01);
    }
}
