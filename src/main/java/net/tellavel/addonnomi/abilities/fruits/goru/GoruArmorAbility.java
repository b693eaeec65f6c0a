/*
 * Runs a timed gold-armor state on the user. A use starts a continuity capped at threshold, and
 * the continuous component then calls the start, tick and end callbacks in that order. Starting
 * plays a sound and shows the gold skin overlay. Every tick reapplies two short effects, so they
 * last only while the continuity runs. Ending plays the sound again, hides the overlay and starts
 * the cooldown. The overlay and continuity components are held per instance and shared by these
 * callbacks.
 */
package net.tellavel.addonnomi.abilities.fruits.goru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.tellavel.addonnomi.init.AddonResources;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityOverlay;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.SkinOverlayComponent;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class GoruArmorAbility extends Ability {
    public static final AbilityCore<GoruArmorAbility> INSTANCE =
            new AbilityCore.Builder<>("Goru Armor", AbilityCategory.DEVIL_FRUITS, GoruArmorAbility::new)
            .addDescriptionLine("The user covers their body with gold, making them slower but more resistant!")
            .build();

    /**
     * Limit passed to triggerContinuity on each use; as a mutable static it applies to every
     * instance from the next use on.
     */
    public static int threshold = 160;
    /**
     * Cooldown length passed to startCooldown from the end callback.
     */
    public static int cooldown = 400;
    public static final AbilityOverlay OVERLAY = new AbilityOverlay.Builder()
            .setTexture(AddonResources.GORU_ARMOR)
            .setColor(WyHelper.hexToRGB("#e8b923"))
            .build();

    private final SkinOverlayComponent skinOverlayComponent = new SkinOverlayComponent(this, OVERLAY);

    /**
     * Start shows the overlay and end hides it, so the two callbacks must stay paired or the
     * overlay can stick.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addTickEvent(this::onContinuityTick)
            .addEndEvent(this::onContinuityEnd)
            .addStartEvent(this::onContinuityStart);

    public GoruArmorAbility(AbilityCore<GoruArmorAbility> core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.skinOverlayComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.triggerContinuity(entity, threshold);
    }

    private void onContinuityStart(LivingEntity entity, IAbility ability) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        skinOverlayComponent.showAll(entity);
    }
    private void onContinuityTick(LivingEntity entity, IAbility ability) {
        // Each effect lasts 10 ticks at amplifier 1 and is renewed every tick, so both lapse
        // shortly after the continuity ends without any explicit removal.
        entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 1));
        entity.func_195064_c(new EffectInstance(Effects.field_76421_d, 10, 1));
    }

    private void onContinuityEnd(LivingEntity entity, IAbility ability) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 1.0F, 1.0F);
        // The cooldown starts here rather than on use, so it only counts down once the armor
        // drops.
        this.cooldownComponent.startCooldown(entity, cooldown);
        skinOverlayComponent.hideAll(entity);
    }
}
