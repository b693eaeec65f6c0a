// Stand-in for Mine Mine no Mi: AbilityHelper, checks and utilities for abilities.
package xyz.pixelatedw.mineminenomi.api.helpers;

import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.ImmutablePair;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;
import net.minecraft.potion.Effect;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUseResult;
import xyz.pixelatedw.mineminenomi.api.abilities.ExplosionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class AbilityHelper {
	public static ExplosionAbility newExplosion(Entity owner, World world, double x, double y, double z, float size) {
		return new ExplosionAbility(owner, world, x, y, z, size);
	}

	// swordsman abilities need a sword in the main hand
	public static boolean canUseSwordsmanAbilities(LivingEntity entity) {
		return entity.func_184614_ca().func_77973_b() instanceof SwordItem;
	}

	// brawler abilities need an empty main hand
	public static AbilityUseResult canUseBrawlerAbilities(LivingEntity entity, IAbility ability) {
		if (entity.func_184614_ca().func_190926_b())
			return AbilityUseResult.success();
		return AbilityUseResult.fail(new StringTextComponent("You need an empty hand to use this ability!"));
	}

	// dashing abilities need the body free to move: not paralysed, frozen or with movement blocked
	public static boolean canUseMomentumAbilities(LivingEntity entity) {
		return !hasEffect(entity, ModEffects.MOVEMENT_BLOCKED) && !hasEffect(entity, ModEffects.PARALYSIS) && !hasEffect(entity, ModEffects.FROZEN);
	}

	public static boolean hasEffect(LivingEntity entity, RegistryObject<Effect> effect) {
		return effect.isPresent() && entity.func_70644_a(effect.get());
	}

	public static void slowEntityFall(LivingEntity entity) {
		slowEntityFall(entity, 10);
	}

	// a falling entity falls slower (the higher the amount, the slower) and its fall so far is forgiven
	public static void slowEntityFall(LivingEntity entity, int amount) {
		Vector3d m = entity.func_213322_ci();
		if (m.field_72448_b < 0)
			entity.func_213317_d(new Vector3d(m.field_72450_a, m.field_72448_b / (1 + amount / 10.0), m.field_72449_c));
		entity.field_70143_R = 0;
	}

	// the effect's remaining time divided by the factor
	public static void reduceEffect(EffectInstance effect, double factor) {
		if (effect != null && factor > 0)
			effect.field_76460_b = (int) (effect.field_76460_b / factor);
	}

	// re-enables the entity's disabled abilities that pass the check
	public static void enableAbilities(LivingEntity entity, Predicate<IAbility> check) {
		if (!AbilityDataCapability.has(entity))
			return;
		for (IAbility ability : AbilityDataCapability.get(entity).getAllAbilities())
			if (ability instanceof Ability && check.test(ability))
				((Ability) ability).setDisabled(entity, false);
	}

	// disables the entity's abilities that pass the check, ending what they have running
	public static void disableAbilities(LivingEntity entity, Predicate<IAbility> check) {
		for (IAbility ability : AbilityDataCapability.get(entity).getAllAbilities())
			if (ability instanceof Ability && check.test(ability))
				((Ability) ability).setDisabled(entity, true);
	}

	// registers each line in the lang map as ability.<modid>.<key>.description.<n> and gives its text
	@SafeVarargs
	public static ITextComponent[] registerDescriptionText(String modid, String key, ImmutablePair<String, Object[]>... lines) {
		ITextComponent[] texts = new ITextComponent[lines.length];
		for (int i = 0; i < lines.length; i++) {
			String langKey = WyRegistry.registerName("ability." + modid + "." + key + ".description." + i, lines[i].getLeft());
			Object[] args = lines[i].getRight() == null ? new Object[0] : lines[i].getRight();
			texts[i] = new TranslationTextComponent(langKey, args);
		}
		return texts;
	}

	public static double distance(Entity a, Entity b) {
		return distance(a.func_226277_ct_(), a.func_226278_cu_(), a.func_226281_cx_(), b.func_226277_ct_(), b.func_226278_cu_(), b.func_226281_cx_());
	}

	public static double distance(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));
	}
}
