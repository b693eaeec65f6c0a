// Stand-in for Minecraft Forge: posted when a living entity is attacked, before any damage, cancelable.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;

    /**
     * The amount is dropped; Forge's event keeps it for getAmount.
     */
    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
