// Stand-in for Mine Mine no Mi: FlyAbility, lets its user fly up to a height above the ground while it is not paused.
package xyz.pixelatedw.mineminenomi.abilities;

import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.RegistryObject;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class FlyAbility extends PassiveAbility2 {
	private boolean granted;

	public FlyAbility(AbilityCore<?> core) {
		super(core);
		addDuringPassiveEvent(this::duringFlight);
	}

	public Supplier<ParticleEffect<?>> getParticleEffects() {
		return null;
	}

	// how high above the ground the user may fly
	public int getHeightDifference(PlayerEntity player) {
		return 20;
	}

	public float getSpeedMultiplier(PlayerEntity player) {
		return 1;
	}

	// while on: the player may fly; above its height it is pushed down; flying leaves its particles
	private void duringFlight(LivingEntity entity) {
		if (!(entity instanceof PlayerEntity))
			return;
		PlayerEntity player = (PlayerEntity) entity;
		granted = true;
		player.field_71075_bZ.field_75101_c = true;
		if (!player.field_71075_bZ.field_75100_b)
			return;
		if (DevilFruitHelper.getDifferenceToFloor(player) > getHeightDifference(player)) {
			Vector3d m = player.func_213322_ci();
			player.func_213317_d(new Vector3d(m.field_72450_a, -0.5, m.field_72449_c));
		}
		Supplier<ParticleEffect<?>> particles = getParticleEffects();
		if (particles != null && !(particles instanceof RegistryObject && !((RegistryObject<?>) particles).isPresent()))
			particles.get().spawn(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), 0, 0, 0);
	}

	// paused or disabled: the flight it gave is taken back
	@Override
	public void tick(LivingEntity entity) {
		super.tick(entity);
		if (granted && (isPaused() || isDisabled()) && entity instanceof PlayerEntity) {
			granted = false;
			((PlayerEntity) entity).field_71075_bZ.field_75101_c = false;
			((PlayerEntity) entity).field_71075_bZ.field_75100_b = false;
		}
	}
}
