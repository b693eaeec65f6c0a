/*
 * Builds the passive Kaze logia invulnerability ability from LogiaInvulnerabilityAbility and
 * supplies only its name, description and particle effect.
 */
package net.tellavel.addonnomi.abilities.kaze;

import net.tellavel.addonnomi.init.AddonParticleEffects;

import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

public class KazeLogiaAbility extends LogiaInvulnerabilityAbility {

    public static final AbilityCore<KazeLogiaAbility> INSTANCE = new AbilityCore.Builder<KazeLogiaAbility>("Logia Invulnerability Kaze", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, KazeLogiaAbility::new)
            .addDescriptionLine(DESCRIPTION)
            .build();


    /**
     * Passes null as the second constructor argument and the same Kaze logia particle supplier
     * that KazeFlyAbility returns.
     */
    public KazeLogiaAbility(AbilityCore core) {
        super(core, null, AddonParticleEffects.KAZE_LOGIA);
    }

}
