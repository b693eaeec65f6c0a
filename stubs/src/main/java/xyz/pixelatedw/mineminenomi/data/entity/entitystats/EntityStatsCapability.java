// Stand-in for Mine Mine no Mi: the stats each entity carries (made on first use).
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.events.stats.DorikiEvent;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

/**
 * Stats live in a weak map filled on the first get rather than in an attached capability, so none
 * are saved or synced. The haki overuse cap is a fixed value that nothing here changes.
 */
public class EntityStatsCapability {
	private static final Map<LivingEntity, IEntityStats> STATS = new WeakHashMap<>();

	public static synchronized IEntityStats get(LivingEntity entity) {
		return STATS.computeIfAbsent(entity, Stats::new);
	}

	public static synchronized boolean has(LivingEntity entity) {
		return STATS.containsKey(entity);
	}

	private static ResourceLocation id(String id) {
		return id.indexOf(':') >= 0 ? new ResourceLocation(id) : new ResourceLocation("mineminenomi", id);
	}

	private static class Stats implements IEntityStats {
		private final LivingEntity owner;
		private double doriki;
		private ResourceLocation race = id("empty");
		private ResourceLocation style = id("empty");
		private ResourceLocation faction = id("empty");
		private int hakiOveruse;
		private int maxHakiOveruse = 10000;
		private MorphInfo morph;

		Stats(LivingEntity owner) {
			this.owner = owner;
		}

		public double getDoriki() {
			return doriki;
		}

		public void setDoriki(double value) {
			doriki = value;
			MinecraftForge.EVENT_BUS.post(new DorikiEvent.Post(owner));
		}

		public ResourceLocation getRace() {
			return race;
		}

		public void setRace(String value) {
			race = id(value);
		}

		public ResourceLocation getFightingStyle() {
			return style;
		}

		public void setFightingStyle(String value) {
			style = id(value);
		}

		public ResourceLocation getFaction() {
			return faction;
		}

		public void setFaction(String value) {
			faction = id(value);
		}

		public boolean isRevolutionary() {
			return faction.func_110623_a().equals("revolutionary");
		}

		// nothing here reads the fruit back
		public void setDevilFruit(String name, FruitType type) {
		}

		public int getHakiOveruse() {
			return hakiOveruse;
		}

		public void setHakiOveruse(int value) {
			hakiOveruse = Math.max(0, value);
		}

		public int getMaxHakiOveruse() {
			return maxHakiOveruse;
		}

		public MorphInfo getMorph() {
			return morph;
		}

		public void setMorph(MorphInfo value) {
			morph = value;
		}
	}
}
