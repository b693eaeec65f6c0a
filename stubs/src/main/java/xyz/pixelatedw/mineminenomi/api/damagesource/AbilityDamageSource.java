// Stand-in for Mine Mine no Mi: AbilityDamageSource, damage dealt by a user through an ability.
package xyz.pixelatedw.mineminenomi.api.damagesource;

import net.minecraft.entity.Entity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class AbilityDamageSource extends ModDamageSource {
	public AbilityDamageSource(String type, Entity source, IAbility ability) {
		super(type, source);
		// physical unless its core names only non-physical source types
		if (ability != null && ability.getCore() != null && !ability.getCore().getSourceTypes().isEmpty()) {
			setPhysical(false);
			for (SourceType t : ability.getCore().getSourceTypes())
				if (t.isPhysical())
					setPhysical(true);
			if (ability.getCore().getSourceTypes().contains(SourceType.SLASH))
				setSlash();
		}
	}

	public static AbilityDamageSource causeAbilityDamage(Entity source, IAbility ability) {
		return causeAbilityDamage(source, ability, "ability");
	}

	public static AbilityDamageSource causeAbilityDamage(Entity source, IAbility ability, String type) {
		return new AbilityDamageSource(type, source, ability);
	}

	@Override
	public AbilityDamageSource setSlash() {
		super.setSlash();
		return this;
	}
}
