// Stand-in for Mine Mine no Mi: AbilityCore, the registered description of an ability and its factory.
package xyz.pixelatedw.mineminenomi.api.abilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceElement;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceHakiNature;
import xyz.pixelatedw.mineminenomi.api.damagesource.SourceType;

public class AbilityCore<A extends IAbility> extends ForgeRegistryEntry<AbilityCore<?>> {
	private final String name;
	private final AbilityCategory category;
	private final AbilityType type;
	private final IFactory<A> factory;
	private final List<ITextComponent> description = new ArrayList<>();
	private SourceHakiNature hakiNature = SourceHakiNature.UNKNOWN;
	private List<SourceType> sourceTypes = new ArrayList<>();
	private SourceElement sourceElement = SourceElement.NONE;
	private IUnlockCheck unlockCheck;
	private boolean hidden;
	private ResourceLocation phantomKey;

	private AbilityCore(Builder<A> b) {
		this.name = b.name;
		this.category = b.category;
		this.type = b.type;
		this.factory = b.factory;
	}

	public A createAbility() {
		return factory.createAbility(this);
	}

	public String getName() {
		return name;
	}

	public String getUnlocalizedName() {
		return "ability.mineminenomi." + name.toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
	}

	public AbilityCategory getCategory() {
		return category;
	}

	public AbilityType getType() {
		return type;
	}

	public List<SourceType> getSourceTypes() {
		return sourceTypes;
	}

	public boolean hasUnlockCheck() {
		return unlockCheck != null;
	}

	public boolean canUnlock(LivingEntity entity) {
		return unlockCheck == null || unlockCheck.canUnlock(entity);
	}

	@FunctionalInterface
	public interface IFactory<A extends IAbility> {
		A createAbility(AbilityCore<A> core);
	}

	@FunctionalInterface
	public interface IUnlockCheck {
		boolean canUnlock(LivingEntity entity);
	}

	public static class Builder<A extends IAbility> {
		private final String name;
		private final AbilityCategory category;
		private final AbilityType type;
		private final IFactory<A> factory;
		private final AbilityCore<A> core;

		public Builder(String name, AbilityCategory category, IFactory<A> factory) {
			this(name, category, AbilityType.ACTION, factory);
		}

		public Builder(String name, AbilityCategory category, AbilityType type, IFactory<A> factory) {
			this.name = name;
			this.category = category;
			this.type = type;
			this.factory = factory;
			this.core = new AbilityCore<>(this);
		}

		public Builder<A> addDescriptionLine(String line, Object... args) {
			core.description.add(new TranslationTextComponent(line, args));
			return this;
		}

		public Builder<A> addDescriptionLine(ITextComponent... lines) {
			core.description.addAll(Arrays.asList(lines));
			return this;
		}

		public Builder<A> setSourceHakiNature(SourceHakiNature nature) {
			core.hakiNature = nature;
			return this;
		}

		public Builder<A> setSourceType(SourceType... types) {
			core.sourceTypes = Arrays.asList(types);
			return this;
		}

		public Builder<A> setSourceElement(SourceElement element) {
			core.sourceElement = element;
			return this;
		}

		public Builder<A> setUnlockCheck(IUnlockCheck check) {
			core.unlockCheck = check;
			return this;
		}

		public Builder<A> setHidden() {
			core.hidden = true;
			return this;
		}

		public Builder<A> setPhantomKey(ResourceLocation key) {
			core.phantomKey = key;
			return this;
		}

		// nothing here reads the icon back
		public Builder<A> setIcon(ResourceLocation icon) {
			return this;
		}

		public AbilityCore<A> build() {
			return core;
		}
	}
}
