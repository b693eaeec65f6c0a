/*
 * Exercises the haki abilities the addon adds, each test building fresh Game worlds that hold a
 * player and a target. Abilities arrive either through a mineminenomi token item or through
 * Game.give. Game.use triggers them and Game.tick advances the world. Results are read back from
 * effects, health, spawned entities, sounds, player messages and cooldown components. Game.load
 * runs before every test.
 */
package net.tellavel.addonnomi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.tellavel.addonnomi.abilities.misc.haki.*;
import net.tellavel.addonnomi.entities.projectiles.misc.haki.KamusariProjectile;
import net.tellavel.addonnomi.entities.projectiles.misc.haki.KamusariProjectile2;
import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.init.AddonItems;
import net.tellavel.addonnomi.init.AddonSounds;

import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class HakiTest {

    @BeforeEach
    public void load() {
        Game.load();
    }

    /**
     * Uses the stack registered as mineminenomi:<id>_token from the main hand, then puts
     * ItemStack.field_190927_a back there, so the token leaves nothing behind that a later sword
     * check could see. Using the token is the only step that grants an ability here, and the first
     * test's unlock count of 1 depends on that.
     */
    private static Game token(String id) {
        Game game = new Game();
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mineminenomi:" + id + "_token"))));
        game.player.useItem(Hand.MAIN_HAND);
        game.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        return game;
    }

    /**
     * Formats an effect as amplifier/duration, the reverse of the order the EffectInstance
     * constructor takes them: an effect added with 200 and 2 reads "2/200". Returns null when the
     * entity lacks the effect, so assertNull checks for absence.
     */
    private static String effect(LivingEntity entity, Effect effect) {
        EffectInstance e = entity.func_70660_b(effect);
        return e == null ? null : e.func_76458_c() + "/" + e.func_76459_b();
    }

    /**
     * Counts the entries of world.addedEntities that are instances of type, subclasses included.
     */
    private static long added(Game game, Class<? extends Entity> type) {
        return game.world.addedEntities.stream().filter(type::isInstance).count();
    }

    /**
     * Null when the player has had no message yet, otherwise the text of the newest one, which is
     * what each refusal check compares against.
     */
    private static String lastMessage(Game game) {
        return game.player.messages.isEmpty() ? null : game.player.messages.get(game.player.messages.size() - 1).getString();
    }

    @Test
    public void eachTokenGivesItsAbilityAndObservationKillerBlindsEnemiesAround() {
        String[] ids = { "kamusari", "galaxy_impact", "effect_nullification", "observation_killer", "buso_grab" };
        AbilityCore<?>[] cores = { KamusariAbility.INSTANCE, GalaxyImpactAbility.INSTANCE, EffectNullificationAbility.INSTANCE, ObservationKillerAbility.INSTANCE, BusoGrabAbility.INSTANCE };
        for (int i = 0; i < ids.length; i++) {
            Game game = token(ids[i]);
            // Each token must unlock exactly its own ability and nothing more; the id is the
            // failure message, so a broken token is named.
            assertEquals(1, AbilityDataCapability.get(game.player).getUnlockedAbilities().size(), ids[i]);
            assertNotNull(game.ability(cores[i]), ids[i]);
        }
        Game game = token("observation_killer");
        LivingEntity far = new LivingEntity(game.world);
        // Placed one block past ObservationKillerAbility.range along z, so it sits just outside
        // the area.
        far.func_70107_b(0, 0, ObservationKillerAbility.range + 1);
        game.world.func_217376_c(far);
        Ability ability = (Ability) game.use(ObservationKillerAbility.INSTANCE);
        // The target gets the effect at amplifier 0 for 200 ticks, the entity just out of range
        // gets none, and the user is spared.
        assertEquals("0/200", effect(game.target, Effects.field_76440_q));
        assertNull(effect(far, Effects.field_76440_q));
        assertNull(effect(game.player, Effects.field_76440_q));
        assertTrue(game.world.sounds.contains(AddonSounds.OBSERVATION_KILLER.get()));
        // The cooldown is already set right after use, with no tick in between.
        assertEquals(ObservationKillerAbility.cooldown, ability.getCooldownComponent().getCooldown(), 0.01);
    }

    @Test
    public void kamusariNeedsInfusionAndASwordAndTheGryphonFiresItsOwnSlash() {
        Game game = token("kamusari");
        // Giving the infusion is not enough; it must also be active, which the first refusal
        // message checks.
        game.give(HaoshokuHakiInfusionAbility.INSTANCE);
        game.use(KamusariAbility.INSTANCE);
        assertEquals("You need to activate Hao Infusion to use this move!", lastMessage(game));
        game.use(HaoshokuHakiInfusionAbility.INSTANCE);
        game.use(KamusariAbility.INSTANCE);
        assertEquals(ModI18n.ABILITY_MESSAGE_NEED_SWORD, lastMessage(game));
        // Neither refusal spawns a slash of either kind, and Kamusari stays off cooldown, so a
        // failed attempt costs nothing.
        assertEquals(0, added(game, KamusariProjectile.class) + added(game, KamusariProjectile2.class));
        assertFalse(((Ability) game.ability(KamusariAbility.INSTANCE)).getCooldownComponent().isOnCooldown());

        // With GRYPHON in hand the first projectile class is fired, and five ticks later the
        // target is below its starting 200 health.
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModWeapons.GRYPHON.get()));
        game.use(KamusariAbility.INSTANCE);
        assertEquals(KamusariAbility.cooldown, ((Ability) game.ability(KamusariAbility.INSTANCE)).getCooldownComponent().getCooldown(), 0.01);
        assertEquals(1, added(game, KamusariProjectile.class));
        assertEquals(0, added(game, KamusariProjectile2.class));
        game.tick(5);
        assertTrue(game.target.func_110143_aJ() < 200);

        // A fresh Game is needed because the first one's Kamusari is now on cooldown.
        game = token("kamusari");
        game.give(HaoshokuHakiInfusionAbility.INSTANCE);
        game.use(HaoshokuHakiInfusionAbility.INSTANCE);
        // WIND_SCYTHE, the item Wind Scythe hands out, makes Kamusari fire KamusariProjectile2
        // instead.
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(AddonItems.WIND_SCYTHE.get()));
        game.use(KamusariAbility.INSTANCE);
        assertEquals(1, added(game, KamusariProjectile2.class));
        assertEquals(0, added(game, KamusariProjectile.class));
    }

    @Test
    public void busoBarragesPunchesAreDamageThatResistanceStops() {
        Game game = token("buso_grab");
        // Amplifier 4 is level 5, and at 20% less damage per level that is 100%, so every punch
        // lands yet deals nothing: health stays 200 while func_70643_av still names the player as
        // the one who hit.
        game.target.func_195064_c(new EffectInstance(Effects.field_76429_m, 200, 4));
        game.use(BusoGrabAbility.INSTANCE);
        game.tick(40);
        assertEquals(200, game.target.func_110143_aJ(), 0.01);
        assertSame(game.player, game.target.func_70643_av());
    }

    @Test
    public void effectNullificationRemovesEveryHarmfulEffectAndKeepsBeneficialOnes() {
        Game game = token("effect_nullification");
        // Two effects the ability must remove and one it must keep, each with its own amplifier so
        // that a wrong survivor would show.
        game.player.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1));
        game.player.func_195064_c(new EffectInstance(Effects.field_76436_u, 200, 0));
        game.player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 2));
        game.use(EffectNullificationAbility.INSTANCE);
        assertNull(effect(game.player, Effects.field_76421_d));
        assertNull(effect(game.player, Effects.field_76436_u));
        assertEquals("2/200", effect(game.player, Effects.field_76424_c));
        // The ability also grants an effect of its own, at amplifier 4 for 30 ticks.
        assertEquals("4/30", effect(game.player, Effects.field_76428_l));
    }

    @Test
    public void hakiAbilitiesAreRefusedPastOveruse() {
        for (AbilityCore<?> core : AddonAbilities.HAKI_ABILITIES) {
            if (core == BusoGrabAbility.INSTANCE)
                continue;
            Game game = new Game();
            Ability ability = (Ability) game.give(core);
            // Overuse is set to its maximum, the point at which every ability must refuse.
            EntityStatsCapability.get(game.player).setHakiOveruse(EntityStatsCapability.get(game.player).getMaxHakiOveruse());
            // If an effect-stripping ability ran despite the refusal, this would show it: the
            // effect must keep amplifier 1 and only run down from 200 to 140.
            game.player.func_195064_c(new EffectInstance(Effects.field_76421_d, 200, 1));
            game.use(core);
            // Every core is ticked for Galaxy Impact's charge time, so a charged ability would
            // have had time to finish.
            game.tick(GalaxyImpactAbility.chargeTime);
            assertEquals("Your haki is overused, you need to rest!", lastMessage(game), core.getName());
            assertFalse(ability.getCooldownComponent().isOnCooldown(), core.getName());
            assertEquals("1/140", effect(game.player, Effects.field_76421_d), core.getName());
            assertNull(effect(game.target, Effects.field_76440_q), core.getName());
            assertEquals(0, game.player.func_226278_cu_(), core.getName());
            // The test expects a fresh Game to hold exactly two added entities, so any projectile
            // the refused ability spawned fails this check.
            assertEquals(0, game.world.addedEntities.size() - 2, core.getName());
        }
    }
}
