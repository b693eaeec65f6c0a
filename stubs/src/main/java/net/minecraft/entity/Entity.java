// Stand-in for Minecraft 1.16.5: Entity, a thing in the world with position, rotation, motion, box, fire and messages.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    public boolean field_70124_G;
    public float field_70143_R;
    public boolean field_70128_L;
    public int field_70173_aa;
    protected UUID field_96093_i = UUID.randomUUID();
    public final List<ITextComponent> messages = new ArrayList<>();
    private final EntityType<?> type;
    private final EntitySize size;
    private double x;
    private double y;
    private double z;
    private Vector3d motion = Vector3d.field_186680_a;
    private AxisAlignedBB boundingBox;
    private int fire;
    private boolean inWater;
    private boolean sneaking;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.size = type == null ? EntitySize.func_220311_c(0.6F, 1.8F) : type.func_220345_k();
        func_70107_b(0, 0, 0);
    }

    // plain tick: ticks existed, fire burning down (1 damage a second), water puts fire out
    public void tick() {
        field_70173_aa++;
        if (inWater) {
            fire = 0;
            field_70143_R = 0;
        }
        // Every burning entity takes damage here; vanilla skips the damage for fire-immune
        // entities and burns their timer down faster.
        if (fire > 0) {
            if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
            fire--;
        }
    }

    public UUID func_110124_au() { return field_96093_i; }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public float func_70047_e() { return size.field_220316_b * 0.85F; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }

    // setPosition: moves the entity and its box
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = size.func_242285_a(x, y, z);
    }

    // setPositionAndUpdate (teleport)
    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    // teleportKeepLoaded
    public void func_223102_j(double x, double y, double z) { func_70634_a(x, y, z); }

    public Vector3d func_213322_ci() { return motion; }

    public void func_213317_d(Vector3d motion) { this.motion = motion; }

    // addVelocity
    public void func_70024_g(double x, double y, double z) { this.motion = motion.func_72441_c(x, y, z); }

    // getLookVec, as vanilla computes it from pitch and yaw
    public Vector3d func_70040_Z() {
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        float cosYaw = MathHelper.func_76134_b(yaw);
        float sinYaw = MathHelper.func_76126_a(yaw);
        float cosPitch = MathHelper.func_76134_b(pitch);
        float sinPitch = MathHelper.func_76126_a(pitch);
        return new Vector3d(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    // setFire: seconds of burning, never shortening a longer fire
    public void func_70015_d(int seconds) {
        // Armour is not considered here; vanilla shortens a living entity's burning time by its
        // Fire Protection.
        if (fire < seconds * 20) fire = seconds * 20;
    }

    // getFireTimer: burning ticks left
    public int func_223314_ad() { return fire; }

    public boolean func_70027_ad() { return fire > 0; }

    // extinguish
    public void func_70066_B() { fire = 0; }

    public boolean func_70090_H() { return inWater; }

    public void setInWater(boolean inWater) { this.inWater = inWater; }

    public boolean func_225608_bj_() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70089_S() { return !field_70128_L; }

    /**
     * Messages are kept in the messages list here, while vanilla's base Entity ignores them.
     */
    public void func_145747_a(ITextComponent message, UUID sender) { messages.add(message); }

    // playSound at the entity
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, x, y, z, sound, SoundCategory.NEUTRAL, volume, pitch);
    }
}
