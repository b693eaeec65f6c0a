// Stand-in for Mine Mine no Mi: WyHelper, names, nearby entities and blocks, block ray traces, particles, colours.
package xyz.pixelatedw.mineminenomi.wypi;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WyHelper {
	private static final Random RANDOM = new Random();

	public static String getResourceName(String name) {
		return name.trim().toLowerCase().replaceAll("\\s+", "_").replaceAll("[^a-z0-9_]", "");
	}

	public static double randomDouble() {
		return RANDOM.nextDouble() * 2 - 1;
	}

	// "#RRGGBB" or "#RRGGBBAA"
	public static Color hexToRGB(String hex) {
		String h = hex.startsWith("#") ? hex.substring(1) : hex;
		int alpha = h.length() >= 8 ? Integer.parseInt(h.substring(6, 8), 16) : 255;
		return new Color(Integer.parseInt(h.substring(0, 2), 16), Integer.parseInt(h.substring(2, 4), 16), Integer.parseInt(h.substring(4, 6), 16), alpha);
	}

	public static String rgbToHex(int r, int g, int b) {
		return String.format("%02X%02X%02X", r, g, b);
	}

	public static List<LivingEntity> getNearbyLiving(Vector3d pos, World world, double radius, Predicate<Entity> predicate) {
		List<LivingEntity> list = new ArrayList<>();
		for (Entity e : world.getEntities()) {
			if (!(e instanceof LivingEntity) || (predicate != null && !predicate.test(e)))
				continue;
			Vector3d p = e.func_213303_ch();
			double dx = p.field_72450_a - pos.field_72450_a, dy = p.field_72448_b - pos.field_72448_b, dz = p.field_72449_c - pos.field_72449_c;
			if (dx * dx + dy * dy + dz * dz <= radius * radius)
				list.add((LivingEntity) e);
		}
		return list;
	}

	// the non-air blocks in the cube of the given radius
	public static List<BlockPos> getNearbyBlocks(BlockPos pos, World world, int radius) {
		List<BlockPos> list = new ArrayList<>();
		for (int x = -radius; x <= radius; x++)
			for (int y = -radius; y <= radius; y++)
				for (int z = -radius; z <= radius; z++) {
					BlockPos p = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o() + y, pos.func_177952_p() + z);
					if (!isAir(world, p))
						list.add(p);
				}
		return list;
	}

	private static boolean isAir(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	// march along the look vector from the eyes: the first non-air block (BLOCK) or the point at the max distance (MISS)
	public static BlockRayTraceResult rayTraceBlocks(Entity entity, double distance) {
		Vector3d look = entity.func_70040_Z();
		Vector3d eyes = entity.func_213303_ch().func_72441_c(0, entity.func_70047_e(), 0);
		Vector3d at = eyes;
		for (double d = 0; d <= distance; d += 0.1) {
			at = eyes.func_72441_c(look.field_72450_a * d, look.field_72448_b * d, look.field_72449_c * d);
			BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
			if (!isAir(entity.field_70170_p, pos))
				return new BlockRayTraceResult(at, Direction.UP, pos, false);
		}
		return BlockRayTraceResult.func_216352_a(at, Direction.UP, new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c));
	}

	// the last air position before the first non-air block along the look, or the position at the max distance
	public static BlockPos rayTraceBlockSafe(Entity entity, float distance) {
		Vector3d look = entity.func_70040_Z();
		Vector3d eyes = entity.func_213303_ch().func_72441_c(0, entity.func_70047_e(), 0);
		BlockPos last = new BlockPos(eyes.field_72450_a, eyes.field_72448_b, eyes.field_72449_c);
		for (double d = 0; d <= distance; d += 0.1) {
			BlockPos pos = new BlockPos(eyes.field_72450_a + look.field_72450_a * d, eyes.field_72448_b + look.field_72448_b * d, eyes.field_72449_c + look.field_72449_c * d);
			if (!isAir(entity.field_70170_p, pos))
				break;
			last = pos;
		}
		return last;
	}

	// the first position at or above pos with two air blocks for the player to stand in, null if none within 64 blocks
	public static BlockPos getClearPositionForPlayer(Entity entity, BlockPos pos) {
		for (int i = 0; i < 64; i++) {
			BlockPos p = new BlockPos(pos.func_177958_n(), pos.func_177956_o() + i, pos.func_177952_p());
			BlockPos up = new BlockPos(p.func_177958_n(), p.func_177956_o() + 1, p.func_177952_p());
			if (isAir(entity.field_70170_p, p) && isAir(entity.field_70170_p, up))
				return p;
		}
		return null;
	}

	public static void spawnParticles(IParticleData data, ServerWorld world, double x, double y, double z) {
		world.func_195598_a(data, x, y, z, 1, 0, 0, 0, 0);
	}

	public static void spawnParticleEffect(ParticleEffect<?> effect, Entity entity, double x, double y, double z) {
		effect.spawn(entity.field_70170_p, x, y, z, 0, 0, 0);
	}

	// in combat while the entity or a living entity within 16 blocks has a revenge target on the other
	public static boolean isInCombat(LivingEntity entity) {
		if (entity.func_70643_av() != null && entity.func_70643_av().func_70089_S())
			return true;
		for (LivingEntity other : getNearbyLiving(entity.func_213303_ch(), entity.field_70170_p, 16, e -> e != entity))
			if (other.func_70643_av() == entity)
				return true;
		return false;
	}
}
