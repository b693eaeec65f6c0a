// Stand-in for Mine Mine no Mi: GrabEntityComponent, grabs the nearest or the hit entity and holds it in place.
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;

public class GrabEntityComponent extends AbilityComponent {
	private final boolean holdInPlace;
	private final float range;
	private LivingEntity grabbed;
	private Vector3d holdPos;

	// holdInPlace: the grabbed entity is kept where it was grabbed; the second flag is not used by the stand-in
	public GrabEntityComponent(IAbility ability, boolean holdInPlace, boolean unused, float range) {
		super(ability, "grab_entity");
		this.holdInPlace = holdInPlace;
		this.range = range;
	}

	// grabs the nearest living entity within range; true if one was grabbed
	public boolean grabNearest(LivingEntity entity, boolean playersOnly) {
		LivingEntity nearest = null;
		double best = range;
		for (Entity e : entity.field_70170_p.func_72839_b(entity, entity.func_174813_aQ().func_186662_g(range))) {
			if (!(e instanceof LivingEntity) || !e.func_70089_S())
				continue;
			if (playersOnly && !(e instanceof net.minecraft.entity.player.PlayerEntity))
				continue;
			double d = AbilityHelper.distance(e, entity);
			if (d <= best) {
				best = d;
				nearest = (LivingEntity) e;
			}
		}
		return nearest != null && grabManually(entity, nearest);
	}

	public boolean grabManually(LivingEntity entity, LivingEntity target) {
		if (target == null || target == entity || !target.func_70089_S())
			return false;
		grabbed = target;
		holdPos = target.func_213303_ch();
		return true;
	}

	public boolean canContinueGrab(LivingEntity entity) {
		return grabbed != null && grabbed.func_70089_S() && entity.func_70089_S()
			&& AbilityHelper.distance(grabbed, entity) <= range + 4;
	}

	public void release(LivingEntity entity) {
		grabbed = null;
		holdPos = null;
	}

	public boolean hasGrabbedEntity() {
		return grabbed != null;
	}

	public LivingEntity getGrabbedEntity() {
		return grabbed;
	}

	// the held entity cannot move away
	@Override
	public void tick(LivingEntity entity) {
		if (grabbed == null)
			return;
		if (!grabbed.func_70089_S()) {
			release(entity);
			return;
		}
		grabbed.func_213317_d(new Vector3d(0, 0, 0));
		if (holdInPlace)
			grabbed.func_70634_a(holdPos.field_72450_a, holdPos.field_72448_b, holdPos.field_72449_c);
	}

	@Override
	public void end(LivingEntity entity) {
		release(entity);
	}

	@Override
	public boolean isRunning() {
		return grabbed != null;
	}
}
