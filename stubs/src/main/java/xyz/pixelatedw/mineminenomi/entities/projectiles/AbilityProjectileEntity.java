// Stand-in for Mine Mine no Mi: AbilityProjectileEntity, a projectile that flies by its motion and hits the first living entity or block in its path.
package xyz.pixelatedw.mineminenomi.entities.projectiles;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.damagesource.AbilityDamageSource;

/**
 * Hit detection samples points along the tick's motion instead of ray tracing against bounding
 * boxes and block shapes as vanilla projectiles do. The projectile has no gravity or drag, and
 * nothing here saves or syncs its state.
 */
public class AbilityProjectileEntity extends Entity {
	private static final double STEP = 0.25;
	private static final double HIT_RADIUS = 0.5;
	private LivingEntity thrower;
	private Ability ability;
	private float damage;
	private int maxLife = 64;
	private int life;
	private boolean passThroughEntities;
	private boolean canGetStuckInGround;
	private boolean stuck;
	private final Set<Entity> hitEntities = new HashSet<>();
	protected IOnEntityImpact onEntityImpactEvent = target -> {
	};
	protected IOnBlockImpact onBlockImpactEvent = pos -> {
	};
	protected IOnTick onTickEvent = () -> {
	};

	public AbilityProjectileEntity(EntityType<?> type, World world) {
		super(type, world);
	}

	// starts at the thrower's eyes
	public AbilityProjectileEntity(EntityType<?> type, World world, LivingEntity thrower, Ability ability) {
		this(type, world);
		this.thrower = thrower;
		this.ability = ability;
		func_70107_b(thrower.func_226277_ct_(), thrower.func_226278_cu_() + thrower.func_70047_e() - 0.1, thrower.func_226281_cx_());
	}

	public LivingEntity getThrower() {
		return thrower;
	}

	public Ability getAbility() {
		return ability;
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public float getDamage() {
		return damage;
	}

	public void setMaxLife(int maxLife) {
		this.maxLife = maxLife;
	}

	public void setPassThroughEntities() {
		this.passThroughEntities = true;
	}

	public void setCanGetStuckInGround() {
		this.canGetStuckInGround = true;
	}

	// shoot: motion from the shooter's rotation (as vanilla projectiles), plus the shooter's own motion
	public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		double x = -Math.sin(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
		double y = -Math.sin(Math.toRadians(pitch + pitchOffset));
		double z = Math.cos(Math.toRadians(yaw)) * Math.cos(Math.toRadians(pitch));
		shoot(x, y, z, velocity, inaccuracy);
		Vector3d m = shooter.func_213322_ci();
		// Vanilla also adds the shooter's vertical motion when the shooter is off the ground; here
		// the vertical part is always dropped.
		func_213317_d(func_213322_ci().func_72441_c(m.field_72450_a, 0, m.field_72449_c));
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Random rand = new Random();
		Vector3d dir = new Vector3d(x, y, z).func_72432_b();
		dir = dir.func_72441_c(rand.nextGaussian() * 0.0075 * inaccuracy, rand.nextGaussian() * 0.0075 * inaccuracy, rand.nextGaussian() * 0.0075 * inaccuracy).func_186678_a(velocity);
		func_213317_d(dir);
		double h = Math.sqrt(dir.field_72450_a * dir.field_72450_a + dir.field_72449_c * dir.field_72449_c);
		field_70177_z = (float) Math.toDegrees(Math.atan2(-dir.field_72450_a, dir.field_72449_c));
		field_70125_A = (float) -Math.toDegrees(Math.atan2(dir.field_72448_b, h));
	}

	// one tick: its tick event, then it moves along its motion and hits the first living entity (not its thrower)
	// or non-air block on the way; it dies after maxLife ticks
	@Override
	public void tick() {
		super.tick();
		if (!func_70089_S())
			return;
		if (++life > maxLife) {
			func_70106_y();
			return;
		}
		onTickEvent.onTick();
		if (stuck || !func_70089_S())
			return;
		Vector3d start = func_213303_ch();
		Vector3d motion = func_213322_ci();
		double length = motion.func_72433_c();
		// A motion of length 1.0 gives 4 points at 0.25, 0.5, 0.75 and 1.0 of the way. Each point
		// becomes a box 0.5 out on every side, so an entity is hit if its box comes that close to
		// a point.
		int steps = Math.max(1, (int) Math.ceil(length / STEP));
		AxisAlignedBB sweep = new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c, start.field_72450_a + motion.field_72450_a, start.field_72448_b + motion.field_72448_b, start.field_72449_c + motion.field_72449_c).func_186662_g(HIT_RADIUS + 1);
		List<LivingEntity> candidates = new ArrayList<>();
		for (Entity e : field_70170_p.func_72839_b(this, sweep))
			if (e instanceof LivingEntity && e != thrower && e.func_70089_S() && !hitEntities.contains(e))
				candidates.add((LivingEntity) e);
		for (int i = 1; i <= steps; i++) {
			Vector3d p = start.func_178787_e(motion.func_186678_a((double) i / steps));
			AxisAlignedBB point = new AxisAlignedBB(p.field_72450_a, p.field_72448_b, p.field_72449_c, p.field_72450_a, p.field_72448_b, p.field_72449_c).func_186662_g(HIT_RADIUS);
			for (LivingEntity target : candidates)
				if (!hitEntities.contains(target) && target.func_174813_aQ().func_72326_a(point)) {
					func_70107_b(p.field_72450_a, p.field_72448_b, p.field_72449_c);
					hitEntity(target);
					if (!passThroughEntities || !func_70089_S())
						return;
				}
			BlockPos pos = new BlockPos(p.field_72450_a, p.field_72448_b, p.field_72449_c);
			// Any non-air block stops the projectile, even one with no collision shape, which a
			// vanilla ray trace would pass through.
			if (field_70170_p.func_180495_p(pos).func_177230_c() != Blocks.field_150350_a) {
				func_70107_b(p.field_72450_a, p.field_72448_b, p.field_72449_c);
				onBlockImpactEvent.onImpact(pos);
				if (canGetStuckInGround) {
					stuck = true;
					func_213317_d(new Vector3d(0, 0, 0));
				} else
					func_70106_y();
				return;
			}
		}
		func_70107_b(start.field_72450_a + motion.field_72450_a, start.field_72448_b + motion.field_72448_b, start.field_72449_c + motion.field_72449_c);
	}

	// the damage first, then the impact event (if the damage went through or there is none)
	private void hitEntity(LivingEntity target) {
		hitEntities.add(target);
		AbilityDamageSource source = AbilityDamageSource.causeAbilityDamage(thrower != null ? thrower : this, ability);
		source.func_76349_b();
		// A damage of zero or less counts as a hit without hurting the target, so the impact event
		// still runs.
		boolean hurt = damage <= 0 || target.func_70097_a(source, damage);
		if (hurt)
			onEntityImpactEvent.onImpact(target);
		if (!passThroughEntities)
			func_70106_y();
	}

	@FunctionalInterface
	public interface IOnEntityImpact {
		void onImpact(LivingEntity target);
	}

	@FunctionalInterface
	public interface IOnBlockImpact {
		void onImpact(BlockPos pos);
	}

	@FunctionalInterface
	public interface IOnTick {
		void onTick();
	}
}
