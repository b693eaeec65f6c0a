/*
 * Fires a rapid burst of gold projectiles while holding the user in place. A use starts a
 * continuity whose start callback launches the repeater. Each repeater trigger checks canUse,
 * shoots one projectile and plays a sound. While the continuity runs, each tick blocks movement
 * and slows falling. Both stop paths in this class call repeaterComponent.stop, whose stop event
 * ends the continuity and starts the cooldown. One path is a second use and the other is a failed
 * canUse.
 */
package net.tellavel.addonnomi.abilities.fruits.goru;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.SoundCategory;
import net.tellavel.addonnomi.entities.projectiles.fruits.goru.GoruBulletsProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ProjectileComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.RepeaterComponent;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.init.ModSounds;

public class GoruBulletsAbility extends Ability {
    public static final AbilityCore<GoruBulletsAbility> INSTANCE =
            new AbilityCore.Builder<>("Goru Bullets", AbilityCategory.DEVIL_FRUITS, GoruBulletsAbility::new)
            .addDescriptionLine("Shoot a barrage of deadly gold!")
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceType(SourceType.PROJECTILE)
            .build();

    /**
     * Cooldown length started from the repeater's stop event.
     */
    public static int cooldown = 200;

    /**
     * No end event is registered; cleanup lives in repeaterStopEvent, which stops this continuity
     * itself.
     */
    private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
            .addStartEvent(this::onStartContinuityEvent)
            .addTickEvent(this::duringContinuityEvent);
    private final RepeaterComponent repeaterComponent = new RepeaterComponent(this)
            .addTriggerEvent(this::repeaterTriggerEvent)
            .addStopEvent(this::repeaterStopEvent);
    /**
     * createProjectile is the factory the component calls to build each shot.
     */
    private final ProjectileComponent projectileComponent = new ProjectileComponent(this, this::createProjectile);

    public GoruBulletsAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addComponents(this.continuousComponent, this.repeaterComponent, this.projectileComponent);
        this.addUseEvent(this::onUseEvent);
    }

    private void onStartContinuityEvent(LivingEntity entity, IAbility ability) {
        // Starting the repeater from the continuity start ties the burst to the continuous state
        // that onUseEvent checks.
        this.repeaterComponent.start(entity, 30, 1);
    }

    private void duringContinuityEvent(LivingEntity entity, IAbility ability) {
        // 5-tick movement block at amplifier 1 with the ambient and particle flags off, renewed
        // every tick so the user stays rooted only while the continuity lasts.
        entity.func_195064_c(new EffectInstance(ModEffects.MOVEMENT_BLOCKED.get(), 5, 1, false , false));
        AbilityHelper.slowEntityFall(entity);
    }

    private void onUseEvent(LivingEntity entity, IAbility ability) {
        // A second use while firing ends the burst early through the repeater's stop event, so the
        // cooldown is still applied.
        if(this.continuousComponent.isContinuous()) {
            this.repeaterComponent.stop(entity);
        } else {
            this.continuousComponent.triggerContinuity(entity);
        }
    }

    private void repeaterTriggerEvent(LivingEntity entity, IAbility ability) {
        // Checked before every shot, so if the user can no longer use the ability mid-burst, the
        // burst ends instead of firing on.
        if(canUse(entity).isFail()) {
            this.repeaterComponent.stop(entity);
            return;
        }
        this.projectileComponent.shoot(entity, 3.0F, 5.0F);
        // Volume 0.5 makes the per-shot sound quieter than the 1.0 sounds the other gold abilities
        // play once per use.
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), ModSounds.PIKA_SFX.get(), SoundCategory.PLAYERS, 0.5f, 1.0f);
    }

    private void repeaterStopEvent(LivingEntity entity, IAbility ability) {
        this.continuousComponent.stopContinuity(entity);
        this.cooldownComponent.startCooldown(entity, cooldown);
    }

    private GoruBulletsProjectile createProjectile(LivingEntity entity) {
        GoruBulletsProjectile proj = new GoruBulletsProjectile(entity.field_70170_p, entity, this);
        // Shifts the new projectile by 1.5 on the second coordinate before handing it back to the
        // component to shoot.
        proj.func_70107_b(proj.func_226277_ct_(), proj.func_226278_cu_() + 1.5D, proj.func_226281_cx_());
        return proj;
    }
}
