/*
 * Devil-fruit ability that, on use, gives every living entity within 30 of the user's block
 * position that passes the enemy-faction predicate a 100-tick effect, then plays a sound and
 * starts a cooldown.
 */
package net.tellavel.addonnomi.abilities.fruits.battovampire;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.init.ModEntityPredicates;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BattoVampireSenses extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Vampire Senses", AbilityCategory.DEVIL_FRUITS, BattoVampireSenses::new)
            .addDescriptionLine("Reveals everyone nearby you!")
            .build();
    public static int range = 30;
    public static int cooldown = 600;

    public BattoVampireSenses(final AbilityCore core) {
        super(core);
        isNew = true;

        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(final LivingEntity player, final IAbility ability) {

        // The search is centred on a vector built from the user's block position, and the filter
        // comes from ModEntityPredicates.getEnemyFactions for this user.
        final List<LivingEntity> targets = WyHelper.getNearbyLiving(Vector3d.func_237489_a_(player.func_233580_cy_()), player.field_70170_p, range, ModEntityPredicates.getEnemyFactions(player));
        // The user is removed in case the search includes them; this needs the returned list to be
        // mutable.
        targets.remove(player);
        for (final LivingEntity target : targets) {
            // Amplifier 0 is level I; an empty list just skips to the sound and cooldown.
            target.func_195064_c(new EffectInstance(Effects.field_188423_x, 100, 0));
        }

        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_206938_K, SoundCategory.PLAYERS, 1.0f, 1.0f);

        cooldownComponent.startCooldown(player, cooldown);
        return true;
}

}
