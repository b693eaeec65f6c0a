// Stand-in for Mine Mine no Mi: WyRegistry, its own deferred registers filled at the registry events.
package xyz.pixelatedw.mineminenomi.wypi;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.Item;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import xyz.pixelatedw.mineminenomi.abilities.haki.HaoshokuHakiInfusionAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.charactercreator.RaceId;
import xyz.pixelatedw.mineminenomi.api.charactercreator.StyleId;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.init.*;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WyRegistry {
	public static final String MODID = "mineminenomi";

	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITIES, MODID);
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, MODID);
	public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, MODID);
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MODID);
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final DeferredRegister<AbilityCore<?>> ABILITIES = DeferredRegister.create((Class) AbilityCore.class, MODID);
	public static final DeferredRegister<MorphInfo> MORPHS = DeferredRegister.create(MorphInfo.class, MODID);
	public static final DeferredRegister<RaceId> RACES = DeferredRegister.create(RaceId.class, MODID);
	public static final DeferredRegister<StyleId> STYLES = DeferredRegister.create(StyleId.class, MODID);
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final DeferredRegister<ParticleEffect<?>> PARTICLE_EFFECTS = DeferredRegister.create((Class) ParticleEffect.class, MODID);

	private static final Map<String, Object> REGISTERED = new HashMap<>();
	private static final Map<String, String> LANG = new HashMap<>();

	public static void init(IEventBus modBus) {
		// load Mine Mine no Mi's own init classes and abilities so their entries are in the registers
		Object[] loaded = { ModEffects.PARALYSIS, ModAttributes.PUNCH_DAMAGE, ModSounds.PIKA_SFX, ModWeapons.GRYPHON, ModParticleEffects.O_TATSUMAKI, ModI18n.STYLE_BLACK_LEG };
		registerAbility(HaoshokuHakiInfusionAbility.INSTANCE);
		DeferredRegister<?>[] all = { ITEMS, BLOCKS, ENTITY_TYPES, PARTICLE_TYPES, EFFECTS, ATTRIBUTES, SOUNDS, ABILITIES, MORPHS, RACES, STYLES, PARTICLE_EFFECTS };
		for (DeferredRegister<?> reg : all)
			reg.register(modBus);
	}

	public static Map<String, String> getLangMap() {
		return LANG;
	}

	public static String registerName(String key, String localizedName) {
		LANG.put(key, localizedName);
		return key;
	}

	// the same name in the same register gives back the first RegistryObject
	@SuppressWarnings("unchecked")
	private static <T, I extends T> RegistryObject<I> register(DeferredRegister<T> reg, String kind, String name, Supplier<? extends I> sup) {
		String id = WyHelper.getResourceName(name);
		String key = kind + ":" + id;
		Object old = REGISTERED.get(key);
		// A repeated name never reaches DeferredRegister.register, which in Forge throws on a
		// duplicate registration name.
		if (old != null)
			return (RegistryObject<I>) old;
		registerName(kind + "." + MODID + "." + id, name);
		RegistryObject<I> obj = reg.register(id, sup);
		REGISTERED.put(key, obj);
		return obj;
	}

	public static <T extends Item> RegistryObject<T> registerItem(String name, Supplier<T> item) {
		return register(ITEMS, "item", name, item);
	}

	public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
		return register(BLOCKS, "block", name, block);
	}

	public static <T extends Entity> RegistryObject<EntityType<T>> registerEntityType(String name, Supplier<EntityType<T>> type) {
		return register(ENTITY_TYPES, "entity", name, type);
	}

	// a raw builder, as the addon's factories of raw-typed constructors need
	@SuppressWarnings("rawtypes")
	public static <T extends Entity> EntityType.Builder createEntityType(EntityType.IFactory<T> factory) {
		return EntityType.Builder.func_220322_a(factory, EntityClassification.MISC);
	}

	public static <T extends IParticleData> RegistryObject<ParticleType<T>> registerParticleType(String name, Function<ParticleType<T>, T> dataFactory) {
		return register(PARTICLE_TYPES, "particle", name, () -> new ModParticleType<T>(dataFactory));
	}

	public static RegistryObject<ParticleEffect<?>> registerParticleEffect(String name, Supplier<? extends ParticleEffect<?>> effect) {
		return register(PARTICLE_EFFECTS, "particle_effect", name, effect);
	}

	public static <T extends MorphInfo> RegistryObject<T> registerMorph(String name, Supplier<T> morph) {
		return register(MORPHS, "morph", name, morph);
	}

	public static <T extends RaceId> RegistryObject<T> registerRace(String name, Supplier<T> race) {
		return register(RACES, "race", name, race);
	}

	public static <T extends StyleId> RegistryObject<T> registerStyle(String name, Supplier<T> style) {
		return register(STYLES, "style", name, style);
	}

	public static RegistryObject<Effect> registerEffect(String name, Supplier<Effect> effect) {
		return register(EFFECTS, "effect", name, effect);
	}

	public static RegistryObject<Attribute> registerAttribute(String name, Supplier<Attribute> attribute) {
		return register(ATTRIBUTES, "attribute", name, attribute);
	}

	public static RegistryObject<SoundEvent> registerSound(String name) {
		String id = WyHelper.getResourceName(name);
		return register(SOUNDS, "sound", name, () -> new SoundEvent(new ResourceLocation(MODID, id)));
	}

	public static <T extends AbilityCore<?>> T registerAbility(T core) {
		register(ABILITIES, "ability", core.getName(), () -> core);
		return core;
	}

	// a particle type whose particle data is made from the type itself
	public static class ModParticleType<T extends IParticleData> extends ParticleType<T> {
		private final Function<ParticleType<T>, T> dataFactory;

		public ModParticleType(Function<ParticleType<T>, T> dataFactory) {
			super(false);
			this.dataFactory = dataFactory;
		}

	}
}
