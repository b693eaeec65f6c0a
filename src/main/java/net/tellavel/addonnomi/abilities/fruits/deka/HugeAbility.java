/*
 * Toggles a growth mode. Using it triggers the continuous component, whose start event plays a
 * sound and sets the user's Pehkui base scale to 10. The end event plays another sound, resets the
 * scale and starts a 400 cooldown. HugeStompAbility checks this component's continuous state
 * before it can be used, so both abilities rely on it.
 */
package net.tellavel.addonnomi.abilities.fruits.deka;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;

public class HugeAbility extends Ability {
    public static final AbilityCore<HugeAbility> INSTANCE = new AbilityCore.Builder<HugeAbility>("Huge",
            AbilityCategory.DEVIL_FRUITS, HugeAbility::new)
            .addDescriptionLine("The user becomes... HUGE!")
            .build();

    /**
     * The tick event does nothing; all scale changes happen only at start and end.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd)
            .addStartEvent(this::onContinuityStart);

    public HugeAbility(AbilityCore<? extends Ability> core) {
        super(core);
        this.isNew = true;
        super.addComponents(this.continuousComponent);
        super.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity livingEntity, IAbility iAbility) {
        // 600 is passed as the continuity length; how a repeat use while active is handled is left
        // to the component.
        this.continuousComponent.triggerContinuity(livingEntity, 600f);
    }

    private void onContinuityStart(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187514_aD, SoundCategory.PLAYERS, 1, 1);

        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        scaleData.setScale(10.0f);
    }

    private void onContinuityTick(LivingEntity player, IAbility iAbility) {
    }

    private void onContinuityEnd(LivingEntity player, IAbility iAbility) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187515_aE, SoundCategory.PLAYERS, 1, 1);

        ScaleData scaleData = ScaleTypes.BASE.getScaleData(player);
        // Resetting rather than setting 1 restores the scale data's default; the cooldown begins
        // only when the mode ends, not when it starts.
        scaleData.resetScale();

        this.cooldownComponent.startCooldown(player, 400);
    }

}
