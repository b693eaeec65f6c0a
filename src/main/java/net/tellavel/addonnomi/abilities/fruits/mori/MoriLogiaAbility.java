/*
 * Registers a passive ability that reuses LogiaInvulnerabilityAbility and its description, and
 * adds only its own particle effect.
 */
package net.tellavel.addonnomi.abilities.fruits.mori;

import net.tellavel.addonnomi.init.AddonParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class MoriLogiaAbility extends LogiaInvulnerabilityAbility {
    public static final AbilityCore<MoriLogiaAbility> INSTANCE = new AbilityCore.Builder<>("Logia Invulnerability Mori", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriLogiaAbility::new)
            .addDescriptionLine(LogiaInvulnerabilityAbility.DESCRIPTION).build();

    public MoriLogiaAbility(AbilityCore<MoriLogiaAbility> core) {
        // The second argument is passed as null and the third as AddonParticleEffects.MORI_LOGIA;
        // LogiaInvulnerabilityAbility decides how each one is used.
        super(core, null, AddonParticleEffects.MORI_LOGIA);
    }
}
