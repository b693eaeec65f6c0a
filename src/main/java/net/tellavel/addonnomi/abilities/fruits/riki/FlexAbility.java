/*
 * Activates a one-shot buff. Each use plays a sound at the user, emits a ParticleRing, applies two
 * timed potion effects lasting effectDuration ticks, and then starts the ability cooldown.
 * INSTANCE is the core that builds the ability through FlexAbility::new, and onUseEvent is the
 * only behaviour hooked in.
 */
package net.tellavel.addonnomi.abilities.fruits.riki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;

public class FlexAbility extends Ability {

    public static final AbilityCore<FlexAbility> INSTANCE = new AbilityCore.Builder<FlexAbility>("Flex", AbilityCategory.DEVIL_FRUITS, FlexAbility::new)
            .addDescriptionLine("Flex to take less damage from your enemies blows!")
            .setSourceHakiNature(SourceHakiNature.HARDENING).build();

    /**
     * Effect length in ticks for both effects, so 300 ticks is 15 seconds at 20 ticks per second.
     * Being static and non-final, a change here applies to every instance.
     */
    public static int effectDuration = 300;

    public static int cooldown = 600;

    public FlexAbility(AbilityCore<?> core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(LivingEntity player, IAbility ability) {
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 1.0F, 1.0F);
        
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f,
                ParticleTypes.field_197609_b.func_197554_b(), 1, 360, 5, player.field_70170_p, 1);
        particleRing.generateRing();

        // Amplifier 1 gives this effect at level II, while amplifier 0 on the next line gives the
        // second effect at level I.
        player.func_195064_c(new EffectInstance(Effects.field_76429_m, effectDuration, 1));
        player.func_195064_c(new EffectInstance(Effects.field_76421_d, effectDuration, 0));

        cooldownComponent.startCooldown(player, cooldown);

        return true;
    }

}
