/*
 * Tests the Goru Goru no Mi abilities, each on a fresh Game where the fruit was eaten. Results are
 * read from the blocks placed, the projectiles counted in world.addedEntities, effects, the skin
 * overlay's shown state, health and cooldowns. Where the target would be in the way, it is moved
 * to z 10.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.abilities.fruits.goru.*;
import net.tellavel.addonnomi.entities.projectiles.fruits.goru.GoruBulletsProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.init.AddonBlocks;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class GoruTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game goru() {
        return new Game().eat(AddonAbilities.GORU_GORU_NO_MI);
    }

    private static boolean overlayShown(Ability ability) {
        return ability.getComponent(SkinOverlayComponent.class).get().isShown();
    }

    @Test
    public void theGoruFruitsAbilitiesWork() {
        Game g = goru();
        // Moving the target to z 10 keeps it clear of the wall, which rises at z 2.
        g.target.func_70107_b(0, 0, 10);
        Ability wall = (Ability) g.use(GoruWallAbility.INSTANCE);
        // The cooldown is already 140 right after use, before any tick.
        assertEquals(140, wall.getCooldownComponent().getCooldown(), 0.01);
        g.tick(200);
        // The wall is expected to be 5 wide (x from -2 to 2) and 3 high (y from 0 to 2) at z 2.
        // Each probe below lies one step past an edge, or behind the wall at z 3.
        for (int x = -2; x <= 2; x++)
            for (int y = 0; y <= 2; y++)
                assertSame(AddonBlocks.GORU.get(), g.world.func_180495_p(new BlockPos(x, y, 2)).func_177230_c(), x + " " + y);
        for (BlockPos pos : new BlockPos[] { new BlockPos(-3, 0, 2), new BlockPos(3, 0, 2), new BlockPos(0, 3, 2), new BlockPos(0, 0, 3) })
            assertSame(Blocks.field_150350_a, g.world.func_180495_p(pos).func_177230_c());

        g = goru();
        g.target.func_70107_b(0, 0, 10);
        Ability bullets = (Ability) g.use(GoruBulletsAbility.INSTANCE);
        g.tick(10);
        // The bullets come one per tick for the first 10 ticks. After 35 ticks in all there are
        // 30, and by then the cooldown is running.
        assertEquals(10, g.world.addedEntities.stream().filter(GoruBulletsProjectile.class::isInstance).count());
        g.tick(25);
        assertEquals(30, g.world.addedEntities.stream().filter(GoruBulletsProjectile.class::isInstance).count());
        assertTrue(bullets.getCooldownComponent().isOnCooldown());

        g = goru();
        Ability armor = (Ability) g.use(GoruArmorAbility.INSTANCE);
        g.tick(1);
        assertEffect(g.player, Effects.field_76429_m, 1, 9);
        assertEffect(g.player, Effects.field_76421_d, 1, 9);
        // Armor shows its overlay on the first tick. After 161 ticks the overlay is hidden and the
        // cooldown has begun.
        assertTrue(overlayShown(armor));
        g.tick(160);
        assertFalse(overlayShown(armor));
        assertTrue(armor.getCooldownComponent().isOnCooldown());

        g = goru();
        Ability squeeze = (Ability) g.use(GoruSqueezeAbility.INSTANCE);
        g.tick(19);
        // For 19 ticks the target is held paralysed at full health. On the 20th tick it takes 40
        // damage, from 200 down to 160.
        assertEquals(200, g.target.func_110143_aJ(), 0.01);
        assertTrue(g.target.func_70644_a(ModEffects.PARALYSIS.get()));
        g.tick(1);
        assertEquals(160, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.BLEEDING.get(), 1, 39); // 40, less the tick it began in
        // Squeeze's cooldown is 400 once the grab ends.
        assertEquals(400, squeeze.getCooldownComponent().getCooldown(), 0.01);

        g = goru();
        g.target.func_70107_b(0, 0, 10);
        Ability cannon = (Ability) g.use(KoganeNoTaihouAbility.INSTANCE);
        g.tick(3);
        // Within 3 ticks the cannon takes 80 from the target's 200 health and leaves it bleeding.
        assertEquals(120, g.target.func_110143_aJ(), 0.01);
        assertTrue(g.target.func_70644_a(ModEffects.BLEEDING.get()));
        assertTrue(cannon.getCooldownComponent().isOnCooldown());
    }

    @Test
    public void goruSlamEndsAfterItsThirdHit() {
        Game g = goru();
        Ability slam = (Ability) g.use(GoruSlamAbility.INSTANCE);
        assertTrue(overlayShown(slam));
        for (int hit = 1; hit <= 3; hit++) {
            assertTrue(overlayShown(slam));
            g.player.attack(g.target);
            assertEquals(200 - 11 * hit, g.target.func_110143_aJ(), 0.01);
            assertEffect(g.target, ModEffects.PARALYSIS.get(), 0, 30);
        }
        assertFalse(overlayShown(slam));
        assertEquals(240, slam.getCooldownComponent().getCooldown(), 0.01);
        g.player.attack(g.target);
        // A fourth attack with the slam over takes the target from 167 to 166, the 1 of a plain
        // hit.
        assertEquals(166, g.target.func_110143_aJ(), 0.01);
    }

    @Test
    public void goruSqueezeWithNothingToGrabWaitsForAHit() {
        Game g = goru();
        // At z 6 the target is beyond the grab. After 40 ticks the target has no effect and the
        // ability has no cooldown, so the squeeze is still waiting.
        g.target.func_70107_b(0, 0, 6);
        Ability squeeze = (Ability) g.use(GoruSqueezeAbility.INSTANCE);
        g.tick(40);
        assertFalse(g.target.func_70644_a(ModEffects.PARALYSIS.get()));
        assertFalse(squeeze.getCooldownComponent().isOnCooldown());
        g.player.attack(g.target);
        g.tick(1);
        assertTrue(g.target.func_70644_a(ModEffects.PARALYSIS.get()));
        g.tick(19);
        // The total of 159 is the plain hit's 1 plus the squeeze's 40, taken from 200. The -1
        // below skips the bleed duration check.
        assertEquals(159, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.BLEEDING.get(), 1, -1);
        assertTrue(squeeze.getCooldownComponent().isOnCooldown());
    }
}
