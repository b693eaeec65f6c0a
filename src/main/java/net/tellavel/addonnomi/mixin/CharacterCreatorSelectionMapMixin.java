/*
 * Extends the character creator's selection map, which pairs each style, race or faction key with
 * a SelectionInfo built from an icon resource, a text key and top and bottom ability lists. When
 * the config option is on, an injection at the end of createSelectionMap adds entries for the
 * ryusoken, santoryu and lunarian keys that the screen mixin appends to STYLES and RACES. It also
 * builds new entries for black_leg, pirate and revolutionary. With the option off, the map built
 * by the target method is passed through untouched.
 */
package net.tellavel.addonnomi.mixin;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;
import net.tellavel.addonnomi.abilities.factions.pirate.PiratePlunderAbility;
import net.tellavel.addonnomi.abilities.factions.revolutionary.RevolutionaryMotivationAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.FireDischargeAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianCutAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianFlightAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireAbility;
import net.tellavel.addonnomi.abilities.races.lunarian.LunarianWingFireOffPassiveAbility;
import net.tellavel.addonnomi.abilities.styles.ifrit.IfritJambeAbility;
import net.tellavel.addonnomi.abilities.styles.ifrit.IfritTendronAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.EverythingHasACoreAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.PassiveFireResistanceAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoIbukiAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoKagizumeAbility;
import net.tellavel.addonnomi.abilities.styles.ryusoken.RyuNoTekkaiAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.KokujoOTatsumakiAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.RengokuOnigiriAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.SanzenSekaiAbility;
import net.tellavel.addonnomi.abilities.styles.santoryu.SenhachijuPoundHoAbility;
import net.tellavel.addonnomi.config.SecondAnmConfig;
import net.tellavel.addonnomi.init.AddonI18n;
import net.tellavel.addonnomi.init.AddonResources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.pixelatedw.mineminenomi.abilities.DummyAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.AntiMannerKickCourseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.BienCuitGrillShotAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.DiableJambeAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.PartyTableKickCourseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.SkywalkAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;
import xyz.pixelatedw.mineminenomi.init.ModI18n;
import xyz.pixelatedw.mineminenomi.init.ModResources;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap;
import xyz.pixelatedw.mineminenomi.screens.extra.CharacterCreatorSelectionMap.SelectionInfo;

@Mixin(CharacterCreatorSelectionMap.class)
public abstract class CharacterCreatorSelectionMapMixin {

    @Shadow
    public static HashMap<String, CharacterCreatorSelectionMap.SelectionInfo> createSelectionMap() {
        return null;
    }

    /**
     * Two passive perk cores built once, when the class is initialised, from DummyAbility with
     * phantom keys in the mineminenomi namespace. In this file they are used only as bottom
     * entries of the black_leg selection, where they show a perk icon and a description line.
     */
    private static final AbilityCore<DummyAbility> BLACK_LEG_DAMAGE_PERK = new AbilityCore.Builder<DummyAbility>("Black Leg Damage", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new).setPhantomKey(new ResourceLocation("mineminenomi", "black_leg_damage")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_BLACK_LEG_DAMAGE_BONUS).build();
    private static final AbilityCore<DummyAbility> BLACK_LEG_SPEED_PERK = new AbilityCore.Builder<DummyAbility>("Black Leg Attack Speed", AbilityCategory.STYLE, AbilityType.PASSIVE, DummyAbility::new).setPhantomKey(new ResourceLocation("mineminenomi", "black_leg_attack_speed")).setIcon(ModResources.PERK_ICON).addDescriptionLine(ModI18n.PERK_BLACK_LEG_ATTACK_SPEED_BONUS).build();

    /**
     * Runs after the target method has built its map. cancellable is required because the callback
     * later calls setReturnValue, which Mixin refuses on a non-cancellable injection.
     */
    @Inject(method = "createSelectionMap", at = @At("RETURN"), cancellable = true, remap = false)
    private static void addMyNewFightingStyle(CallbackInfoReturnable<HashMap<String, CharacterCreatorSelectionMap.SelectionInfo>> cir) {
        // The map is changed in place and then set back as the return value, so the caller gets
        // the same object with the added entries.
        HashMap<String, CharacterCreatorSelectionMap.SelectionInfo> map = cir.getReturnValue();

        // The config value is read on every call, so a map built while the option is off has none
        // of the entries below.
        if (SecondAnmConfig.customStylesInCCMenu.get()) {
            // --- STYLE RYUSOKEN ---
            SelectionInfo ryusokenInfo = new SelectionInfo(AddonResources.RYUSOKEN, AddonI18n.STYLE_RYUSOKEN);
            ryusokenInfo.addTopAbilities(
                    EverythingHasACoreAbility.INSTANCE,
                    RyuNoIbukiAbility.INSTANCE,
                    RyuNoKagizumeAbility.INSTANCE,
                    RyuNoTekkaiAbility.INSTANCE
            );
            ryusokenInfo.addBottomAbilities(PassiveFireResistanceAbility.INSTANCE);
            // This key and the other added keys match the strings appended to STYLES and RACES, so
            // each new option has an entry in the map.
            map.put("ryusoken", ryusokenInfo);

            // --- STYLE SANTORYU ---
            SelectionInfo santoryuInfo = new SelectionInfo(AddonResources.SANTORYU, AddonI18n.STYLE_SANTORYU);
            santoryuInfo.addTopAbilities(
                    KokujoOTatsumakiAbility.INSTANCE,
                    RengokuOnigiriAbility.INSTANCE,
                    SanzenSekaiAbility.INSTANCE,
                    SenhachijuPoundHoAbility.INSTANCE
            );
            // Santoryu gets only top abilities; its bottom list is left as the constructor sets
            // it.
            map.put("santoryu", santoryuInfo);

            // --- STYLE BLACK_LEG (remplace l'entrée de base) ---
            SelectionInfo blackLegInfo = new SelectionInfo(ModResources.BLACK_LEG, ModI18n.STYLE_BLACK_LEG);

            // Because HashMap.put replaces any value already stored under "black_leg", this entry
            // fully replaces one the target method built. It must therefore list the six base
            // abilities again, not just the additions.
            blackLegInfo.addTopAbilities(
                    ConcasseAbility.INSTANCE,
                    AntiMannerKickCourseAbility.INSTANCE,
                    PartyTableKickCourseAbility.INSTANCE,
                    SkywalkAbility.INSTANCE,
                    DiableJambeAbility.INSTANCE,
                    BienCuitGrillShotAbility.INSTANCE
            );

            // The bottom list puts the two Ifrit style abilities ahead of the two perk cores
            // declared above.
            blackLegInfo.addBottomAbilities(
                    IfritJambeAbility.INSTANCE,
                    IfritTendronAbility.INSTANCE,
                    BLACK_LEG_DAMAGE_PERK,
                    BLACK_LEG_SPEED_PERK
            );
            map.put("black_leg", blackLegInfo);

            // --- RACE LUNARIAN ---
            SelectionInfo lunarianInfo = new SelectionInfo(AddonResources.LUNARIAN, AddonI18n.RACE_LUNARIAN);
            lunarianInfo.addTopAbilities(
                    FireDischargeAbility.INSTANCE,
                    LunarianCutAbility.INSTANCE,
                    LunarianWingFireAbility.INSTANCE,
                    LunarianFlightAbility.INSTANCE
            );
            lunarianInfo.addBottomAbilities(LunarianWingFireOffPassiveAbility.INSTANCE);
            map.put("lunarian", lunarianInfo);

            // --- FACTION PIRATE ---
            SelectionInfo pirateInfo = new SelectionInfo(ModResources.PIRATE_ICON, ModI18n.FACTION_PIRATE);
            // On passe directement l'instance de l'abilité !
            pirateInfo.addTopAbilities(PiratePlunderAbility.INSTANCE);
            // As with black_leg, put replaces any pirate entry already in the map, so the new
            // entry shows only the plunder ability on top.
            map.put("pirate", pirateInfo);

            // --- FACTION REVOLUTIONARY ---
            SelectionInfo revInfo = new SelectionInfo(ModResources.REVOLUTIONARY_ARMY_ICON, ModI18n.FACTION_REVOLUTIONARY);
            // On passe directement l'instance de l'abilité !
            revInfo.addTopAbilities(
                    RevolutionaryMotivationAbility.INSTANCE
            );

            // This also replaces any existing revolutionary entry; only the motivation ability is
            // listed on top.
            map.put("revolutionary", revInfo);
        }
        // On renvoie la HashMap modifiée
        cir.setReturnValue(map);
    }
}
