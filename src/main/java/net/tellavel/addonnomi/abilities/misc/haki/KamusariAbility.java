/*
 * Implements a haki sword ability that fires a conqueror's-haki slash projectile. The use event
 * checks three conditions in order: haki overuse, an active Hao infusion, and whether swordsman
 * abilities can be used. Only when all three pass does it pick a projectile by the held item,
 * launch it, play three sounds and start the 300-tick cooldown. Each failed check returns before
 * the cooldown starts. The infusion and sword checks also send the user a chat message.
 */
package net.tellavel.addonnomi.abilities.misc.haki;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.tellavel.addonnomi.entities.projectiles.misc.haki.KamusariProjectile;
import net.tellavel.addonnomi.entities.projectiles.misc.haki.KamusariProjectile2;
import net.tellavel.addonnomi.init.AddonSounds;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.api.helpers.HakiHelper;
import xyz.pixelatedw.mineminenomi.entities.projectiles.AbilityProjectileEntity;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModSounds;
import xyz.pixelatedw.mineminenomi.init.ModWeapons;

public class KamusariAbility extends Ability {
    public static final AbilityCore<KamusariAbility> INSTANCE = new AbilityCore.Builder<>("Kamusari", AbilityCategory.HAKI, KamusariAbility::new)
            .addDescriptionLine("Use your sword to send a conqueror's infused slash to your opponents!")
            .setSourceHakiNature(SourceHakiNature.SPECIAL).setSourceElement(SourceElement.EXPLOSION)
            .setSourceType(SourceType.SLASH).build();


    /**
     * Static, so a new value applies to every instance and every later use.
     */
    public static int cooldown = 300;

    public static int overuse = 4999;

    public KamusariAbility(AbilityCore core) {
        super(core);
        this.isNew = true;
        this.addUseEvent(this::onUseEvent);
        this.addCanUseCheck(HakiHelper::canEnableHaki);
    }

    private void onUseEvent(LivingEntity player, IAbility ability) {

        final boolean isOnMaxOveruse = HakiHelper.checkForHakiOveruse(player, overuse);
        // Overuse fails silently, unlike the two checks after it.
        if (isOnMaxOveruse) return;
        // Without Hao infusion, the user gets a plain text message and nothing is fired.
        if (!HakiHelper.hasInfusionActive(player)) {
            player.func_145747_a(new StringTextComponent("You need to activate Hao Infusion to use this move!"), player.func_110124_au());
            return;
        }
        if (AbilityHelper.canUseSwordsmanAbilities(player)) {
            AbilityProjectileEntity proj;
            // The Gryphon item is looked up on every use and compared by identity with the item in
            // the main hand.
            Item gryphon = ModWeapons.GRYPHON.get().getItem();

            // The Gryphon sword fires its own variant of the slash
            if (player.func_184614_ca().func_77973_b() == gryphon) {
            proj = new KamusariProjectile(player.field_70170_p, player, this);
            }
            else {
            proj = new KamusariProjectile2(player.field_70170_p,player, this);
            }
            // Both projectile types share this launch: speed 5 and spread 1, aimed by the user's
            // pitch and yaw.
            proj.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 5.0F, 1.0F);
            player.field_70170_p.func_217376_c(proj);
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), AddonSounds.KAMUSARI.get(), SoundCategory.PLAYERS, 1, 1);
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), ModSounds.HAKI_RELEASE_SFX.get(), SoundCategory.PLAYERS, 1, 1);

            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187752_dd, SoundCategory.PLAYERS, 1.0F, 1.0F);
            // Only a successful launch starts the cooldown.
            cooldownComponent.startCooldown(player, cooldown);
        } else {
            // Reached when swordsman abilities can't be used. The need-sword message is sent and
            // no cooldown starts.
            player.func_145747_a(new TranslationTextComponent(ModI18n.ABILITY_MESSAGE_NEED_SWORD), player.func_110124_au());
        }
    }
}
