// Stand-in for Mine Mine no Mi: the mod itself: its FORGE-bus handlers drive abilities (ticks, hits, logia, falls, immunities, water).
package xyz.pixelatedw.mineminenomi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import xyz.pixelatedw.mineminenomi.abilities.EffectImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.LogiaInvulnerabilityAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IFallDamageBlockingAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.AbilityComponent;
import xyz.pixelatedw.mineminenomi.api.abilities.components.HitTriggerComponent;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.IEntityStats;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

@Mod(ModMain.PROJECT_ID)
public class ModMain {
	public static final String PROJECT_ID = "mineminenomi";
	public static final int HAKI_OVERUSE_RECOVERY = 10;
	private static final List<String> PHYSICAL_TYPES = Arrays.asList("player", "mob", "arrow", "thrown", "trident", "sting");
	private static boolean handlingHit;

	public ModMain() {
		MinecraftForge.EVENT_BUS.register(ModMain.class);
		WyRegistry.init(FMLJavaModLoadingContext.get().getModEventBus());
	}

	private static List<IAbility> abilities(LivingEntity entity) {
		return AbilityDataCapability.has(entity) ? AbilityDataCapability.get(entity).getAllAbilities() : new ArrayList<>();
	}

	// every tick: devil fruit abilities are disabled in water (or weakened by water or kairoseki),
	// then the equipped and passive abilities tick; haki overuse wears off
	@SubscribeEvent
	public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		LivingEntity entity = event.getEntityLiving();
		if (AbilityDataCapability.has(entity)) {
			if (entity.func_70090_H() || AbilityHelper.hasEffect(entity, ModEffects.WATER_WEAKNESS) || AbilityHelper.hasEffect(entity, ModEffects.KAIROSEKI_WEAKNESS))
				AbilityHelper.disableAbilities(entity, ability -> ability.getCore().getCategory() == AbilityCategory.DEVIL_FRUITS);
			for (IAbility ability : abilities(entity))
				ability.tick(entity);
		}
		if (EntityStatsCapability.has(entity)) {
			IEntityStats stats = EntityStatsCapability.get(entity);
			if (stats.getHakiOveruse() > 0)
				stats.setHakiOveruse(stats.getHakiOveruse() - HAKI_OVERUSE_RECOVERY);
		}
	}

	// physical damage: the ability kinds say, else vanilla's melee and projectile damage
	public static boolean isPhysical(DamageSource source) {
		if (source instanceof ModDamageSource)
			return ((ModDamageSource) source).isPhysical();
		return !source.func_76347_k() && (source.func_76352_a() || PHYSICAL_TYPES.contains(source.func_76355_l()));
	}

	// a logia user lets physical hits from others pass through
	@SubscribeEvent
	public static void onLivingAttack(LivingAttackEvent event) {
		LivingEntity target = event.getEntityLiving();
		Entity attacker = event.getSource().func_76346_g();
		if (attacker == null || attacker == target || !isPhysical(event.getSource()))
			return;
		for (IAbility ability : abilities(target))
			if (ability instanceof LogiaInvulnerabilityAbility && ((LogiaInvulnerabilityAbility) ability).isInvulnerable()) {
				if (((LogiaInvulnerabilityAbility) ability).onLogiaHit(target, attacker instanceof LivingEntity ? (LivingEntity) attacker : null))
					event.setCanceled(true);
				return;
			}
	}

	// a melee hit (the attacker is both the true and the immediate source, not an ability's damage)
	// runs the hit triggers of the attacker's abilities
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		DamageSource source = event.getSource();
		Entity attacker = source.func_76346_g();
		LivingEntity target = event.getEntityLiving();
		if (handlingHit || source instanceof ModDamageSource || !(attacker instanceof LivingEntity) || attacker != source.func_76364_f() || attacker == target)
			return;
		LivingEntity user = (LivingEntity) attacker;
		ModDamageSource hit = new ModDamageSource(source.func_76355_l(), user);
		handlingHit = true;
		try {
			for (IAbility ability : abilities(user))
				if (ability instanceof Ability && !((Ability) ability).isDisabled())
					for (AbilityComponent c : new ArrayList<>(((Ability) ability).getComponents()))
						if (c instanceof HitTriggerComponent)
							((HitTriggerComponent) c).onHit(user, target, hit);
		} finally {
			handlingHit = false;
		}
	}

	// an ability that blocks fall damage spares the next hurting fall, then resets
	@SubscribeEvent
	public static void onLivingFall(LivingFallEvent event) {
		if (event.getDistance() <= 3)
			return;
		for (IAbility ability : abilities(event.getEntityLiving()))
			if (ability instanceof IFallDamageBlockingAbility && !((IFallDamageBlockingAbility) ability).hasFallDamage()) {
				((IFallDamageBlockingAbility) ability).resetFallDamage(event.getEntityLiving());
				event.setCanceled(true);
			}
	}

	// effect immunities refuse their effects
	@SubscribeEvent
	public static void onPotionApplicable(PotionEvent.PotionApplicableEvent event) {
		for (IAbility ability : abilities(event.getEntityLiving()))
			if (ability instanceof EffectImmunityAbility && ((EffectImmunityAbility) ability).isImmuneTo(event.getPotionEffect().func_188419_a()))
				event.setResult(Event.Result.DENY);
	}
}
