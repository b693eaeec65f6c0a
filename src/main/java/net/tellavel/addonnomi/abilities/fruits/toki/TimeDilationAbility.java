/*
 * A charged ability that, during its 160-long charge, advances the time of the user's world by
 * speed every delay ticks, starting from the value read when charging begins. The start event
 * plays a sound to every player in the world, sends each a chat line and gives them two 160-tick
 * effects. Each charge tick buffs the user and draws a ring. The end event plays another sound,
 * turns off fall damage until resetFallDamage is called and starts a 12000 cooldown. The casts to
 * server types mean the handlers must run on the server.
 */
package net.tellavel.addonnomi.abilities.fruits.toki;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.tellavel.addonnomi.util.ParticleRing;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IFallDamageBlockingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.ChargeComponent;

public class TimeDilationAbility extends Ability implements IFallDamageBlockingAbility {

    public static final AbilityCore<TimeDilationAbility> INSTANCE = new AbilityCore.Builder<TimeDilationAbility>("Time Dilation", AbilityCategory.DEVIL_FRUITS, TimeDilationAbility::new)
            .addDescriptionLine("Speed up the day/night cycle!")
            .build();

    /**
     * Wires start, tick and end handlers to the charge; the false flag is passed as given.
     */
    private final ChargeComponent chargeComponent = new ChargeComponent(this, false).addStartEvent(this::onChargeStart).addTickEvent(this::onChargeTick).addEndEvent(this::onChargeEnd);

    /**
     * Cleared when the charge ends and set again by resetFallDamage; hasFallDamage reports it.
     */
    private boolean hasFallDamage = true;
    private long worldTime; /* The world time in ticks, taken when charging starts and advanced from there*/
    private int speed = 70; /* The increment of time passed over the delay period*/
    private int delay = 20; /* The period which time is sped up*/
    /**
     * Counts charge ticks so time advances only when it is a multiple of delay.
     */
    private int counter = 0;

    public static int cooldown = 12000;
    public TimeDilationAbility(AbilityCore<?> core) {
        super(core);
        isNew = true;
        addComponents(chargeComponent);
        addUseEvent(this::onUseEvent);
    }

    private void onUseEvent(LivingEntity player, IAbility ability) {
        // A charge of 160 matches the 160-tick effects given to every player at the start.
        chargeComponent.startCharging(player, 160f);
    }

    private void onChargeStart(LivingEntity thePlayer, IAbility ability) {
        for(PlayerEntity player : thePlayer.field_70170_p.func_217369_A()) {
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
        // The baseline is read once, and later advances add to this field instead of re-reading,
        // so they accumulate from the start value.
        worldTime = thePlayer.field_70170_p.func_72820_D();
        // The cast only holds for a server world.
        for(ServerPlayerEntity player : ((ServerWorld)thePlayer.field_70170_p).func_217369_A())
        {
            // Each message is sent with a newly generated random UUID.
            player.func_145747_a(new StringTextComponent("TIME DILATION ACTIVATED"), UUID.randomUUID());
            player.func_195064_c(new EffectInstance(Effects.field_76422_e, 160, 0));
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 160, 0));
        }
    }

    private void onChargeTick(LivingEntity player, IAbility ability) {
        player.func_195064_c(new EffectInstance(Effects.field_188424_y, 10, 1));
        ParticleRing particleRing = new ParticleRing(player.func_213303_ch(), 1.5f, ParticleTypes.field_197616_i.func_197554_b(), -1, 360, 10, player.field_70170_p, 0);
        particleRing.generateRing();
        // With delay 20 and speed 70, and counter starting at 0, advances happen at charge ticks
        // 0, 20, 40 and so on up to 140, which is 8 steps or 560 added over a 160 charge.
        if (counter % delay == 0) {
            worldTime += speed;
            ((ServerWorld)player.field_70170_p).func_241114_a_(worldTime);
            // Inside this branch counter is a multiple of delay, so this sets it to 0 and keeps it
            // between 0 and delay.
            counter %= delay;
        }
        counter++;
    }

    private void onChargeEnd(LivingEntity thePlayer, IAbility ability) {
        for(PlayerEntity player : thePlayer.field_70170_p.func_217369_A()) {
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206940_M, SoundCategory.PLAYERS, 1.0F, 1.0F);
        }
        // Fall damage stays off after the charge until resetFallDamage is called.
        hasFallDamage = false;
        cooldownComponent.startCooldown(thePlayer, cooldown);
    }
    @Override
    public void resetFallDamage(LivingEntity entity) {
        hasFallDamage = true;
    }

    @Override
    public boolean hasFallDamage() {
        return hasFallDamage;
    }
}
