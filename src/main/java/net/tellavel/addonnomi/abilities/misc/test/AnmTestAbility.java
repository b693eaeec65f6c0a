/*
 * Defines a devil-fruit-category morph ability labelled "Morph" whose transformation is the morph
 * info held by the RED_BLOCK entry in AddonMorphs.
 */
package net.tellavel.addonnomi.abilities.misc.test;

import net.tellavel.addonnomi.init.AddonMorphs;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.MorphAbility2;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public class AnmTestAbility extends MorphAbility2 {
    public static final AbilityCore<AnmTestAbility> INSTANCE = new AbilityCore.Builder("Morph", AbilityCategory.DEVIL_FRUITS, AnmTestAbility::new).addDescriptionLine("Test morph").build();

    public AnmTestAbility(AbilityCore core) {
        super(core);
    }

    /**
     * The morph info is read through get() each time this is called, not stored in a field.
     */
    public MorphInfo getTransformation() {
        return AddonMorphs.RED_BLOCK.get();
    }
}
