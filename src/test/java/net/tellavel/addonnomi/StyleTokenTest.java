/*
 * Tests fighting-style tokens, the doriki checks that unlock and lock the current style's
 * abilities, a race passive that is given and taken away, abilities disabled in water, and
 * sneaking in water turning a token style back. The helpers find a token by registry name, put it
 * in the main hand and use it, then read the style back as a namespaced string. Each test starts a
 * new Game after Game.load runs before it.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraftforge.registries.ForgeRegistries;
import net.tellavel.addonnomi.abilities.fruits.fuwa.LevitateAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianFlightAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireOffPassiveAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoKagizumeAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.*;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StyleTokenTest {

    @BeforeEach
    public void load() {
        // Runs before every test, so each test starts from a fresh load.
        Game.load();
    }

    private static Item token(String name) {
        // Takes the first registered item whose registry name gives the wanted string through
        // func_110623_a; get() throws NoSuchElementException if no item matches.
        return ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getRegistryName().func_110623_a().equals(name)).findFirst().get();
    }

    private static void useToken(Game game, String name) {
        // A new stack replaces whatever was in the main hand, so tokens can be used one after
        // another no matter what the previous use left.
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(token(name)));
        game.player.useItem(Hand.MAIN_HAND);
    }

    private static String style(Game game) {
        return EntityStatsCapability.get(game.player).getFightingStyle().toString();
    }

    @Test
    public void tokenSetsTheStyleAndDorikiUnlocksItsAbilitiesUpToIt() {
        Game game = new Game();
        useToken(game, "santoryu_token");
        assertEquals("mineminenomi:santoryu", style(game));
        // Doriki 5000 is enough for Sanzen Sekai and Rengoku Onigiri, which get the PROGRESSION
        // unlock type, but not for Kokujo O Tatsumaki or Senhachiju Pound Ho.
        EntityStatsCapability.get(game.player).setDoriki(5000);
        IAbilityData data = AbilityDataCapability.get(game.player);
        assertEquals(AbilityUnlock.PROGRESSION, data.getUnlockType(SanzenSekaiAbility.INSTANCE));
        assertEquals(AbilityUnlock.PROGRESSION, data.getUnlockType(RengokuOnigiriAbility.INSTANCE));
        assertFalse(data.hasUnlockedAbility(KokujoOTatsumakiAbility.INSTANCE));
        assertFalse(data.hasUnlockedAbility(SenhachijuPoundHoAbility.INSTANCE));

        // Each token replaces the style set by the one before it.
        useToken(game, "ryusoken_token");
        assertEquals("mineminenomi:ryusoken", style(game));
        useToken(game, "ifrit_token");
        assertEquals("mineminenomi:ifrit", style(game));
    }

    @Test
    public void dorikiChangesOnlyTheCurrentStylesAbilities() {
        Game game = new Game();
        useToken(game, "ryusoken_token");
        // Doriki 10000 under ryusoken unlocks Ryu No Kagizume; switching to santoryu and setting
        // 10001 keeps it and unlocks every santoryu ability, and dropping to 2500 then locks
        // Rengoku Onigiri again, so doriki changes both grant and remove abilities, but only for
        // the current style.
        EntityStatsCapability.get(game.player).setDoriki(10000);
        IAbilityData data = AbilityDataCapability.get(game.player);
        assertTrue(data.hasUnlockedAbility(RyuNoKagizumeAbility.INSTANCE));
        useToken(game, "santoryu_token");
        EntityStatsCapability.get(game.player).setDoriki(10001);
        assertTrue(data.hasUnlockedAbility(RyuNoKagizumeAbility.INSTANCE), "another style's are left as they are");
        for (AbilityCore<?> core : AddonAbilities.SANTORYU_ABILITIES)
            assertTrue(data.hasUnlockedAbility(core), core.getName());
        EntityStatsCapability.get(game.player).setDoriki(2500);
        assertFalse(data.hasUnlockedAbility(RengokuOnigiriAbility.INSTANCE), "no longer passes");
    }

    @Test
    public void lunarianPassiveGivenAndTakenAway() {
        Game game = new Game();
        IEntityStats stats = EntityStatsCapability.get(game.player);
        // In both halves the race is set first and doriki second, and the unlock checks come after
        // the doriki call.
        stats.setRace("lunarian");
        stats.setDoriki(0);
        IAbilityData data = AbilityDataCapability.get(game.player);
        assertTrue(data.hasUnlockedAbility(LunarianWingFireOffPassiveAbility.INSTANCE));
        assertFalse(data.hasUnlockedAbility(LunarianFlightAbility.INSTANCE));
        // Forty ticks let the passive start before its effect on the player is read.
        game.tick(40);
        assertEquals(1, game.player.func_70660_b(Effects.field_76424_c).func_76458_c(), "the passive started");

        stats.setRace("human");
        stats.setDoriki(1);
        assertFalse(data.hasUnlockedAbility(LunarianWingFireOffPassiveAbility.INSTANCE));
        assertTrue(data.getPassiveAbilities().isEmpty());
    }

    @Test
    public void abilitiesDisabledInWaterComeBackOutOfItNotWhileWeakened() {
        // null stands for no weakness: each run disables Levitate in water, leaves the water, may
        // add a 100-tick weakness, and expects Levitate to come back only in the null run.
        for (Effect weakness : new Effect[] { null, ModEffects.WATER_WEAKNESS.get(), ModEffects.KAIROSEKI_WEAKNESS.get() }) {
            Game game = new Game().eat(AddonAbilities.FUWA_FUWA_NO_MI);
            Ability levitate = (Ability) game.ability(LevitateAbility.INSTANCE);
            game.player.setInWater(true);
            game.tick(1);
            assertTrue(levitate.isDisabled());
            game.player.setInWater(false);
            if (weakness != null)
                game.player.func_195064_c(new EffectInstance(weakness, 100, 0));
            game.tick(1);
            assertEquals(weakness != null, levitate.isDisabled(), String.valueOf(weakness));
        }
    }

    @Test
    public void sneakingInWaterTurnsATokenStyleBackByWhatIsHeld() {
        // The first three cases sneak in water and get a style back that depends on the held
        // stack; not sneaking, or not being in water, keeps santoryu, and swordsman stays as it
        // is.
        assertEquals("mineminenomi:black_leg", afterWaterTick("santoryu", true, true, new ItemStack(Items.field_151025_P)));
        assertEquals("mineminenomi:brawler", afterWaterTick("ifrit", true, true, ItemStack.field_190927_a));
        assertEquals("mineminenomi:ryusoken", afterWaterTick("ryusoken", true, true, new ItemStack(Items.field_151040_l)));
        assertEquals("mineminenomi:santoryu", afterWaterTick("santoryu", false, true, ItemStack.field_190927_a));
        assertEquals("mineminenomi:santoryu", afterWaterTick("santoryu", true, false, ItemStack.field_190927_a));
        assertEquals("mineminenomi:swordsman", afterWaterTick("swordsman", true, true, ItemStack.field_190927_a));
    }

    private static String afterWaterTick(String style, boolean sneaking, boolean inWater, ItemStack held) {
        Game game = new Game();
        // The style is given as a bare name, without the mineminenomi: prefix that style() reads
        // back.
        EntityStatsCapability.get(game.player).setFightingStyle(style);
        game.player.func_184611_a(Hand.MAIN_HAND, held);
        game.player.setSneaking(sneaking);
        game.player.setInWater(inWater);
        // A single tick is enough for the water check to change the style.
        game.tick(1);
        return style(game);
    }
}
