/*
 * Defines a Ryusoken style ability that, once used, enters a continuous state. While the state
 * lasts it reapplies paralysis and two other effects each tick, and it starts the cooldown only
 * when the state ends. The use event triggers the continuous component, whose start, tick and end
 * handlers play sounds and apply effects. The ability also joins the TEKKAI_LIKE pool.
 */
package net.tellavel.addonnomi.abilities.styles.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityPool;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ContinuousComponent;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

public class RyuNoTekkaiAbility extends Ability {

public RyuNoTekkaiAbility(AbilityCore core) {
        super(core);
        this.isNew = true;

        this.addInPool(AbilityPool.TEKKAI_LIKE);
        // Instance field initializers run right after super(core) returns and before this body.
        // That means the component built below, with all three handlers, is the one registered
        // here.
        this.addComponents(this.continuousComponent);
        this.addUseEvent(this::onUseEvent);
        }

        public static final AbilityCore INSTANCE = new AbilityCore.Builder("Ryu no Tekkai", AbilityCategory.STYLE, RyuNoTekkaiAbility::new)
        .addDescriptionLine("Similar to Tekkai, the user hardens their body making them unable to move")
        .addDescriptionLine("but in turn any damage they take is reduced by alot!")
        .setUnlockCheck(RyuNoTekkaiAbility::canUnlock)
        .build();
        public static int threshold = 160;
        public static int cooldown = 400;
        private final ContinuousComponent continuousComponent = new ContinuousComponent(this, true)
        .addTickEvent(this::onContinuityTick)
        .addEndEvent(this::onContinuityEnd)
        .addStartEvent(this::onContinuityStart);

private void onUseEvent(LivingEntity livingEntity, IAbility ability) {
        // Each use passes threshold (160) to triggerContinuity. What happens on a use during an
        // active state is decided by ContinuousComponent.
        this.continuousComponent.triggerContinuity(livingEntity, threshold);
        }

private void onContinuityStart(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }

private void onContinuityTick(LivingEntity player, IAbility ability) {
        // Each effect lasts 10 and is reapplied on every tick event, so all three lapse shortly
        // after the continuity ends. Amplifier 3 on the third effect gives level four.
        player.func_195064_c(new EffectInstance(ModEffects.PARALYSIS.get(), 10, 0));
        player.func_195064_c(new EffectInstance(Effects.field_76419_f, 10, 0));
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, 10, 3));
        }

private void onContinuityEnd(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.0F, 1.0F);
        // Starting the cooldown here rather than in onUseEvent means it runs only after the
        // hardened state finishes.
        this.cooldownComponent.startCooldown(player, cooldown);
        }

private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean styleCheck = props.getFightingStyle().toString().equals("mineminenomi:ryusoken");
        // Unlocking needs the ryusoken style and 6000 or more doriki.
        return styleCheck && (props.getDoriki() >= 6000);
        }
        }
