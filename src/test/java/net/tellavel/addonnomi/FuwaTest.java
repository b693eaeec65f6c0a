/*
 * Tests the Fuwa Fuwa no Mi abilities on a fresh Game where the fruit was eaten. Punch abilities
 * go through punch(), which uses the ability, lands one hit on the target and returns the cooldown
 * left. The tests check damage, effect amplifiers and durations, placed blocks, the reach of Mass
 * Levitate, self-flight, and how a punch ends and waits out its cooldown.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.abilities.fruits.fuwa.*;
import net.tellavel.addonnomi.entities.projectiles.fruits.fuwa.FloatGunProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class FuwaTest {

    private static final Effect LEVITATION = Effects.field_188424_y;

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game fuwa() {
        return new Game().eat(AddonAbilities.FUWA_FUWA_NO_MI);
    }

    // the punch is used, the player hits the target; the cooldown it left
    private static float punch(Game g, AbilityCore<?> core) {
        // The cooldown is read straight after the hit with no tick between, so a punch's cooldown
        // must start on the hit.
        Ability ability = (Ability) g.use(core);
        g.player.attack(g.target);
        return ability.getCooldownComponent().getCooldown();
    }

    @Test
    public void theFuwaFruitsAbilitiesWork() {
        Game g = fuwa();
        Ability gun = (Ability) g.use(FloatGunAbility.INSTANCE);
        g.tick(1);
        assertTrue(g.world.addedEntities.stream().anyMatch(FloatGunProjectile.class::isInstance));
        // The projectile takes 20 from the target's 200 health within one tick.
        assertEquals(180, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, LEVITATION, 14, 60);
        assertEquals(139, gun.getCooldownComponent().getCooldown(), 0.01);

        // The three punches land one after another on the same target. Levitate gives amplifier 19
        // for 60 ticks and a cooldown of 100, Giga Levitate gives 49 for 100 ticks and 2400, and
        // Drop gives paralysis at 99 and 140.
        assertEquals(100, punch(g, LevitateAbility.INSTANCE), 0.01);
        assertEffect(g.target, LEVITATION, 19, 60);
        assertEquals(2400, punch(g, GigaLevitateAbility.INSTANCE), 0.01);
        assertEffect(g.target, LEVITATION, 49, 100);
        assertEquals(140, punch(g, DropAbility.INSTANCE), 0.01);
        assertEffect(g.target, ModEffects.PARALYSIS.get(), 99, 60);
        // Drop places a block at (0, 20, 2), 20 above the target standing at (0, 0, 2).
        assertSame(Blocks.field_196718_eZ, g.world.func_180495_p(new BlockPos(0, 20, 2)).func_177230_c());

        // Seen from the player at the origin, near is 6 away and far is 12. With the default range
        // of 10, only near is reached.
        LivingEntity near = new LivingEntity(g.world), far = new LivingEntity(g.world);
        near.func_70107_b(6, 0, 0);
        far.func_70107_b(0, 0, 12);
        g.world.func_217376_c(near);
        g.world.func_217376_c(far);
        Ability mass = (Ability) g.use(MassLevitateAbility.INSTANCE);
        assertEffect(near, LEVITATION, 9, 100);
        assertFalse(far.func_70644_a(LEVITATION));
        assertEquals(300, mass.getCooldownComponent().getCooldown(), 0.01);

        // Self Levitate grants both flight flags for 600 ticks, then clears them and starts a 600
        // cooldown.
        Ability self = (Ability) g.use(SelfLevitateAbility.INSTANCE);
        assertTrue(g.player.field_71075_bZ.field_75100_b && g.player.field_71075_bZ.field_75101_c);
        g.tick(600);
        assertFalse(g.player.field_71075_bZ.field_75100_b || g.player.field_71075_bZ.field_75101_c);
        assertEquals(600, self.getCooldownComponent().getCooldown(), 0.01);

        // The value set to 20 must be back to 0 after one tick once Self Levitate has been used.
        g.player.field_70143_R = 20;
        g.tick(1);
        assertEquals(0, g.player.field_70143_R, 0.01);
    }

    @Test
    public void massLevitateTestsEachTargetsHeightAndDropLeavesARoofStanding() {
        Game g = fuwa();
        // A stone block placed first where Drop would put its own must still be there afterwards.
        g.world.func_175656_a(new BlockPos(0, 20, 2), Blocks.field_150348_b.func_176223_P());
        punch(g, DropAbility.INSTANCE);
        assertSame(Blocks.field_150348_b, g.world.func_180495_p(new BlockPos(0, 20, 2)).func_177230_c());

        LivingEntity flying = new LivingEntity(g.world);
        flying.func_70107_b(2, 5, 0);
        g.world.func_217376_c(flying);
        // The player and the flying entity are both raised to y 5. The target still at y 0 gets
        // levitation and the flying entity does not, so the check goes by each target's own
        // height.
        g.player.func_70107_b(0, 5, 0);
        g.use(MassLevitateAbility.INSTANCE);
        assertEffect(g.target, LEVITATION, 9, 100);
        assertFalse(flying.func_70644_a(LEVITATION));
    }

    @Test
    public void aPunchEndsAfterItsUseLimitAndItsCooldownBlocksASecondUse() {
        Game g = fuwa();
        PunchAbility2 levitate = (PunchAbility2) g.use(LevitateAbility.INSTANCE);
        g.player.attack(g.target);
        // A single hit uses up the punch, so the second hit, landed after the effect is removed,
        // applies nothing.
        assertFalse(levitate.isContinuous());
        g.target.func_195063_d(LEVITATION);
        g.player.attack(g.target);
        assertFalse(g.target.func_70644_a(LEVITATION));

        // At tick 99 of the 100-tick cooldown the use is refused and the hit does nothing. One
        // tick later the use is accepted and the effect returns.
        g.tick(99);
        levitate.use(g.player);
        g.player.attack(g.target);
        assertFalse(g.target.func_70644_a(LEVITATION));
        g.tick(1);
        levitate.use(g.player);
        g.player.attack(g.target);
        assertEffect(g.target, LEVITATION, 19, 60);
    }
}
