/*
 * Drives the Kaze fruit's abilities through a Game whose player has eaten KAZE_KAZE_NO_MI. The
 * checks cover damage, knockback, broken blocks, handed-out items, effects, projectile counts and
 * cooldowns. Game.use returns an Ability whose later use calls toggle or re-arm it, and Game.tick
 * lets durations and cooldowns run. Game.load runs once for the class, while each scenario builds
 * its own Game.
 */
package net.tellavel.addonnomi;

import static net.tellavel.addonnomi.Game.assertEffect;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.tellavel.addonnomi.abilities.fruits.kaze.*;
import net.tellavel.addonnomi.entities.projectiles.fruits.kaze.AirSliceBarrageProjectile;
import net.tellavel.addonnomi.init.AddonAbilities;
import net.tellavel.addonnomi.init.AddonItems;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class KazeTest {

    @BeforeAll
    public static void load() {
        Game.load();
    }

    private static Game kaze() {
        return new Game().eat(AddonAbilities.KAZE_KAZE_NO_MI);
    }

    @Test
    public void theKazeFruitsAbilitiesWork() {
        Game g = kaze();
        // Two blocks sit at z 8, one at x 0 and one at x -1, and both must become
        // Blocks.field_150350_a after the bubble, so it reaches past a single column.
        g.world.func_175656_a(new BlockPos(-1, 1, 8), Blocks.field_150348_b.func_176223_P());
        g.world.func_175656_a(new BlockPos(0, 1, 8), Blocks.field_150348_b.func_176223_P());
        Ability bubble = (Ability) g.use(AirBubbleAbility.INSTANCE);
        g.tick(4);
        // Health going from 200 to 120 is 80 damage within four ticks, along with a y motion of 1.
        assertEquals(120, g.target.func_110143_aJ(), 0.01);
        assertEquals(1, g.target.func_213322_ci().field_72448_b, 0.01);
        assertEquals(Blocks.field_150350_a, g.world.func_180495_p(new BlockPos(0, 1, 8)).func_177230_c());
        assertEquals(Blocks.field_150350_a, g.world.func_180495_p(new BlockPos(-1, 1, 8)).func_177230_c());
        assertEquals(156, bubble.getCooldownComponent().getCooldown(), 0.01);

        Ability scythe = (Ability) g.use(WindScytheAbility.INSTANCE);
        // The first use puts WIND_SCYTHE in the main hand; using the same Ability again takes it
        // away and leaves an empty stack.
        assertSame(AddonItems.WIND_SCYTHE.get(), g.player.func_184614_ca().func_77973_b());
        scythe.use(g.player);
        assertTrue(g.player.func_184614_ca().func_190926_b());

        Ability suit = (Ability) g.use(WindSuitAbility.INSTANCE);
        g.tick(1);
        // One tick is enough for Wind Suit's two effects, both at amplifier 0; after 160 more the
        // suit has ended and gone on cooldown.
        assertEffect(g.player, Effects.field_76429_m, 0, -1);
        assertEffect(g.player, Effects.field_76421_d, 0, -1);
        g.tick(160);
        assertTrue(suit.getCooldownComponent().isOnCooldown());

        g = kaze();
        g.target.func_70107_b(40, 0, 0);
        Ability barrage = (Ability) g.use(AirSliceBarrageAbility.INSTANCE);
        // After 72 ticks there are 24 slices and no cooldown yet. The 25th comes on the next tick,
        // and only then does the 240 cooldown start, so the cooldown waits for the final slice.
        g.tick(72);
        assertEquals(24, g.world.addedEntities.stream().filter(AirSliceBarrageProjectile.class::isInstance).count());
        assertFalse(barrage.getCooldownComponent().isOnCooldown());
        g.tick(1);
        assertEquals(25, g.world.addedEntities.stream().filter(AirSliceBarrageProjectile.class::isInstance).count());
        assertEquals(240, barrage.getCooldownComponent().getCooldown(), 0.01);

        // The foe's attack returns false, and landing with field_70143_R set to 20 leaves health
        // at 20, so neither hurts the Kaze user; field_71075_bZ.field_75101_c also stays set.
        ServerPlayerEntity foe = new ServerPlayerEntity(g.world, "Foe");
        g.world.func_217376_c(foe);
        assertFalse(foe.attack(g.player));
        g.player.field_70143_R = 20;
        g.tick(1);
        g.player.land();
        assertEquals(20, g.player.func_110143_aJ(), 0.01);
        assertTrue(g.player.field_71075_bZ.field_75101_c);
    }

    @Test
    public void windSliceNeedsASwordAndPushesOnlyTheNextHit() {
        Game g = kaze();
        Ability slice = (Ability) g.use(WindSliceAbility.INSTANCE);
        // Without a sword only the need-sword message comes back: the next hit adds no z motion
        // and the cooldown never starts.
        assertEquals(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD).getString(), g.player.messages.get(0).getString());
        g.player.attack(g.target);
        assertEquals(0, g.target.func_213322_ci().field_72449_c, 0.01);
        assertFalse(slice.getCooldownComponent().isOnCooldown());

        // With a sword, using the same Ability arms it. One hit sets z motion to 1 and starts the
        // 100-tick cooldown. A second hit leaves z at 1, so only the first hit after arming
        // pushes.
        g.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        slice.use(g.player);
        g.player.attack(g.target);
        assertEquals(1, g.target.func_213322_ci().field_72449_c, 0.01);
        assertEquals(100, slice.getCooldownComponent().getCooldown(), 0.01);
        g.player.attack(g.target);
        assertEquals(1, g.target.func_213322_ci().field_72449_c, 0.01);

        // facing -x (yaw 90), the target to that side is pushed that way
        g.tick(100);
        g.player.field_70177_z = 90;
        g.target.func_70107_b(-2, 0, 0);
        Vector3d before = g.target.func_213322_ci();
        // The 100 ticks above run out the 100-tick cooldown from the earlier hit, so this use arms
        // the slice again.
        slice.use(g.player);
        g.player.attack(g.target);
        // The push is measured against the motion before the hit: x drops by exactly 1 while z is
        // unchanged.
        assertEquals(before.field_72450_a - 1, g.target.func_213322_ci().field_72450_a, 0.01);
        assertEquals(before.field_72449_c, g.target.func_213322_ci().field_72449_c, 0.01);
    }

    @Test
    public void typhoonReachesOnlyItsRangeAroundWhereItBegan() {
        Game g = kaze();
        // inside is 14 out and outside 16 out on z, bracketing the typhoon's reach; nearLater is 2
        // away from the spot the player is moved to after casting.
        LivingEntity inside = new LivingEntity(g.world), outside = new LivingEntity(g.world), nearLater = new LivingEntity(g.world);
        inside.func_70107_b(0, 0, -14);
        outside.func_70107_b(0, 0, -16);
        nearLater.func_70107_b(40, 0, 2);
        for (LivingEntity e : new LivingEntity[] { inside, outside, nearLater })
            g.world.func_217376_c(e);
        g.use(TyphoonAbility.INSTANCE);
        // Moving the player after the cast shows the area stays where it began instead of
        // following the player.
        g.player.func_70634_a(40, 0, 0);
        g.tick(11);
        // Eleven ticks cost the target 2 of 200 and inside 2 of 20, while outside and nearLater
        // stay at 20.
        assertEquals(198, g.target.func_110143_aJ(), 0.01);
        assertEquals(18, inside.func_110143_aJ(), 0.01);
        assertEquals(20, outside.func_110143_aJ(), 0.01);
        assertEquals(20, nearLater.func_110143_aJ(), 0.01);
        // A hit target also gets three effects; outside, never hit, lacks the first of them.
        assertEffect(g.target, Effects.field_76421_d, 2, -1);
        assertEffect(g.target, ModEffects.DEHYDRATION.get(), 0, -1);
        assertEffect(g.target, Effects.field_76437_t, 1, -1);
        assertFalse(outside.func_70644_a(Effects.field_76421_d));
        // The caster gains an effect at amplifier 1 and loses no health to its own typhoon.
        assertEffect(g.player, Effects.field_76424_c, 1, -1);
        assertEquals(20, g.player.func_110143_aJ(), 0.01);
    }

    @Test
    public void aSecondPlayersTyphoonLeavesTheFirstWhereItBegan() {
        Game g = kaze();
        // A second Kaze user, 100 out on x and given the fruit by using the item, casts its own
        // Typhoon during the same ticks.
        ServerPlayerEntity second = new ServerPlayerEntity(g.world, "Second");
        second.func_70107_b(100, 0, 0);
        g.world.func_217376_c(second);
        second.func_184611_a(Hand.MAIN_HAND, new ItemStack(AddonAbilities.KAZE_KAZE_NO_MI));
        second.useItem(Hand.MAIN_HAND);
        g.use(TyphoonAbility.INSTANCE);
        AbilityDataCapability.get(second).getEquippedAbility(TyphoonAbility.INSTANCE).use(second);
        g.tick(11);
        // The target still loses exactly 2, so the second cast did not move the first one's area.
        assertEquals(198, g.target.func_110143_aJ(), 0.01);
    }
}
