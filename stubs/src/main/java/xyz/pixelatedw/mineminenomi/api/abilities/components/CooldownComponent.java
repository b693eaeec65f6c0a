// Stand-in for Mine Mine no Mi: CooldownComponent, blocks the ability's use until it has counted down.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class CooldownComponent extends AbilityComponent {
	private float cooldown;
	private float startCooldown;

	public CooldownComponent(IAbility ability) {
		super(ability, "cooldown");
	}

	public void startCooldown(LivingEntity entity, float ticks) {
		this.cooldown = ticks;
		this.startCooldown = ticks;
	}

	public boolean isOnCooldown() {
		return cooldown > 0;
	}

	// ticks left
	public float getCooldown() {
		return cooldown;
	}

	@Override
	public void tick(LivingEntity entity) {
		if (cooldown > 0)
			cooldown = Math.max(0, cooldown - 1);
	}
}
