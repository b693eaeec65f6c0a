/*
 * Tests the Batto Batto no Mi abilities, each case on a fresh Game where the player has eaten the
 * fruit, because batto() builds a new world on each call. Abilities are used through Game.use and
 * the world is advanced with tick. Results are read from effects on the player or the target,
 * health, the flight flag, position and cooldown. The @BeforeAll load runs once for the whole
 * class.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static net.tellavel.addonnomi.Game.assertAt;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.abilities.fruits.battovampire.*;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;

public class BattoTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game batto() {
        return new Game().eat(AddonAbilities.BATTO_BATTO_NO_MI);
    }

    /**
     * Callers keep Game.use's result as an Object so any ability type fits. The cast reaches its
     * cooldown component.
     */
    private static boolean onCooldown(Object ability) {
        return ((Ability) ability).getCooldownComponent().isOnCooldown();
    }

    @Test
    public void theBattoFruitMakesAVampire() {
        Game g = batto();
        // The 13001 here, against the 6000 in the refusal test, is what separates a granted
        // transformation from the refused one.
        g.world.func_241114_a_(13001);
        Object point = g.use(BattoVampirePointAbility.INSTANCE);
        g.tick(1);
        assertEffect(g.player, Effects.field_76439_r, 0, 599);
        assertEffect(g.player, Effects.field_204839_B, 0, 9);
        assertEffect(g.player, Effects.field_76430_j, 2, 9);
        assertEffect(g.player, Effects.field_76424_c, 2, 9);
        assertEffect(g.player, Effects.field_76420_g, 1, 9);
        assertEffect(g.player, Effects.field_76429_m, 0, 9);
        assertEffect(g.player, Effects.field_76428_l, 0, 9);
        // By tick 300 the test expects a second set of effects with 59 ticks left and the cooldown
        // running. The cooldown starts only at this point, not when the transformation begins.
        g.tick(299);
        assertEffect(g.player, Effects.field_76438_s, 19, 59);
        assertEffect(g.player, Effects.field_76421_d, 1, 59);
        assertTrue(onCooldown(point));

        g = batto();
        g.use(SpaceRipperStingyEyesAbility.INSTANCE);
        g.tick(1);
        // Of the target's 200 health, 170 is left, so the ability dealt 30 within one tick.
        assertEquals(170, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, Effects.field_76440_q, 1, 20);
        assertEffect(g.target, Effects.field_82731_v, 1, 20);
        // Regenerate and Senses are checked right after use, with no tick, so their effects must
        // apply during the use call itself.
        g.use(BattoRegenerateAbility.INSTANCE);
        assertEffect(g.player, Effects.field_76428_l, 4, 100);
        assertEffect(g.player, Effects.field_76438_s, 4, 100);
        g.use(BattoVampireSenses.INSTANCE);
        assertEffect(g.target, Effects.field_188423_x, 0, 100);

        g = batto();
        g.use(BattoBloodSuckAbility.INSTANCE);
        // Blood Suck acts on the hit: after one attack the target carries two effects and the
        // player one, each lasting 100 ticks.
        g.player.attack(g.target);
        assertEffect(g.target, Effects.field_82731_v, 4, 100);
        assertEffect(g.target, Effects.field_76421_d, 1, 100);
        assertEffect(g.player, Effects.field_76428_l, 4, 100);

        Object flight = g.use(BattoVampireFlightAbility.INSTANCE);
        assertTrue(g.player.field_71075_bZ.field_75100_b);
        // Flight lasts 200 ticks. After that the flag is cleared and the cooldown has begun.
        g.tick(200);
        assertFalse(g.player.field_71075_bZ.field_75100_b);
        assertTrue(onCooldown(flight));
    }

    @Test
    public void vampirePointIsRefusedInDaylightInTheOpen() {
        Game g = batto();
        g.world.func_241114_a_(6000);
        Object point = g.use(BattoVampirePointAbility.INSTANCE);
        g.tick(1);
        // The refusal sends exactly one message, and the line after checks that no effect was
        // applied.
        assertEquals("Must be night time or standing under a block to transform!", g.player.messages.get(0).getString());
        assertFalse(g.player.func_70644_a(Effects.field_76420_g));

        // The player stands at the origin, as the portal test's assertAt shows, so this block at
        // height 60 above it lets the same daytime use succeed.
        g.world.func_175656_a(new BlockPos(0, 60, 0), Blocks.field_196718_eZ.func_176223_P());
        g.use(BattoVampirePointAbility.INSTANCE);
        g.tick(1);
        assertEffect(g.player, Effects.field_76420_g, 1, 9);
        // The successful use adds no second message to the one left by the refusal.
        assertEquals(1, g.player.messages.size());
        // Neither the refusal nor the start of the transformation has started the cooldown.
        assertFalse(onCooldown(point));
    }

    @Test
    public void bloodPortalTeleportsWhenItsChargeEnds() {
        Game g = batto();
        g.world.func_175656_a(new BlockPos(0, 1, 10), Blocks.field_196718_eZ.func_176223_P());
        Object portal = g.use(BloodPortalAbility.INSTANCE);
        // The portal charges for 40 ticks: after 39 the player has not moved, and the jump comes
        // on the 40th.
        g.tick(39);
        assertAt(g.player, 0, 0, 0);
        g.tick(1);
        // The block at (0, 1, 10) fills heights 1 to 2, so the player ends standing on its top at
        // y 2.
        assertAt(g.player, 0, 2, 10);
        assertTrue(onCooldown(portal));

        g = batto();
        g.use(BloodPortalAbility.INSTANCE);
        g.tick(40);
        // With no block placed, the player lands at (0, 1, 63).
        assertAt(g.player, 0, 1, 63);
    }
}
