/*
 * Tests the Lunarian race abilities and the pirate and revolutionary faction abilities. Each Game
 * player has only its race, doriki or faction set through EntityStatsCapability. Abilities are
 * handed over with Game.give and fired by use, then checked through effects, health, flight flags
 * and item positions over ticks. The local effect helper prints "none" or "amplifier for
 * duration", so a mismatch shows both numbers.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.tellavel.addonnomi.abilities.factions.pirate.PiratePlunderAbility;
import net.tellavel.addonnomi.abilities.factions.revolutionary.RevolutionaryMotivationAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.*;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class LunarianTest {

    @BeforeEach
    public void load() {
        Game.load();
    }

    /**
     * Sets the race to "lunarian" and the given doriki; no ability is given here, so any unlock
     * comes from these stats alone.
     */
    private static Game lunarian(double doriki) {
        Game game = new Game();
        EntityStatsCapability.get(game.player).setRace("lunarian");
        EntityStatsCapability.get(game.player).setDoriki(doriki);
        return game;
    }

    private static String effect(LivingEntity entity, Effect effect) {
        EffectInstance instance = entity.func_70660_b(effect);
        return instance == null ? "none" : instance.func_76458_c() + " for " + instance.func_76459_b();
    }

    @Test
    public void lunarianUsesItsRaceAbilities() {
        Game game = lunarian(10000);
        for (AbilityCore<?> core : AddonAbilities.LUNARIAN_ABILITIES)
            assertTrue(AbilityDataCapability.get(game.player).hasUnlockedAbility(core), core.getName());

        LivingEntity far = new LivingEntity(game.world);
        far.func_70107_b(0, 0, 20);
        game.world.func_217376_c(far);
        // far sits 20 out on z, past the range of 16 named in the message, while the target gets
        // func_223314_ad of 100 and bleeding at amplifier 1 for 100 ticks.
        game.give(FireDischargeAbility.INSTANCE).use(game.player);
        assertEquals(100, game.target.func_223314_ad());
        assertEquals("1 for 100", effect(game.target, ModEffects.BLEEDING.get()));
        assertFalse(far.func_70027_ad(), "beyond range 16");

        game = lunarian(10000);
        game.give(LunarianCutAbility.INSTANCE).use(game.player);
        game.player.attack(game.target);
        // 200 minus the punch's 1 and the cut's 20 leaves 179; the cut also adds bleeding at
        // amplifier 2 for 60 ticks.
        assertEquals(179, game.target.func_110143_aJ(), 0.01, "the punch's 1 + 20");
        assertEquals("2 for 60", effect(game.target, ModEffects.BLEEDING.get()));

        game.give(LunarianFlightAbility.INSTANCE).use(game.player);
        // Flight sets both flags after one tick and has cleared both within the next 300.
        game.tick(1);
        assertTrue(game.player.field_71075_bZ.field_75101_c && game.player.field_71075_bZ.field_75100_b);
        game.tick(300);
        assertFalse(game.player.field_71075_bZ.field_75101_c || game.player.field_71075_bZ.field_75100_b);

        game = lunarian(10000);
        // Forty ticks with Wing Fire off give the passive speed at amplifier 1 with 59 ticks left.
        game.tick(40);
        assertEquals("1 for 59", effect(game.player, Effects.field_76424_c), "Wing Fire Off's speed");
        game.give(LunarianWingFireAbility.INSTANCE).use(game.player);
        game.tick(1);
        // One tick after Wing Fire starts, two effects run at amplifier 0 with 9 ticks left.
        assertEquals("0 for 9", effect(game.player, Effects.field_76429_m));
        assertEquals("0 for 9", effect(game.player, Effects.field_76420_g));
    }

    @Test
    public void unlockChecksRefuseAnotherRaceOrTooLittleDoriki() {
        // Each pair is an ability and the least doriki that unlocks it, from 2500 up to 10000 in
        // steps of 2500.
        Object[][] checks = { { LunarianFlightAbility.INSTANCE, 2500 }, { LunarianCutAbility.INSTANCE, 5000 },
                { FireDischargeAbility.INSTANCE, 7500 }, { LunarianWingFireAbility.INSTANCE, 10000 } };
        for (Object[] check : checks) {
            AbilityCore<?> core = (AbilityCore<?>) check[0];
            int doriki = (Integer) check[1];
            // Exactly the threshold passes and one below fails, each in a fresh Game; a human at
            // 10000 also fails, so race is checked apart from doriki.
            assertTrue(core.canUnlock(lunarian(doriki).player), core.getName());
            assertFalse(core.canUnlock(lunarian(doriki - 1).player), core.getName());
            Game human = new Game();
            EntityStatsCapability.get(human.player).setRace("human");
            EntityStatsCapability.get(human.player).setDoriki(10000);
            assertFalse(core.canUnlock(human.player), core.getName());
        }
    }

    @Test
    public void passiveSpeedHeldBackWhileWingFireIsOn() {
        Game game = lunarian(10000);
        game.give(LunarianWingFireAbility.INSTANCE).use(game.player);
        // At 120 ticks Wing Fire is still on and there is no speed; at 170, ten ticks after it
        // ends at 160, speed is back at amplifier 1 with 49 ticks left.
        game.tick(120);
        assertEquals("none", effect(game.player, Effects.field_76424_c));
        game.tick(50);
        assertEquals("1 for 49", effect(game.player, Effects.field_76424_c), "back once Wing Fire ends at 160");
    }

    @Test
    public void factionAbilitiesPlunderItemsAndMotivateOnlyRevolutionaries() {
        Game game = new Game();
        EntityStatsCapability.get(game.player).setFaction("pirate");
        // near is placed at x 5, z 10 and far at z 30; plunder pulls near onto the player and
        // leaves far at z 30.
        ItemEntity near = new ItemEntity(game.world, 5, 0, 10, new ItemStack(Items.field_151025_P));
        ItemEntity far = new ItemEntity(game.world, 0, 0, 30, new ItemStack(Items.field_151025_P));
        game.world.func_217376_c(near);
        game.world.func_217376_c(far);
        game.give(PiratePlunderAbility.INSTANCE).use(game.player);
        assertEquals(0, AbilityHelper.distance(near, game.player), 0.01);
        assertEquals(30, far.func_226281_cx_(), 0.01);

        game = new Game();
        EntityStatsCapability.get(game.player).setFaction("revolutionary");
        EntityStatsCapability.get(game.target).setFaction("revolutionary");
        // The pirate stands only 3 out on x, so faction, not distance, keeps the effects off it.
        LivingEntity pirate = new LivingEntity(game.world);
        pirate.func_70107_b(3, 0, 0);
        game.world.func_217376_c(pirate);
        EntityStatsCapability.get(pirate).setFaction("pirate");
        game.give(RevolutionaryMotivationAbility.INSTANCE).use(game.player);
        for (Effect effect : new Effect[] { Effects.field_76444_x, Effects.field_76428_l, Effects.field_76420_g }) {
            // Both revolutionaries get all three effects at amplifier 1 for 100 ticks.
            assertEquals("1 for 100", effect(game.player, effect));
            assertEquals("1 for 100", effect(game.target, effect));
            assertEquals("none", effect(pirate, effect), "passed over a non-revolutionary");
        }
    }
}
