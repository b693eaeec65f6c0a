// Stand-in for Mine Mine no Mi: EffectImmunityAbility, its user refuses its effects (ModMain denies them).
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.Effect;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class EffectImmunityAbility extends PassiveAbility2 {
	private final ImmunityInfo info;

	public EffectImmunityAbility(AbilityCore<?> core, ImmunityInfo info) {
		super(core);
		this.info = info;
	}

	public boolean isImmuneTo(Effect effect) {
		return !isPaused() && !isDisabled() && info.isImmuneTo(effect);
	}

	public static class ImmunityInfo {
		private final List<RegistryObject<? extends Effect>> effects = new ArrayList<>();

		// a logia body does not bleed
		public ImmunityInfo addLogiaImmunities() {
			effects.add(ModEffects.BLEEDING);
			return this;
		}

		@SafeVarargs
		public final ImmunityInfo addImmunityEffects(RegistryObject<? extends Effect>... added) {
			for (RegistryObject<? extends Effect> e : added)
				effects.add(e);
			return this;
		}

		public boolean isImmuneTo(Effect effect) {
			for (RegistryObject<? extends Effect> e : effects)
				if (e.isPresent() && e.get() == effect)
					return true;
			return false;
		}
	}
}
