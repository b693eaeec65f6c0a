// Stand-in for Minecraft 1.16.5: World, entities and a sparse block map, with records of sounds, particles and added entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("overworld"));
    public static final RegistryKey<World> field_234919_h_ = new RegistryKey<>(new ResourceLocation("the_nether"));

    public final boolean field_72995_K;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<IParticleData> particles = new ArrayList<>();
    public final List<Entity> addedEntities = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryKey<World> dimension;
    protected long dayTime;

    protected World(boolean isRemote, RegistryKey<World> dimension) {
        this.field_72995_K = isRemote;
        this.dimension = dimension;
    }

    // plain: ticks every entity not removed, drops the removed, and a tick of day time passes
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.field_70128_L) entity.tick();
        }
        entities.removeIf(e -> e.field_70128_L);
        dayTime++;
    }

    public List<Entity> getEntities() {
        List<Entity> live = new ArrayList<>();
        for (Entity e : entities) if (!e.field_70128_L) live.add(e);
        return live;
    }

    public RegistryKey<World> func_234923_W_() { return dimension; }

    public long func_72820_D() { return dayTime; }

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * Flags are ignored and nothing is notified or updated around the block, unlike Minecraft,
     * where the flags choose neighbor updates and sending the change to clients.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    // addEntity
    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        addedEntities.add(entity);
        return true;
    }

    // getEntitiesWithinAABBExcludingEntity
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) { return func_175647_a(Entity.class, box, e -> e != except); }

    // getEntitiesWithinAABB
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(type.cast(e)))) found.add(type.cast(e));
        }
        return found;
    }

    public List<? extends PlayerEntity> func_217369_A() { return func_175647_a(PlayerEntity.class, ALL, null); }

    // playSound at a block
    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // This stub only records the sound; Minecraft plays it or sends it to nearby players.
        sounds.add(sound);
    }

    // playSound at a point
    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(sound);
    }

    protected static final AxisAlignedBB ALL = new AxisAlignedBB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);
}
