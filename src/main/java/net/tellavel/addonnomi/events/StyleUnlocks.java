/*
 * Runs on the post-stage doriki event for players and re-evaluates style and race ability unlocks.
 * The fighting-style id selects one ability list: Ryusoken, Santoryu, or the two Ifrit abilities
 * for Black Leg. Each ability in that list is granted when its unlock check passes and revoked
 * when it fails and is held. The race id then handles Lunarian abilities, or for any other race
 * revokes one Lunarian passive.
 */
package net.tellavel.addonnomi.events;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireOffPassiveAbility;
import net.tellavel.addonnomi.abilities.styles.ifrit.IfritJambeAbility;
import net.tellavel.addonnomi.abilities.styles.ifrit.IfritTendronAbility;
import net.tellavel.addonnomi.init.AddonAbilities;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.events.stats.DorikiEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;

@Mod.EventBusSubscriber(modid = "addonnomi")
public class StyleUnlocks
{

    @SubscribeEvent
    public static void onStyleAbilityUnlock(DorikiEvent.Post event)
    {
        // Non-players are ignored because both capabilities below are read from the player.
        if (!(event.getEntity() instanceof PlayerEntity))
            return;

        PlayerEntity player = event.getPlayer();
        IEntityStats props = EntityStatsCapability.get(player);
        IAbilityData abilityProps = AbilityDataCapability.get(player);
        // Without ability data there is nothing to grant or revoke, so the handler stops.
        if (abilityProps == null)
            return;

        // Styles are matched by exact id string such as "mineminenomi:santoryu". The three style
        // checks are separate ifs, but one id can match at most one of them.
        String style = props.getFightingStyle().toString();
        if(style.equals("mineminenomi:ryusoken")){
            for(AbilityCore<?> core : AddonAbilities.RYUSOKEN_ABILITIES){
                // An ability with no unlock check counts as not unlockable, so it is revoked if
                // held. For example, a Santoryu ability whose check now fails is removed even
                // though it was unlocked earlier.
                boolean canUnlock = core.hasUnlockCheck() ? core.canUnlock(player) : false;
                if (canUnlock)
                    abilityProps.addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
                // Removal only happens when the ability is currently unlocked, so repeated events
                // with a failing check change nothing.
                if (!canUnlock && abilityProps.hasUnlockedAbility(core))
                    abilityProps.removeUnlockedAbility(core);
            }
        }
        if(style.equals("mineminenomi:santoryu")){
            for(AbilityCore<?> core : AddonAbilities.SANTORYU_ABILITIES){
                boolean canUnlock = core.hasUnlockCheck() ? core.canUnlock(player) : false;
                if (canUnlock)
                    abilityProps.addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
                if (!canUnlock && abilityProps.hasUnlockedAbility(core))
                    abilityProps.removeUnlockedAbility(core);
            }
        }
        // The Ifrit list is built on every event and is tied to the Black Leg style rather than to
        // a style of its own.
        AbilityCore<?>[] ifritAbilities = {
                IfritJambeAbility.INSTANCE,
                IfritTendronAbility.INSTANCE
        };
        if(style.equals("mineminenomi:black_leg")) {
            for (AbilityCore<?> core : ifritAbilities) {
                boolean canUnlock = core.hasUnlockCheck() ? core.canUnlock(player) : false;
                if (canUnlock)
                    abilityProps.addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
                if (!canUnlock && abilityProps.hasUnlockedAbility(core))
                    abilityProps.removeUnlockedAbility(core);
            }
        }
        String race = props.getRace().toString();
        // Race is checked on every call regardless of style, so a Lunarian of any style is handled
        // here.
        if(race.equals("mineminenomi:lunarian")){
            for(AbilityCore<?> core : AddonAbilities.LUNARIAN_ABILITIES){
                // Passive racial abilities are always granted and activated
                if(core.getType() == AbilityType.PASSIVE){
                    // Passives are recorded with the COMMAND unlock source rather than
                    // PROGRESSION, and a newly created instance is passed to addPassiveAbility
                    // each time the event runs.
                    abilityProps.addUnlockedAbility(core, AbilityUnlock.COMMAND);
                    abilityProps.addPassiveAbility(core.createAbility());
                } else {
                    // Active Lunarian abilities follow the same grant-or-revoke rule as the style
                    // lists.
                    boolean canUnlock = core.hasUnlockCheck() ? core.canUnlock(player) : false;
                    if(canUnlock)
                        abilityProps.addUnlockedAbility(core, AbilityUnlock.PROGRESSION);
                    if(!canUnlock && abilityProps.hasUnlockedAbility(core))
                        abilityProps.removeUnlockedAbility(core);
                }
            }
        } else {
            // Any other race loses only this one passive; the other Lunarian abilities are left as
            // they are.
            abilityProps.removeUnlockedAbility(LunarianWingFireOffPassiveAbility.INSTANCE);
        }
    }
}
