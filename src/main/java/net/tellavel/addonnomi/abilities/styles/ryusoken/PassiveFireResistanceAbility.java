/*
 * Defines a passive Ryusoken style ability. Its during-passive handler, registered in the
 * constructor, reapplies a short effect to the holder and makes a conditional follow-up call each
 * time it fires.
 */
package net.tellavel.addonnomi.abilities.styles.ryusoken;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.PassiveAbility2;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

public class PassiveFireResistanceAbility extends PassiveAbility2 {

public PassiveFireResistanceAbility(AbilityCore core) {
        super(core);

        this.addDuringPassiveEvent(this::duringPassiveEvent);
        }

        public static final AbilityCore INSTANCE = new AbilityCore.Builder("Passive Fire Resistance", AbilityCategory.STYLE, AbilityType.PASSIVE, PassiveFireResistanceAbility::new)
        .addDescriptionLine("Gives you passive fire resistance!")
        .setUnlockCheck(PassiveFireResistanceAbility::canUnlock)
        .build();

private void duringPassiveEvent(LivingEntity player) {
        // The effect has duration 10 at amplifier 0 and is renewed on every passive event, so it
        // lasts only while the passive keeps firing.
        player.func_195064_c(new EffectInstance(Effects.field_76426_n, 10, 0));
        if (player.func_70027_ad()) player.func_70066_B();
        }

private static boolean canUnlock(LivingEntity user) {
        IEntityStats props = EntityStatsCapability.get(user);
        boolean styleCheck = props.getFightingStyle().toString().equals("mineminenomi:ryusoken");
        // The doriki check passes for any value of 0 or more, so in practice the style string
        // comparison decides the unlock.
        return styleCheck && (props.getDoriki() >= 0);
        }
        }
