// Stand-in for Mine Mine no Mi: DorikiEvent, posted on the FORGE bus when an entity's doriki is set.
package xyz.pixelatedw.mineminenomi.api.events.stats;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class DorikiEvent extends LivingEvent {
	public DorikiEvent(LivingEntity entity) {
		super(entity);
	}

	// the player whose doriki changed, null for other entities
	public PlayerEntity getPlayer() {
		return getEntityLiving() instanceof PlayerEntity ? (PlayerEntity) getEntityLiving() : null;
	}

	public static class Post extends DorikiEvent {
		public Post(LivingEntity entity) {
			super(entity);
		}
	}
}
