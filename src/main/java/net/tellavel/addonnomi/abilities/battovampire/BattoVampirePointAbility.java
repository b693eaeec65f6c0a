/*
 * Defines a timed transformation that can only start at night or while something is overhead.
 * onUseEvent checks the world time and the column above the user, then triggers 600 of continuity.
 * While continuity runs, the tick handler keeps re-applying six short effects. The start handler
 * plays a sound and draws a ring, and the end handler removes the same six effects, applies two
 * 60-tick after-effects and starts an 800 cooldown.
 */
package net.tellavel.addonnomi.abilities.battovampire;

import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class BattoVampirePointAbility extends Ability {

	public static final AbilityCore INSTANCE = new AbilityCore.Builder("Vampire Point", AbilityCategory.DEVIL_FRUITS, BattoVampirePointAbility::new)
			.addDescriptionLine("Allows the user to transform into a Vampire, which enhances your stats!")
			.build();

	private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true).addTickEvent(this::onContinuityTick).addEndEvent(this::onContinuityEnd).addStartEvent(this::onContinuityStart);

	public BattoVampirePointAbility(AbilityCore core) {
		super(core);
		this.isNew = true;
		this.addComponents(this.continuousComponent);
		this.addUseEvent(this::onUseEvent);
	}

	private void onUseEvent(LivingEntity player, IAbility iAbility) {

		boolean underBlock = false;
		// Scans the column straight above the user, from the block above the truncated feet height
		// up to height 255. It stops at the first block state that differs from the default state
		// of Blocks.field_150350_a. If the user stands at 256 or higher, the loop never runs and
		// underBlock stays false.
		for (int i = (int) player.func_226278_cu_() + 1; i < 256; i++) {
			if (player.field_70170_p.func_180495_p(new BlockPos(player.func_226277_ct_(), i, player.func_226281_cx_())) != Blocks.field_150350_a.func_176223_P()) {
				underBlock = true;
				break;
			}
		}

		// Daytime and nothing overhead blocks the transformation
		if ((player.field_70170_p.func_72820_D() % 24000) <= 13000 && !underBlock) {
			// A refusal only sends a chat message to the user, and no cooldown is started.
			player.func_145747_a(new StringTextComponent("Must be night time or standing under a block to transform!"), player.func_110124_au());
		} else {
			this.continuousComponent.triggerContinuity(player, 600);
		}

	}

	private void onContinuityTick(LivingEntity player, IAbility ability) {
		// Each effect lasts only 10 ticks and is reapplied on every tick, so the set stays topped
		// up only while continuity runs. Amplifiers are zero-based, so 2 means level III.
		player.func_195064_c(new EffectInstance(Effects.field_204839_B, 10, 0));
		player.func_195064_c(new EffectInstance(Effects.field_76430_j, 10, 2));
		player.func_195064_c(new EffectInstance(Effects.field_76424_c, 10, 2));
		player.func_195064_c(new EffectInstance(Effects.field_76420_g, 10, 3));
		player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 1));
		player.func_195064_c(new EffectInstance(Effects.field_76428_l, 10, 1));

	}

	private void onContinuityStart(LivingEntity player, IAbility ability) {

		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187740_w, SoundCategory.PLAYERS, 1, 1);
		ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f, ParticleTypes.field_197601_L.func_197554_b(), 1.5, 360, 3, player.field_70170_p, 0.0);
		particleRing.generateRing();
	}

	private void onContinuityEnd(LivingEntity player, IAbility ability) {
		// This array must list exactly the effects applied in onContinuityTick. Otherwise an
		// effect added there would linger for up to 10 ticks after the end.
		for (Effect effect : new Effect[] { Effects.field_204839_B, Effects.field_76430_j, Effects.field_76424_c, Effects.field_76420_g, Effects.field_76429_m, Effects.field_76428_l })
			player.func_195063_d(effect);
		// After the removal, the user gets field_76438_s at amplifier 19 (level XX) and
		// field_76421_d at amplifier 1, each for 60 ticks.
		player.func_195064_c(new EffectInstance(Effects.field_76438_s, 60, 19));
		player.func_195064_c(new EffectInstance(Effects.field_76421_d, 60, 1));
		this.cooldownComponent.startCooldown(player, 800);

	}

}
