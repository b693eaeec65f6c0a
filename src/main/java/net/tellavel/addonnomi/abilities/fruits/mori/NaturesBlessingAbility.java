/*
 * Defines a single-shot area ability. On use it collects every CropsBlock within range of the user
 * and calls func_225535_a_ on each ten times. It then hits nearby living entities matched by the
 * enemy-faction predicate, plays two sounds, draws a series of widening particle rings and starts
 * the inherited cooldown. There is no continuity here: all the work happens inside onUseEvent, in
 * that order.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NaturesBlessingAbility extends Ability {
    public static final AbilityCore<NaturesBlessingAbility> INSTANCE = new AbilityCore.Builder<>(
            "Natures Blessing",
            AbilityCategory.DEVIL_FRUITS,
            NaturesBlessingAbility::new
    )
            .addDescriptionLine("Make all the crops around you grow and stuns players nearby!")
            .build();

    /**
     * Static and non-final. range bounds both the block search and the entity search, and it also
     * sets the ring spacing below.
     */
    public static int range = 10;
    public static int cooldown = 200;

    public NaturesBlessingAbility(AbilityCore<NaturesBlessingAbility> core) {
        super(core);

        this.isNew = true;

        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility ability) {
        List<BlockPos> targets = WyHelper.getNearbyBlocks(player.func_233580_cy_(), player.field_70170_p, range);
        // Filtering runs before the loop, so the CropsBlock cast below holds for every listed
        // position.
        targets.removeIf((block) ->  !(player.field_70170_p.func_180495_p(block).func_177230_c() instanceof CropsBlock));

        // grow each nearby crop several times
        for (BlockPos bpos : targets) {
            BlockState state = player.field_70170_p.func_180495_p(bpos);
            CropsBlock crop = (CropsBlock) state.func_177230_c();

            for (int i = 0; i < 10; i++) {
                // The state is read again on every pass so each call sees what the previous call
                // left. A new Random is built each time. The cast requires player.field_70170_p to
                // be a ServerWorld, or it throws ClassCastException.
                crop.func_225535_a_((ServerWorld) player.field_70170_p, new Random(), bpos, player.field_70170_p.func_180495_p(bpos));
            }
        }

        List<LivingEntity> pTargets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // Removes the user in case the predicate matched them.
        pTargets.remove(player);

        for (LivingEntity target : pTargets) {
            // Each target loses 20 from func_110143_aJ through func_70606_j and gets BLEEDING at
            // amplifier 4 and PARALYSIS at amplifier 0, both for 50 ticks.
            target.func_70606_j(target.func_110143_aJ() - 20);
            target.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 50, 4));
            target.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 50, 0));
        }

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187571_bR, SoundCategory.PLAYERS, 1f, 1f);
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187514_aD, SoundCategory.PLAYERS, 1f, 1f);

        // range/10 is integer division. With range 10 the step is 1, so rings are drawn at radii 0
        // through 9, ten in all. The step stays positive only while range is at least 10.
        for (int i = 0; i < range; i+=(range/10)) {
            ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), i, ParticleTypes.field_197632_y.func_197554_b(), 0.2f, 360, 3, player.field_70170_p, 0.5f);
            particleRing.generateRing();
        }

        // The cooldown starts at the very end of the use event, after every effect above has been
        // applied.
        cooldownComponent.startCooldown(player, cooldown);
    }
}
