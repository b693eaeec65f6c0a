/*
 * Defines a one-shot area ability. On use it collects the living entities within RANGE of the user
 * that pass the enemy-faction predicate and gives each of them a 100-tick effect at amplifier 0.
 * It then plays a sound and starts a 600 cooldown.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BattoVampireSenses extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Vampire Senses", AbilityCategory.DEVIL_FRUITS, BattoVampireSenses::new)
			.addDescriptionLine("Reveals everyone nearby you!")
			.build();
	
	private static final double RANGE = 30;

	public BattoVampireSenses(AbilityCore core) {
		super(core);
		this.isNew = true;

		this.addUseEvent(this::onUseEvent);
	}

	private boolean onUseEvent(LivingEntity player, IAbility ability) {

		// The search is centred on the user's block position converted to a Vector3d.
		// ModEntityPredicates.getEnemyFactions(player) decides which entities qualify.
		List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, RANGE, ModEntityPredicates.getEnemyFactions(player));
		// Removes the user in case the search returned them, so only others get the effect. If the
		// user is not in the list, this call changes nothing.
		targets.remove(player);
		for (LivingEntity target : targets) {
			target.func_195064_c(new EffectInstance(Effects.field_188423_x, 100, 0));
		}
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1, 1);
		this.cooldownComponent.startCooldown(player, 600);

		return true;
	}
}
