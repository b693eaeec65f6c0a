/*
 * On use, starts the 1800 cooldown, then refuses with a message if the user's id is already in the
 * shared ChatMessageEvent.players set; otherwise it plays a sound, adds the id to that set and
 * asks for coordinates.
 */
package net.tellavel.addonnomi.abilities.fruits.wapu;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.events.ChatMessageEvent;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class SelfWarpAbility extends Ability {

    public static final AbilityCore<SelfWarpAbility> INSTANCE = new AbilityCore.Builder<>("Self Warp", AbilityCategory.DEVIL_FRUITS, SelfWarpAbility::new)
            .addDescriptionLine("Warps you to any coordinates you desire")
            .build();

    /**
     * Static, so every instance shares the same value.
     */
    public static int cooldown = 1800;

    public SelfWarpAbility(AbilityCore<SelfWarpAbility> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity entity, IAbility ability) {

        // Runs before the check, so a refused use still starts the cooldown.
        this.cooldownComponent.startCooldown(entity, cooldown);
        if (ChatMessageEvent.players.contains(entity.func_110124_au())) {

            entity.func_145747_a(new StringTextComponent("You can't stack this ability"), entity.func_110124_au());
            return false;
        }
        // Sound effects
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187810_eg, SoundCategory.PLAYERS, 1.0F, 1.0F);

        // While the id stays in the set, every later use takes the refusal branch and returns
        // false.
        ChatMessageEvent.players.add(entity.func_110124_au());
        entity.func_145747_a(new StringTextComponent("Type the coordinates you wish to go"), entity.func_110124_au());

        return true;
    }
}
