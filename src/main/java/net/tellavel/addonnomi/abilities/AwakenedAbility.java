/*
 * Abstract Ability base that adds nothing of its own, only passing the given core up to the
 * Ability constructor.
 */
package net.tellavel.addonnomi.abilities;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public abstract class AwakenedAbility extends Ability {
    public AwakenedAbility(final AbilityCore<? extends IAbility> core) {
        super(core);
    }
}
