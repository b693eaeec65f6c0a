package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.tellavel.addonnomi.abilities.styles.ifrit.IfritJambeAbility;
import net.tellavel.addonnomi.abilities.styles.ifrit.IfritTendronAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.*;
import net.tellavel.addonnomi.abilities.styles.santoryu.*;
import net.tellavel.addonnomi.entities.projectiles.styles.ifrit.IfritTendronProjectile;
import net.tellavel.addonnomi.entities.projectiles.styles.santoryu.SenhachijuPoundHoProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class StylesTest {

    @BeforeEach
    public void load() {
        Game.load();
    }

    /**
     * This builds a game whose player has the given style and doriki, with no fruit eaten.
     */
    private static Game styled(String style, double doriki) {
        Game game = new Game();
        EntityStatsCapability.get(game.player).setFightingStyle(style);
        EntityStatsCapability.get(game.player).setDoriki(doriki);
        return game;
    }

    /**
     * swords 1 means main hand only, 2 means both hands, and 3 means both hands plus one more in
     * the inventory. The style is always santoryu at 10000 doriki.
     */
    private static Game swordsman(int swords) {
        Game game = styled("santoryu", 10000);
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        if (swords > 1)
            game.player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151040_l));
        if (swords > 2)
            game.player.field_71071_by.func_70441_a(new ItemStack(Items.field_151040_l));
        return game;
    }

    /**
     * This returns -1 when the effect is absent, so a result of 0 means the effect is present, not
     * missing.
     */
    private static int amplifier(LivingEntity entity, Effect effect) {
        EffectInstance instance = entity.func_70660_b(effect);
        return instance == null ? -1 : instance.func_76458_c();
    }

    @Test
    public void ryusokenPlayerUsesItsAbilities() {
        Game game = styled("ryusoken", 10000);
        game.give(RyuNoKagizumeAbility.INSTANCE).use(game.player);
        game.player.attack(game.target);
        assertEquals(179, game.target.func_110143_aJ(), 0.01, "1 punch + 10% of 200 max health");
        assertEquals(120, game.target.func_223314_ad());

        game = styled("ryusoken", 10000);
        game.give(RyuNoIbukiAbility.INSTANCE).use(game.player);
        assertEquals(135, game.target.func_110143_aJ(), 0.01, "40 + the explosion's 25");
        assertTrue(game.target.func_70027_ad());

        game = styled("ryusoken", 10000);
        game.give(EverythingHasACoreAbility.INSTANCE).use(game.player);
        assertEquals(100, game.target.func_110143_aJ(), 0.01, "60 + the explosion's 40");
        assertTrue(game.target.func_70027_ad());

        game = styled("ryusoken", 10000);
        game.give(RyuNoTekkaiAbility.INSTANCE).use(game.player);
        game.tick(1);
        assertEquals(0, amplifier(game.player, ModEffects.PARALYSIS.get()));
        assertEquals(0, amplifier(game.player, Effects.field_76419_f));
        assertEquals(3, amplifier(game.player, Effects.field_76429_m));

        // func_70015_d(5) comes first so the passive has something to put out, as the assert
        // message says.
        game.player.func_70015_d(5);
        game.give(PassiveFireResistanceAbility.INSTANCE);
        game.tick(1);
        assertEquals(0, amplifier(game.player, Effects.field_76426_n));
        assertFalse(game.player.func_70027_ad(), "fire put out");
    }

    @Test
    public void santoryuPlayerWithThreeSwordsUsesItsAbilities() {
        Game game = swordsman(3);
        game.give(KokujoOTatsumakiAbility.INSTANCE).use(game.player);
        game.tick(20);
        // Two hits of 20 give 200 - 40 = 160, and the main-hand sword takes 1 wear.
        assertEquals(160, game.target.func_110143_aJ(), 0.01, "20 at ticks 1 and 20");
        assertEquals(1, game.player.func_184614_ca().func_77952_i(), "the sword worn");

        game = swordsman(3);
        // The target at z 10 is within the dash, and the player is expected to end near 29, within
        // 1.
        game.target.func_70107_b(0, 0, 10);
        game.give(RengokuOnigiriAbility.INSTANCE).use(game.player);
        game.tick(25);
        assertEquals(150, game.target.func_110143_aJ(), 0.01, "hit once for 50");
        assertEquals(29, game.player.func_226281_cx_(), 1.0, "dashed up to range 30");

        game = swordsman(3);
        game.give(SanzenSekaiAbility.INSTANCE).use(game.player);
        game.player.attack(game.target);
        // 200 - 26 = 174. The second plain hit takes only 6 more, down to 168, so the bonus is
        // spent on one hit.
        assertEquals(174, game.target.func_110143_aJ(), 0.01, "the sword's 6 + 20");
        assertEquals(1, amplifier(game.target, ModEffects.BLEEDING.get()));
        game.player.attack(game.target);
        assertEquals(168, game.target.func_110143_aJ(), 0.01, "only the next hit");

        game = swordsman(3);
        game.give(SenhachijuPoundHoAbility.INSTANCE).use(game.player);
        game.tick(5);
        assertTrue(game.world.addedEntities.stream().anyMatch(e -> e instanceof SenhachijuPoundHoProjectile));
        assertEquals(50, game.target.func_110143_aJ(), 0.01);
    }

    @Test
    public void ifritPlayerUsesJambeThenTendron() {
        // Ifrit abilities are tested under black_leg, and using Jambe must not change the style.
        Game game = styled("black_leg", 10000);
        game.give(IfritJambeAbility.INSTANCE).use(game.player);
        game.tick(1);
        assertEquals("mineminenomi:black_leg", EntityStatsCapability.get(game.player).getFightingStyle().toString());
        // Jambe raises the two attributes to 6 and 4.6. At its end they must fall back to 0 and 4.
        assertEquals(6, game.player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 0.01);
        assertEquals(4.6, game.player.func_233637_b_(Attributes.field_233825_h_), 0.01);

        game.give(IfritTendronAbility.INSTANCE).use(game.player);
        game.tick(80);
        // 80 ticks must give exactly 25 projectiles, and at least one of them must hit the target.
        assertEquals(25, game.world.addedEntities.stream().filter(e -> e instanceof IfritTendronProjectile).count());
        assertTrue(game.target.func_110143_aJ() < 200);
    }

    @Test
    public void tendronWithoutJambeSaysSoAndEnds() {
        Game game = styled("black_leg", 10000);
        Ability tendron = (Ability) game.give(IfritTendronAbility.INSTANCE);
        tendron.use(game.player);
        // Without an active Jambe, the ability only sends its message. There is no movement block
        // after a tick, and a second use starts no cooldown.
        assertEquals("Ifrit Jambe needs to be activated to use this move!", game.player.messages.get(0).getString());
        game.tick(1);
        assertFalse(game.player.func_70644_a(ModEffects.MOVEMENT_BLOCKED.get()));
        tendron.use(game.player);
        assertFalse(tendron.getCooldownComponent().isOnCooldown());

        game = styled("black_leg", 10000);
        // Owning Jambe without using it is not enough, and no projectile may appear.
        game.give(IfritJambeAbility.INSTANCE);
        game.give(IfritTendronAbility.INSTANCE).use(game.player);
        assertEquals("Ifrit Jambe needs to be activated to use this move!", game.player.messages.get(0).getString());
        game.tick(10);
        assertEquals(0, game.world.addedEntities.stream().filter(e -> e instanceof IfritTendronProjectile).count());
    }

    @Test
    public void everythingHasACoreSparesWhatIsHighInTheAir() {
        Game game = styled("ryusoken", 10000);
        LivingEntity flying = new LivingEntity(game.world);
        // The mob 6 blocks up must get no upward push while the target gets 2.
        flying.func_70107_b(2, 6, 0);
        game.world.func_217376_c(flying);
        game.give(net.tellavel.addonnomi.abilities.ryusoken.EverythingHasACoreAbility.INSTANCE).use(game.player);
        assertEquals(2, game.target.func_213322_ci().field_72448_b, 0.01);
        assertEquals(0, flying.func_213322_ci().field_72448_b, 0.01);
    }

    @Test
    public void unlockChecksRefuseBelowTheirDorikiOrInAnotherStyle() {
        // Each row holds an ability, a style and a doriki value. The exact doriki passes, one
        // below fails, and brawler at 10000 fails.
        Object[][] checks = { { RyuNoIbukiAbility.INSTANCE, "ryusoken", 4000 }, { RengokuOnigiriAbility.INSTANCE, "santoryu", 5000 },
                { IfritJambeAbility.INSTANCE, "black_leg", 10000 }, { IfritTendronAbility.INSTANCE, "black_leg", 10000 } };
        for (Object[] check : checks) {
            AbilityCore<?> core = (AbilityCore<?>) check[0];
            int doriki = (Integer) check[2];
            assertTrue(core.canUnlock(styled((String) check[1], doriki).player), core.getName());
            assertFalse(core.canUnlock(styled((String) check[1], doriki - 1).player), core.getName());
            assertFalse(core.canUnlock(styled("brawler", 10000).player), core.getName());
        }
    }

    @Test
    public void santoryuRefusedWithoutThreeSwordsWithItsMessage() {
        // With only 1 or 2 swords, every santoryu ability must refuse. That leaves four messages
        // and the target still at 200 after 25 ticks.
        for (int swords = 1; swords <= 2; swords++) {
            Game game = swordsman(swords);
            for (AbilityCore<?> core : AddonAbilities.SANTORYU_ABILITIES)
                game.give(core).use(game.player);
            game.tick(25);
            assertEquals(4, game.player.messages.size());
            assertEquals("You must be holding a sword in both hands and need 3 swords total in your inventory to use this move!", game.player.messages.get(0).getString());
            assertEquals(200, game.target.func_110143_aJ(), 0.01);
        }
    }

    @Test
    public void ifritJambeModifiersGoneAtItsEnd() {
        Game game = styled("black_leg", 10000);
        Ability jambe = (Ability) game.give(IfritJambeAbility.INSTANCE);
        jambe.use(game.player);
        // 301 ticks runs past the end of Jambe, which must then be on cooldown.
        game.tick(301);
        assertEquals(0, game.player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 0.01);
        assertEquals(4, game.player.func_233637_b_(Attributes.field_233825_h_), 0.01);
        assertTrue(jambe.getCooldownComponent().isOnCooldown());

        game = styled("black_leg", 10000);
        jambe = (Ability) game.give(IfritJambeAbility.INSTANCE);
        jambe.use(game.player);
        // Freezing during Jambe must stop it within one tick and remove the punch bonus.
        game.player.func_195064_c(new EffectInstance(ModEffects.FROZEN.get(), 100, 0));
        game.tick(1);
        assertFalse(jambe.isActive(), "stops when frozen");
        assertEquals(0, game.player.func_233637_b_(ModAttributes.PUNCH_DAMAGE.get()), 0.01);
    }
}
