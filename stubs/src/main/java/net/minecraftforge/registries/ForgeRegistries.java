// Stand-in for Minecraft Forge: the vanilla registries, fired blocks and items first as in Forge.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = make(Block.class, "block");
    public static final IForgeRegistry<Item> ITEMS = make(Item.class, "item");
    public static final IForgeRegistry<Effect> POTIONS = make(Effect.class, "mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make(SoundEvent.class, "sound_event");
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make(EntityType.class, "entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make(ParticleType.class, "particle_type");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = make(Attribute.class, "attribute");

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> IForgeRegistry<V> make(Class type, String name) {
        // This stub's ForgeRegistry constructor drops the name, while a Forge registry keeps its
        // name and can report it.
        return new ForgeRegistry<V>(type, new ResourceLocation("minecraft", name));
    }
}
