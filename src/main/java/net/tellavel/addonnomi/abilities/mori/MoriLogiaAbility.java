package net.tellavel.addonnomi.abilities.mori;

import net.tellavel.addonnomi.init.AddonParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

/**
 * All behaviour comes from LogiaInvulnerabilityAbility. This subclass only supplies its own
 * passive core, the inherited DESCRIPTION and the MORI_LOGIA particle effect.
 */
public class MoriLogiaAbility extends LogiaInvulnerabilityAbility {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Logia Invulnerability Mori", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, MoriLogiaAbility::new)
            .addDescriptionLine(DESCRIPTION).build();

    public MoriLogiaAbility(AbilityCore core) {
        super(core,null,AddonParticleEffects.MORI_LOGIA);
    }

}
