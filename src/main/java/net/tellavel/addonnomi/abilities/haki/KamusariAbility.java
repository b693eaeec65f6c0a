/*
 * Defines a haki slash ability that fires a KamusariProjectile once the player passes three checks
 * in order: haki overuse, an active infusion, and the ability to use swordsman abilities. The
 * constructor registers the use event and the canEnableHaki check. The use event returns silently
 * on the first failure and sends a chat message on the second or third. The damage-source nature,
 * element and type are fixed on the AbilityCore.
 */
package net.tellavel.addonnomi.abilities.haki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.tellavel.addonnomi.entities.projectiles.misc.haki.KamusariProjectile;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.init.ModI18n;

public class KamusariAbility extends Ability
{
    public static final AbilityCore<KamusariAbility> INSTANCE = new AbilityCore.Builder<KamusariAbility>("Kamusari", AbilityCategory.HAKI, KamusariAbility::new)
            .addDescriptionLine("Use your sword to send a conqueror's infused slash to your opponents!")
            .setSourceHakiNature(SourceHakiNature.SPECIAL)
            .setSourceElement(SourceElement.EXPLOSION)
            .setSourceType(SourceType.SLASH)
            .build();

    public KamusariAbility(AbilityCore<KamusariAbility> core)
    {
        super(core);
        this.isNew = true;

        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(HakiHelper::canEnableHaki);
    }

    private void onUseEvent(LivingEntity player, IAbility iAbility) {
        boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(player, 4999);
        if(isOnMaxOveruse)
        {
            return;
        }

        // The checks are exclusive, so only the first failing one sends its message. Only the last
        // branch starts the cooldown, so a failed use leaves the ability ready.
        if (!HakiHelper.hasInfusionActive(player)) {
            player.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), player.func_110124_au());
        }
        else if (!AbilityHelper.canUseSwordsmanAbilities(player)) {
            player.func_145747_a(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD), player.func_110124_au());
        }
        else {
            // The projectile receives this ability and is given field_70125_A and field_70177_z
            // along with 0.0F, 5.0F and 1.0F. It is added to the world before the two sounds play
            // and the 300.0F cooldown starts.
            KamusariProjectile proj = new KamusariProjectile(player.field_70170_p, player, this);
            proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 5.0F, 1.0F);
            player.field_70170_p.func_217376_c(proj);

            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187631_bo, SoundCategory.PLAYERS, 1.0F, 1.0F);
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187752_dd, SoundCategory.PLAYERS, 1.0F, 1.0F);

            this.cooldownComponent.startCooldown(player, 300.0F);
        }
    }
}
