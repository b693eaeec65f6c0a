// Stand-in for Mine Mine no Mi: ModDamageSource, Mine Mine no Mi's damage with its kind (physical, slash...).
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;

public class ModDamageSource extends DamageSource {
	private final Entity source;
	private boolean physical = true;
	private boolean slash;

	public ModDamageSource(String type, Entity source) {
		super(type);
		this.source = source;
	}

	public static AbilityDamageSource causeAbilityDamage(Entity source, IAbility ability, String type) {
		return AbilityDamageSource.causeAbilityDamage(source, ability, type);
	}

	public static ModDamageSource causeExplosionDamage(Entity source) {
		ModDamageSource s = new ModDamageSource("explosion", source);
		s.physical = false;
		return s;
	}

	@Override
	public Entity func_76346_g() {
		return source;
	}

	public ModDamageSource setSlash() {
		slash = true;
		return this;
	}

	public ModDamageSource setPhysical(boolean flag) {
		physical = flag;
		return this;
	}

	// physical damage is what a logia body lets pass through
	public boolean isPhysical() {
		return physical;
	}
}
