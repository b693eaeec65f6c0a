/*
 * Runs each Numa fruit ability through the Game harness and checks target health, the effects
 * given with their two numbers, and cooldowns. Most checks start from a fresh Game made by numa(),
 * so no state carries from one ability to the next. Two helpers read the world: one counts the
 * entities added so far, and one lays or counts a stone floor. Game.load runs once for the whole
 * class.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.tellavel.addonnomi.abilities.fruits.numa.*;
import net.tellavel.addonnomi.entities.projectiles.fruits.numa.MosquitoSwarmProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class NumaTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game numa() {
        // Each call builds a new Game with the Numa fruit eaten, so reassigning g gives a new
        // player, target and world.
        return new Game().eat(AddonAbilities.NUMA_NUMA_NO_MI);
    }

    private static int count(Game g, Class<?> type) {
        // Counts every entity of the type added to the world so far, and not just those still
        // alive, so the count can only grow; the swarm test uses this to show that no shots are
        // fired after the cooldown starts.
        return (int) g.world.addedEntities.stream().filter(type::isInstance).count();
    }

    // lays a stone floor under the player and the target, or counts the stone left in it
    private static int floor(Game g, boolean lay) {
        int stone = 0;
        // The square runs from -8 to 8 on both x and z at y = -1, which is 17 * 17 = 289 blocks;
        // laying always returns 0, and counting returns how many of the 289 are still stone.
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++) {
                BlockPos pos = new BlockPos(x, -1, z);
                if (lay)
                    g.world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
                else if (g.world.func_180495_p(pos).func_177230_c() == Blocks.field_150348_b)
                    stone++;
            }
        return stone;
    }

    @Test
    public void swampAbilitiesWork() {
        Game g = numa();
        Ability fist = (Ability) g.use(SwampFistAbility.INSTANCE);
        // The attack comes after the use, so Swamp Fist must act on the next melee hit rather than
        // on the use call itself.
        g.player.attack(g.target);
        assertEquals(194, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.PARALYSIS.get(), 1, 40);
        assertEquals(120, fist.getCooldownComponent().getCooldown(), 0.01);

        g = numa();
        g.use(MudCannonAbility.INSTANCE);
        // Three ticks give the cannon's shot time to reach the target before its health is read.
        g.tick(3);
        assertEquals(150, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, ModEffects.PARALYSIS.get(), 1, -1);

        g = numa();
        g.use(PoisonIvyAbility.INSTANCE);
        // Poison Ivy is checked with no ticks in between, so its damage and both effects land
        // during the use call.
        assertEquals(170, g.target.func_110143_aJ(), 0.01);
        assertEffect(g.target, Effects.field_76436_u, 9, 100);
        assertEffect(g.target, Effects.field_76440_q, 2, 60);

        g = numa();
        floor(g, true);
        // The field is set to 30 before firing and to 90 afterwards; the loop runs at most 60
        // ticks and stops on the first tick the target has paralysis.
        g.player.field_70125_A = 30;
        g.use(StinkyGatlingAbility.INSTANCE);
        boolean paralysed = false;
        for (int i = 0; i < 60 && !paralysed; i++) {
            g.tick(1);
            paralysed = g.target.func_70644_a(ModEffects.PARALYSIS.get());
        }
        assertTrue(paralysed);
        assertEffect(g.target, ModEffects.PARALYSIS.get(), 0, -1);
        g.player.field_70125_A = 90;
        g.tick(60);
        // 17 * 17 is the whole floor that was laid, so any count below 289 means the gatling
        // changed at least one of its blocks.
        assertTrue(floor(g, false) < 17 * 17);

        g = numa();
        g.world.func_175656_a(new BlockPos(0, 1, 20), Blocks.field_150348_b.func_176223_P());
        // The stone block at (0, 1, 20) is where the player is expected to end up, at (0, 2, 20),
        // one block above it.
        g.use(SwampBodyTransferAbility.INSTANCE);
        assertEquals(new BlockPos(0, 2, 20), g.player.func_233580_cy_());

        g = numa();
        Ability body = (Ability) g.use(SwampBodyAbility.INSTANCE);
        g.tick(1);
        assertEffect(g.player, Effects.field_76429_m, 1, -1);
        assertEffect(g.player, Effects.field_76421_d, 1, -1);
        // Three hundred more ticks are expected to end Swamp Body and start its cooldown.
        g.tick(300);
        assertTrue(body.getCooldownComponent().isOnCooldown());

        g = numa();
        g.use(MudTravelAbility.INSTANCE);
        g.tick(1);
        assertEffect(g.player, Effects.field_76437_t, 1, -1);
        assertEffect(g.player, Effects.field_76424_c, 1, -1);
        assertEffect(g.player, Effects.field_76441_p, 0, -1);

        g = numa();
        // A second player attacks the Numa user: the attack returns false, the user keeps 20
        // health, and the attacker gets the slowing effect checked below, so being hit is enough
        // to set off the response.
        ServerPlayerEntity foe = new ServerPlayerEntity(g.world, "Foe");
        g.world.func_217376_c(foe);
        assertFalse(foe.attack(g.player));
        assertEquals(20, g.player.func_110143_aJ(), 0.01);
        assertEffect(foe, Effects.field_76421_d, 1, 40);
    }

    @Test
    public void theSwarmFiresItsCountThenCoolsDownOrStopsAtASecondUse() {
        Game g = numa();
        // With the field at 45 the swarm adds one projectile per tick: 29 after 29 ticks with no
        // cooldown yet, then 30 on tick 30, when the 240 cooldown starts, and ten more ticks add
        // none.
        g.player.field_70125_A = 45;
        Ability swarm = (Ability) g.use(MosquitoSwarmAbility.INSTANCE);
        g.tick(29);
        assertEquals(29, count(g, MosquitoSwarmProjectile.class));
        assertFalse(swarm.getCooldownComponent().isOnCooldown());
        g.tick(1);
        assertEquals(30, count(g, MosquitoSwarmProjectile.class));
        assertEquals(240, swarm.getCooldownComponent().getCooldown(), 0.01);
        g.tick(10);
        assertEquals(30, count(g, MosquitoSwarmProjectile.class));
        assertEffect(g.target, ModEffects.DEHYDRATION.get(), 0, -1);
        assertEffect(g.target, ModEffects.BLEEDING.get(), 0, -1);
        assertEffect(g.target, ModEffects.FATIGUE_EFFECT.get(), 0, -1);

        g = numa();
        swarm = (Ability) g.use(MosquitoSwarmAbility.INSTANCE);
        g.tick(5);
        // A second use after 5 ticks stops the swarm at 5 projectiles; 10 ticks later the cooldown
        // reads 230, which is 240 minus those 10 ticks.
        swarm.use(g.player);
        g.tick(10);
        assertEquals(5, count(g, MosquitoSwarmProjectile.class));
        assertEquals(230, swarm.getCooldownComponent().getCooldown(), 0.01);
    }

    @Test
    public void immuneEffectsAreRefusedWhileOthersTakeHold() {
        Game g = numa();
        // Each effect is given for 40 ticks at amplifier 0; the first three never take hold on the
        // Numa user, while paralysis stays with its full 40.
        for (Effect effect : new Effect[] { ModEffects.STICKY.get(), ModEffects.DEHYDRATION.get(), ModEffects.MOVEMENT_BLOCKED.get(), ModEffects.PARALYSIS.get() })
            g.player.func_195064_c(new EffectInstance(effect, 40, 0));
        assertFalse(g.player.func_70644_a(ModEffects.STICKY.get()));
        assertFalse(g.player.func_70644_a(ModEffects.DEHYDRATION.get()));
        assertFalse(g.player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        assertEffect(g.player, ModEffects.PARALYSIS.get(), 0, 40);
    }
}
