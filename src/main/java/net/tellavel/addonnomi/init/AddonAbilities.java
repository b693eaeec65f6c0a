/*
 * Builds the addon's devil fruit items and ability tables and hands them to the base mod's
 * WyRegistry. Each of the nine fruit fields is created through addonRegisterFruit while the class
 * initializes. So loading the class registers each fruit item, its lang entry and its abilities
 * before any method here runs. register() then passes the style, faction, race, haki and test
 * ability lists through addonRegisterAbilities and creates four ability command groups from the
 * same arrays. Both paths end in addonRegisterAbilities, which hands every non-null AbilityCore to
 * WyRegistry.registerAbility.
 */
package net.tellavel.addonnomi.init;

import java.util.Arrays;
import java.util.Objects;

import net.tellavel.addonnomi.abilities.factions.pirate.PiratePlunderAbility;
import net.tellavel.addonnomi.abilities.factions.revolutionary.RevolutionaryMotivationAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.BattoBloodSuckAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.BattoRegenerateAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.BattoVampireFlightAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.BattoVampirePointAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.BattoVampireSenses;
import net.tellavel.addonnomi.abilities.fruits.battovampire.BloodPortalAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.NightVisionAbility;
import net.tellavel.addonnomi.abilities.fruits.battovampire.SpaceRipperStingyEyesAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.DropAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.FloatGunAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.GigaLevitateAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.LevitateAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.MassLevitateAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.NoFallDamageAbility;
import net.tellavel.addonnomi.abilities.fruits.fuwa.SelfLevitateAbility;
import net.tellavel.addonnomi.abilities.fruits.goru.GoruArmorAbility;
import net.tellavel.addonnomi.abilities.fruits.goru.GoruBulletsAbility;
import net.tellavel.addonnomi.abilities.fruits.goru.GoruSlamAbility;
import net.tellavel.addonnomi.abilities.fruits.goru.GoruSqueezeAbility;
import net.tellavel.addonnomi.abilities.fruits.goru.GoruWallAbility;
import net.tellavel.addonnomi.abilities.fruits.goru.KoganeNoTaihouAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.AirBubbleAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.AirSliceBarrageAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.KazeFlyAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.KazeLogiaAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.TyphoonAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.WindScytheAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.WindSliceAbility;
import net.tellavel.addonnomi.abilities.fruits.kaze.WindSuitAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.DruidPointAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.FlammableAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.FlowerHoverAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.LeafCutterAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.MoriLogiaAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.NaturesBlessingAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.PhotosynthesisAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.PollenSeasonAbility;
import net.tellavel.addonnomi.abilities.fruits.mori.SharpLeafRushAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.MosquitoSwarmAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.MudCannonAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.MudTravelAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.NumaImmunityAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.NumaLogiaAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.PoisonIvyAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.StinkyGatlingAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.SwampBodyAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.SwampBodyTransferAbility;
import net.tellavel.addonnomi.abilities.fruits.numa.SwampFistAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.FlexAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.MountainHurlAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.PassiveStrengthAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.StrengthAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.StrengthSupportAbility;
import net.tellavel.addonnomi.abilities.fruits.riki.StrongGroundPunchAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.AgeUpAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.ChronoShiftAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.HastePassiveAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.TemporalFluxAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.TimeDilationAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.TimeRippleAbility;
import net.tellavel.addonnomi.abilities.fruits.toki.TimeWarpAbility;
import net.tellavel.addonnomi.abilities.fruits.wapu.BackWarpAbility;
import net.tellavel.addonnomi.abilities.fruits.wapu.OtherWarpAbility;
import net.tellavel.addonnomi.abilities.fruits.wapu.SelfWarpAbility;
import net.tellavel.addonnomi.abilities.fruits.wapu.ShortWarpAbility;
import net.tellavel.addonnomi.abilities.misc.haki.BusoGrabAbility;
import net.tellavel.addonnomi.abilities.misc.haki.EffectNullificationAbility;
import net.tellavel.addonnomi.abilities.misc.haki.GalaxyImpactAbility;
import net.tellavel.addonnomi.abilities.misc.haki.KamusariAbility;
import net.tellavel.addonnomi.abilities.misc.haki.ObservationKillerAbility;
import net.tellavel.addonnomi.abilities.misc.test.AnmTestAbility;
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

import xyz.pixelatedw.mineminenomi.abilities.blackleg.AntiMannerKickCourseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.ConcasseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.ExtraHachisAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.PartyTableKickCourseAbility;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.SkywalkAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.enums.AbilityCommandGroup;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

/**
 * All members are static, and the class holds no instance state. Static initializers run in
 * textual order, so the fruit fields, which register as a side effect, are built before the arrays
 * declared below them.
 */
public class AddonAbilities {

    // Devil Fruits
    public static final AkumaNoMiItem FUWA_FUWA_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Fuwa Fuwa no Mi", 3, FruitType.PARAMECIA, LevitateAbility.INSTANCE, MassLevitateAbility.INSTANCE, SelfLevitateAbility.INSTANCE, GigaLevitateAbility.INSTANCE, DropAbility.INSTANCE, FloatGunAbility.INSTANCE, NoFallDamageAbility.INSTANCE));
    /**
     * Each fruit is built from its display name, the number 3, a FruitType and its abilities as
     * varargs. All nine fruits here pass the same value 3. addonRegisterFruit returns the same
     * object it receives, so the field holds the exact instance that was registered.
     */
    public static final AkumaNoMiItem RIKI_RIKI_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Riki Riki no Mi", 3, FruitType.PARAMECIA, FlexAbility.INSTANCE, StrongGroundPunchAbility.INSTANCE, StrengthAbility.INSTANCE, MountainHurlAbility.INSTANCE, StrengthSupportAbility.INSTANCE, PassiveStrengthAbility.INSTANCE));
    /**
     * This is the only fruit typed FruitType.MYTHICAL_ZOAN. Of the others, Fuwa, Riki, Toki, Wapu
     * and Goru are PARAMECIA, and Numa, Mori and Kaze are LOGIA.
     */
    public static final AkumaNoMiItem BATTO_BATTO_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Batto Batto no Mi", 3, FruitType.MYTHICAL_ZOAN, BattoVampirePointAbility.INSTANCE, SpaceRipperStingyEyesAbility.INSTANCE, BattoRegenerateAbility.INSTANCE, BattoVampireFlightAbility.INSTANCE, BloodPortalAbility.INSTANCE, BattoBloodSuckAbility.INSTANCE, BattoVampireSenses.INSTANCE, NightVisionAbility.INSTANCE));
    /**
     * Numa passes ten abilities, the most of any fruit here. addonRegisterFruit forwards all of
     * them to addonRegisterAbilities during class initialization.
     */
    public static final AkumaNoMiItem NUMA_NUMA_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Numa Numa no Mi", 3, FruitType.LOGIA, SwampFistAbility.INSTANCE, MudCannonAbility.INSTANCE, MosquitoSwarmAbility.INSTANCE, SwampBodyTransferAbility.INSTANCE, StinkyGatlingAbility.INSTANCE, SwampBodyAbility.INSTANCE, PoisonIvyAbility.INSTANCE, MudTravelAbility.INSTANCE, NumaLogiaAbility.INSTANCE, NumaImmunityAbility.INSTANCE));
    /**
     * Toki's seven abilities reach WyRegistry.registerAbility during class initialization, not
     * during register().
     */
    public static final AkumaNoMiItem TOKI_TOKI_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Toki Toki no Mi", 3, FruitType.PARAMECIA, TemporalFluxAbility.INSTANCE, ChronoShiftAbility.INSTANCE, TimeRippleAbility.INSTANCE, AgeUpAbility.INSTANCE, TimeWarpAbility.INSTANCE, TimeDilationAbility.INSTANCE, HastePassiveAbility.INSTANCE));
    /**
     * Mori's ability list includes FlammableAbility next to MoriLogiaAbility. Each one is
     * registered through the fruit path in the order it is given here.
     */
    public static final AkumaNoMiItem MORI_MORI_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Mori Mori no Mi", 3, FruitType.LOGIA, DruidPointAbility.INSTANCE, NaturesBlessingAbility.INSTANCE, FlowerHoverAbility.INSTANCE, PollenSeasonAbility.INSTANCE, SharpLeafRushAbility.INSTANCE, LeafCutterAbility.INSTANCE, PhotosynthesisAbility.INSTANCE, MoriLogiaAbility.INSTANCE, FlammableAbility.INSTANCE));
    /**
     * NoFallDamageAbility.INSTANCE also appears in the Fuwa fruit above. Both fruits therefore
     * hand that same instance to WyRegistry.registerAbility during class initialization.
     */
    public static final AkumaNoMiItem KAZE_KAZE_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Kaze Kaze no Mi", 3, FruitType.LOGIA, WindSliceAbility.INSTANCE, WindScytheAbility.INSTANCE, WindSuitAbility.INSTANCE, AirBubbleAbility.INSTANCE, AirSliceBarrageAbility.INSTANCE, TyphoonAbility.INSTANCE, NoFallDamageAbility.INSTANCE, KazeLogiaAbility.INSTANCE, KazeFlyAbility.INSTANCE));
    /**
     * Wapu carries four abilities, the fewest of the nine fruits.
     */
    public static final AkumaNoMiItem WAPU_WAPU_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Wapu Wapu no Mi", 3, FruitType.PARAMECIA, SelfWarpAbility.INSTANCE, OtherWarpAbility.INSTANCE, ShortWarpAbility.INSTANCE, BackWarpAbility.INSTANCE));
    /**
     * Goru is the last fruit field, so its registration is the last side effect of initialization
     * before the plain arrays are built.
     */
    public static final AkumaNoMiItem GORU_GORU_NO_MI = addonRegisterFruit(new AkumaNoMiItem("Goru Goru no Mi", 3, FruitType.PARAMECIA, GoruWallAbility.INSTANCE, GoruBulletsAbility.INSTANCE, GoruArmorAbility.INSTANCE, GoruSlamAbility.INSTANCE, GoruSqueezeAbility.INSTANCE, KoganeNoTaihouAbility.INSTANCE));

    /**
     * The array only collects the nine fields above, in the order they were declared. It must stay
     * below them, because naming those fields by their simple names in an earlier static
     * initializer is an illegal forward reference and would not compile.
     */
    public static final AkumaNoMiItem[] FRUITS = new AkumaNoMiItem[] { FUWA_FUWA_NO_MI, RIKI_RIKI_NO_MI, BATTO_BATTO_NO_MI, NUMA_NUMA_NO_MI, TOKI_TOKI_NO_MI, MORI_MORI_NO_MI, KAZE_KAZE_NO_MI, WAPU_WAPU_NO_MI, GORU_GORU_NO_MI };

    // Style Lists for Command Dialogs
    public static final AbilityCore<?>[] RYUSOKEN_ABILITIES = new AbilityCore<?>[] {
        RyuNoKagizumeAbility.INSTANCE,
        RyuNoIbukiAbility.INSTANCE,
        EverythingHasACoreAbility.INSTANCE,
        RyuNoTekkaiAbility.INSTANCE,
        SkywalkAbility.INSTANCE,
        PassiveFireResistanceAbility.INSTANCE
    };

    /**
     * Two of these entries are the addon's own Ifrit abilities, and the rest come from the base
     * mod's blackleg package. SkywalkAbility.INSTANCE is also in RYUSOKEN_ABILITIES, so register()
     * passes it to registerAbility once for each list.
     */
    public static final AbilityCore<?>[] IFRIT_ABILITIES = new AbilityCore<?>[] {
        IfritJambeAbility.INSTANCE,
        IfritTendronAbility.INSTANCE,
        SkywalkAbility.INSTANCE,
        AntiMannerKickCourseAbility.INSTANCE,
        ExtraHachisAbility.INSTANCE,
        PartyTableKickCourseAbility.INSTANCE,
        ConcasseAbility.INSTANCE
    };

    /**
     * The four Santoryu abilities get registered in register() and are also exposed through the
     * "SANTORYU" command group.
     */
    public static final AbilityCore<?>[] SANTORYU_ABILITIES = new AbilityCore<?>[] {
        KokujoOTatsumakiAbility.INSTANCE,
        RengokuOnigiriAbility.INSTANCE,
        SanzenSekaiAbility.INSTANCE,
        SenhachijuPoundHoAbility.INSTANCE
    };
    
    // Faction, race and Haki ability lists
    public static final AbilityCore<?>[] PIRATE_ABILITIES = new AbilityCore<?>[] {
        PiratePlunderAbility.INSTANCE
    };

    /**
     * REV_ABILITIES holds a single entry. register() registers it, but no command group is created
     * for it.
     */
    public static final AbilityCore<?>[] REV_ABILITIES = new AbilityCore<?>[] {
        RevolutionaryMotivationAbility.INSTANCE
    };

    /**
     * The five Lunarian abilities are registered in register() and also back the "LUNARIAN"
     * command group.
     */
    public static final AbilityCore<?>[] LUNARIAN_ABILITIES = new AbilityCore<?>[] {
        LunarianWingFireOffPassiveAbility.INSTANCE,
        LunarianWingFireAbility.INSTANCE,
        LunarianFlightAbility.INSTANCE,
        LunarianCutAbility.INSTANCE,
        FireDischargeAbility.INSTANCE
    };

    /**
     * register() passes this list first. Unlike the style and Lunarian lists, it gets no command
     * group.
     */
    public static final AbilityCore<?>[] HAKI_ABILITIES = new AbilityCore<?>[] {
        GalaxyImpactAbility.INSTANCE,
        KamusariAbility.INSTANCE,
        EffectNullificationAbility.INSTANCE,
        ObservationKillerAbility.INSTANCE,
        BusoGrabAbility.INSTANCE
    };

    /**
     * Class objects, not ability instances: 89 entries, one for each addon ability class imported
     * here, including the test ability. Base mod classes such as SkywalkAbility and the blackleg
     * kicks are not in it. No method in this class reads this array.
     */
    public static final Class<?>[] ALL_ABILITIES = new Class<?>[] {
            KamusariAbility.class,
            GalaxyImpactAbility.class,
            ObservationKillerAbility.class,
            EffectNullificationAbility.class,
            AnmTestAbility.class,
            DropAbility.class,
            FloatGunAbility.class,
            LevitateAbility.class,
            GigaLevitateAbility.class,
            MassLevitateAbility.class,
            NoFallDamageAbility.class,
            SelfLevitateAbility.class,
            KazeFlyAbility.class,
            TyphoonAbility.class,
            WindSuitAbility.class,
            AirBubbleAbility.class,
            KazeLogiaAbility.class,
            WindSliceAbility.class,
            WindScytheAbility.class,
            AirSliceBarrageAbility.class,
            FlammableAbility.class,
            MoriLogiaAbility.class,
            LeafCutterAbility.class,
            FlowerHoverAbility.class,
            PollenSeasonAbility.class,
            SharpLeafRushAbility.class,
            PhotosynthesisAbility.class,
            NaturesBlessingAbility.class,
            DruidPointAbility.class,
            MudCannonAbility.class,
            MudTravelAbility.class,
            NumaLogiaAbility.class,
            PoisonIvyAbility.class,
            SwampBodyAbility.class,
            SwampFistAbility.class,
            NumaImmunityAbility.class,
            MosquitoSwarmAbility.class,
            StinkyGatlingAbility.class,
            SwampBodyTransferAbility.class,
            FlexAbility.class,
            MountainHurlAbility.class,
            PassiveStrengthAbility.class,
            StrengthSupportAbility.class,
            StrongGroundPunchAbility.class,
            StrengthAbility.class,
            AgeUpAbility.class,
            TimeWarpAbility.class,
            ChronoShiftAbility.class,
            HastePassiveAbility.class,
            TemporalFluxAbility.class,
            TimeDilationAbility.class,
            TimeRippleAbility.class,
            BackWarpAbility.class,
            SelfWarpAbility.class,
            OtherWarpAbility.class,
            ShortWarpAbility.class,
            BattoVampireSenses.class,
            BloodPortalAbility.class,
            NightVisionAbility.class,
            BattoBloodSuckAbility.class,
            BattoRegenerateAbility.class,
            BattoVampirePointAbility.class,
            BattoVampireFlightAbility.class,
            SpaceRipperStingyEyesAbility.class,
            IfritJambeAbility.class,
            IfritTendronAbility.class,
            RyuNoIbukiAbility.class,
            RyuNoTekkaiAbility.class,
            RyuNoKagizumeAbility.class,
            EverythingHasACoreAbility.class,
            PassiveFireResistanceAbility.class,
            SanzenSekaiAbility.class,
            RengokuOnigiriAbility.class,
            KokujoOTatsumakiAbility.class,
            SenhachijuPoundHoAbility.class,
            GoruArmorAbility.class,
            GoruBulletsAbility.class,
            GoruSlamAbility.class,
            GoruSqueezeAbility.class,
            GoruWallAbility.class,
            KoganeNoTaihouAbility.class,
            PiratePlunderAbility.class,
            RevolutionaryMotivationAbility.class,
            FireDischargeAbility.class,
            LunarianCutAbility.class,
            LunarianFlightAbility.class,
            LunarianWingFireAbility.class,
            LunarianWingFireOffPassiveAbility.class,
            BusoGrabAbility.class
    };

    /**
     * Holds 75 AbilityCore instances in the same order as the first 75 entries of ALL_ABILITIES,
     * ending at SenhachijuPoundHoAbility. The Goru, pirate, revolutionary, Lunarian and BusoGrab
     * entries that follow in ALL_ABILITIES have no counterpart here, so indexes only line up
     * across both arrays below 75. No method in this class reads this array.
     */
    public static final AbilityCore<?>[] ALL_ABILITIES_INSTANCES = new AbilityCore<?>[] {
            KamusariAbility.INSTANCE,
            GalaxyImpactAbility.INSTANCE,
            ObservationKillerAbility.INSTANCE,
            EffectNullificationAbility.INSTANCE,
            AnmTestAbility.INSTANCE,
            DropAbility.INSTANCE,
            FloatGunAbility.INSTANCE,
            LevitateAbility.INSTANCE,
            GigaLevitateAbility.INSTANCE,
            MassLevitateAbility.INSTANCE,
            NoFallDamageAbility.INSTANCE,
            SelfLevitateAbility.INSTANCE,
            KazeFlyAbility.INSTANCE,
            TyphoonAbility.INSTANCE,
            WindSuitAbility.INSTANCE,
            AirBubbleAbility.INSTANCE,
            KazeLogiaAbility.INSTANCE,
            WindSliceAbility.INSTANCE,
            WindScytheAbility.INSTANCE,
            AirSliceBarrageAbility.INSTANCE,
            FlammableAbility.INSTANCE,
            MoriLogiaAbility.INSTANCE,
            LeafCutterAbility.INSTANCE,
            FlowerHoverAbility.INSTANCE,
            PollenSeasonAbility.INSTANCE,
            SharpLeafRushAbility.INSTANCE,
            PhotosynthesisAbility.INSTANCE,
            NaturesBlessingAbility.INSTANCE,
            DruidPointAbility.INSTANCE,
            MudCannonAbility.INSTANCE,
            MudTravelAbility.INSTANCE,
            NumaLogiaAbility.INSTANCE,
            PoisonIvyAbility.INSTANCE,
            SwampBodyAbility.INSTANCE,
            SwampFistAbility.INSTANCE,
            NumaImmunityAbility.INSTANCE,
            MosquitoSwarmAbility.INSTANCE,
            StinkyGatlingAbility.INSTANCE,
            SwampBodyTransferAbility.INSTANCE,
            FlexAbility.INSTANCE,
            MountainHurlAbility.INSTANCE,
            PassiveStrengthAbility.INSTANCE,
            StrengthSupportAbility.INSTANCE,
            StrongGroundPunchAbility.INSTANCE,
            StrengthAbility.INSTANCE,
            AgeUpAbility.INSTANCE,
            TimeWarpAbility.INSTANCE,
            ChronoShiftAbility.INSTANCE,
            HastePassiveAbility.INSTANCE,
            TemporalFluxAbility.INSTANCE,
            TimeDilationAbility.INSTANCE,
            TimeRippleAbility.INSTANCE,
            BackWarpAbility.INSTANCE,
            SelfWarpAbility.INSTANCE,
            OtherWarpAbility.INSTANCE,
            ShortWarpAbility.INSTANCE,
            BattoVampireSenses.INSTANCE,
            BloodPortalAbility.INSTANCE,
            NightVisionAbility.INSTANCE,
            BattoBloodSuckAbility.INSTANCE,
            BattoRegenerateAbility.INSTANCE,
            BattoVampirePointAbility.INSTANCE,
            BattoVampireFlightAbility.INSTANCE,
            SpaceRipperStingyEyesAbility.INSTANCE,
            IfritJambeAbility.INSTANCE,
            IfritTendronAbility.INSTANCE,
            RyuNoIbukiAbility.INSTANCE,
            RyuNoTekkaiAbility.INSTANCE,
            RyuNoKagizumeAbility.INSTANCE,
            EverythingHasACoreAbility.INSTANCE,
            PassiveFireResistanceAbility.INSTANCE,
            SanzenSekaiAbility.INSTANCE,
            RengokuOnigiriAbility.INSTANCE,
            KokujoOTatsumakiAbility.INSTANCE,
            SenhachijuPoundHoAbility.INSTANCE
    };

    /**
     * Calling this static method first forces the class to initialize if it has not yet, so all
     * nine fruits and their abilities are already registered when the first line below runs. It
     * has no guard against being called twice. A second call would repeat every registerAbility
     * and AbilityCommandGroup.create call below.
     */
    public static void register() {
        // Ability lists
        addonRegisterAbilities(HAKI_ABILITIES);
        // Lists are registered one after another in a fixed order: haki, Santoryu, Ifrit,
        // Ryusoken, pirate, revolutionary and Lunarian, followed by the single test ability.
        addonRegisterAbilities(SANTORYU_ABILITIES);
        addonRegisterAbilities(IFRIT_ABILITIES);
        addonRegisterAbilities(RYUSOKEN_ABILITIES);
        // The pirate and revolutionary lists hold one ability each and are only registered. No
        // command group refers to them.
        addonRegisterAbilities(PIRATE_ABILITIES);
        addonRegisterAbilities(REV_ABILITIES);
        // The Lunarian list is registered here and is later also named in a command group. Both
        // uses share the same array object.
        addonRegisterAbilities(LUNARIAN_ABILITIES);

        // Misc
        addonRegisterAbilities(new AbilityCore[] { AnmTestAbility.INSTANCE });

        // Command groups
        AbilityCommandGroup.create("RYUSOKEN", () -> RYUSOKEN_ABILITIES);
        // Each group receives a supplier lambda that reads the static array when invoked, so the
        // group sees the same array object that was registered above. Only four groups are
        // created, for RYUSOKEN, IFRIT, SANTORYU and LUNARIAN. The haki, pirate and revolutionary
        // lists are left out.
        AbilityCommandGroup.create("IFRIT", () -> IFRIT_ABILITIES);
        AbilityCommandGroup.create("SANTORYU", () -> SANTORYU_ABILITIES);
        AbilityCommandGroup.create("LUNARIAN", () -> LUNARIAN_ABILITIES);
    }

    /*
     * Registers the fruit item, its lang entry and its abilities
     */
    private static <T extends AkumaNoMiItem> T addonRegisterFruit(T fruit) {
        // The resource name is derived from the display name by WyHelper. The same display name is
        // used both for the lang key here and for the item registration below.
        String resourceName = WyHelper.getResourceName(fruit.getDevilFruitName());
        // The lang key is built under the "item.mineminenomi." prefix with the derived resource
        // name. Its translated value is the unmodified display name, so the item shows exactly the
        // name given to the constructor.
        WyRegistry.getLangMap().put("item.mineminenomi." + resourceName, fruit.getDevilFruitName());

        // The supplier returns the already built fruit on every call, so whatever WyRegistry does
        // with it, it gets the same object that is stored in the static field.
        WyRegistry.registerItem(fruit.getDevilFruitName(), () -> fruit);
        // The null check matters, because Arrays.stream inside addonRegisterAbilities throws
        // NullPointerException on a null array. An empty array is skipped too, although streaming
        // it would register nothing anyway.
        if(fruit.getAbilities() != null && fruit.getAbilities().length > 0)
            addonRegisterAbilities(fruit.getAbilities());

        // The fruit is returned as its own generic type T, so a subclass of AkumaNoMiItem can be
        // assigned to a field of that subclass type without a cast.
        return fruit;
    }

    /**
     * Shared by the fruit path during class initialization and by register(). The array itself
     * must not be null, because Arrays.stream would throw. Null elements are tolerated.
     */
    private static void addonRegisterAbilities(AbilityCore[] abilities){
        // Null entries are dropped by the filter before they reach WyRegistry.registerAbility, so
        // an array such as { a, null, b } registers only a and b. Duplicates are not filtered, so
        // each occurrence is passed on.
        Arrays.stream(abilities).filter(Objects::nonNull).forEach((abl) -> WyRegistry.registerAbility(abl));
    }

   
}
