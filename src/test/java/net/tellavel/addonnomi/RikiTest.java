/*
 * Runs the Riki fruit's abilities one after another in a single Game, so the target's health and
 * the player's effects carry from each step into the next. Separate tests check when Strength ends
 * and how far Mountain Hurl's explosion reaches. The helpers spawn a plain LivingEntity at a given
 * position and read Pehkui's base scale.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.abilities.fruits.riki.*;
import net.tellavel.addonnomi.entities.projectiles.fruits.riki.MountainHurlProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;

import virtuoel.pehkui.api.ScaleTypes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class RikiTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game riki() {
        return new Game().eat(AddonAbilities.RIKI_RIKI_NO_MI);
    }

    private static LivingEntity mob(Game g, double x, double y, double z) {
        // The position is set before the mob is added to the world, so it is already in place when
        // the area checks run.
        LivingEntity mob = new LivingEntity(g.world);
        mob.func_70107_b(x, y, z);
        g.world.func_217376_c(mob);
        return mob;
    }

    private static float scale(LivingEntity entity) {
        // Reads Pehkui's base scale, where 1 is normal size; Strength is expected to raise it to
        // 1.2 and put it back to 1.
        return ScaleTypes.BASE.getScaleData(entity).getScale();
    }

    @Test
    public void theRikiFruitsAbilitiesWork() {
        Game g = riki();
        // One tick with no ability used already gives the player an effect, so eating the fruit
        // alone grants it.
        g.tick(1);
        assertEffect(g.player, Effects.field_76420_g, 0, 9);

        FlexAbility flex = g.use(FlexAbility.INSTANCE);
        assertEffect(g.player, Effects.field_76429_m, 1, 300);
        assertEffect(g.player, Effects.field_76421_d, 0, 300);
        assertEquals(600, flex.getCooldownComponent().getCooldown(), 0.01);

        // One mob is placed 22 blocks out on z and one 5 blocks up; both keep 20 health after the
        // punch, so the punch reaches neither of them.
        LivingEntity far = mob(g, 0, 0, 22), flying = mob(g, 2, 5, 0);
        StrongGroundPunchAbility ground = g.use(StrongGroundPunchAbility.INSTANCE);
        assertEquals(120, g.target.func_110143_aJ(), 0.01);
        assertEquals(2, g.target.func_213322_ci().field_72448_b, 0.01);
        assertEquals(20, far.func_110143_aJ(), 0.01);
        assertEquals(20, flying.func_110143_aJ(), 0.01);
        assertEquals(300, ground.getCooldownComponent().getCooldown(), 0.01);

        MountainHurlAbility hurl = g.use(MountainHurlAbility.INSTANCE);
        // The hurl is checked after one tick, so its cooldown has already dropped from 300 to 299;
        // the target goes from the 120 health left by the punch to 20, which is 100 damage.
        g.tick(1);
        assertTrue(g.world.addedEntities.stream().anyMatch(MountainHurlProjectile.class::isInstance));
        assertEquals(20, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.PARALYSIS.get(), 1, 60);
        assertEquals(299, hurl.getCooldownComponent().getCooldown(), 0.01);

        StrengthSupportAbility support = g.use(StrengthSupportAbility.INSTANCE);
        // Strength Support acts on the player's next hit, and the effect checked below ends up on
        // the target.
        g.player.attack(g.target);
        assertEffect(g.target, Effects.field_76420_g, 2, 100);
        assertEquals(300, support.getCooldownComponent().getCooldown(), 0.01);

        g.use(StrengthAbility.INSTANCE);
        // The scale changes on the use call itself, while the three effects only show up after a
        // tick.
        assertEquals(1.2, scale(g.player), 0.001);
        g.tick(1);
        assertEffect(g.player, Effects.field_76420_g, 6, 9);
        assertEffect(g.player, Effects.field_76421_d, 2, 9);
        assertEffect(g.player, Effects.field_76438_s, 3, 9);
        assertEquals(20, g.player.func_110143_aJ(), 0.01);
    }

    @Test
    public void strengthEndsAtItsThreshold() {
        Game g = riki();
        // A 1000-tick effect is given before Strength starts; after 400 ticks it has 600 left,
        // which shows that Strength's end leaves effects from elsewhere alone.
        g.player.func_195064_c(new EffectInstance(Effects.field_76439_r, 1000, 0));
        StrengthAbility strength = g.use(StrengthAbility.INSTANCE);
        // At 399 ticks Strength is still running and not cooling down; tick 400 ends it, puts the
        // scale back to 1, removes two effects, and starts a 400 cooldown that is read on the same
        // tick.
        g.tick(399);
        assertEquals(1.2, scale(g.player), 0.001);
        assertFalse(strength.getCooldownComponent().isOnCooldown());
        g.tick(1);
        assertEquals(1, scale(g.player), 0.001);
        assertFalse(g.player.func_70644_a(Effects.field_76421_d) || g.player.func_70644_a(Effects.field_76438_s));
        assertEffect(g.player, Effects.field_76420_g, 0, 9);
        assertEffect(g.player, Effects.field_76439_r, 0, 600);
        assertEquals(400, strength.getCooldownComponent().getCooldown(), 0.01);
    }

    @Test
    public void mountainHurlsExplosionSparesItsThrowerAndReachesOnlyItsRadius() {
        Game g = riki();
        // The target is moved to z = 22 and a second mob stands 2 blocks behind it; the two stone
        // blocks at z = 8 lie on the way between them and the thrower.
        g.target.func_70107_b(0, 1, 22);
        LivingEntity far = mob(g, 0, 1, 24);
        g.world.func_175656_a(new BlockPos(-1, 1, 8), Blocks.field_150348_b.func_176223_P());
        g.world.func_175656_a(new BlockPos(0, 1, 8), Blocks.field_150348_b.func_176223_P());
        g.use(MountainHurlAbility.INSTANCE);
        g.tick(2);
        assertEquals(150, g.target.func_110143_aJ(), 0.01);
        // The mob 2 blocks past the target keeps 20 health and so does the thrower, so the blast
        // hits the target but neither of these.
        assertEquals(20, far.func_110143_aJ(), 0.01);
        assertEquals(20, g.player.func_110143_aJ(), 0.01);
    }
}
