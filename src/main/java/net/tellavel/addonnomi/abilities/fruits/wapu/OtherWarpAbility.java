/*
 * Punch ability that, on hit, stores the struck entity in the shared ChatMessageEvent.otherPlayers
 * map under the attacker's id and asks the attacker to type coordinates. On use, if the attacker
 * already has an entry in that map, it starts the 6000 cooldown and sends a message saying the
 * ability can't stack.
 */
package net.tellavel.addonnomi.abilities.fruits.wapu;

import java.util.function.Predicate;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.StringTextComponent;
import net.tellavel.addonnomi.events.ChatMessageEvent;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.PunchAbility2;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class OtherWarpAbility extends PunchAbility2 {

    public static final AbilityCore<OtherWarpAbility> INSTANCE = new AbilityCore.Builder<OtherWarpAbility>("Others Warp", AbilityCategory.DEVIL_FRUITS, OtherWarpAbility::new)
            .addDescriptionLine("Warps someone else to any coordinates you desire")
            .setSourceHakiNature(SourceHakiNature.HARDENING)
            .build();

    public static int cooldown = 6000;

    public OtherWarpAbility(AbilityCore<OtherWarpAbility> core) {
        super(core);
        isNew = true;
        addUseEvent(this::onUseEvent);
    }

    public void onUseEvent(LivingEntity player, IAbility ability){

        // The use is not cancelled here; a pending entry only triggers the cooldown and the
        // message.
        if(ChatMessageEvent.otherPlayers.containsKey(player.func_110124_au())){
            this.cooldownComponent.startCooldown(player,cooldown);
            player.func_145747_a(new StringTextComponent("You can't stack this ability"), player.func_110124_au());
        }

    }

    @Override
    public float getPunchCooldown() {
        return cooldown;
    }

    @Override
    public boolean onHitEffect(LivingEntity player, LivingEntity target, ModDamageSource damageSource) {
        player.func_145747_a(new StringTextComponent("Type the coordinates you wish to teleport them to"),player.func_110124_au());
        // A later hit by the same attacker replaces the stored target, since the map keeps one
        // entry per key.
        ChatMessageEvent.otherPlayers.put(player.func_110124_au(),target);
        return true;
    }

    @Override
    public Predicate<LivingEntity> canActivate() {
        // Activation is allowed only while the inherited continuous component is continuous; the
        // entity argument is ignored.
        return entity -> continuousComponent.isContinuous();
    }


    @Override
    public int getUseLimit(){
        return 1;
    }

}
