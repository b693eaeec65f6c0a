// Stand-in for Minecraft 1.16.5: SoundEvents, the vanilla sounds (distinct objects, named by their field).
package net.minecraft.util;

public class SoundEvents {
    /**
     * Except the explode and enderman-teleport sounds, each id here is the field's own name rather
     * than Minecraft's sound id, so an id compared with a real sound name does not match.
     */
    public static final SoundEvent field_187511_aA = make("field_187511_aA");
    public static final SoundEvent field_187514_aD = make("field_187514_aD");
    public static final SoundEvent field_187515_aE = make("field_187515_aE");
    public static final SoundEvent field_187539_bB = make("entity.generic.explode");
    public static final SoundEvent field_187534_aX = make("entity.enderman.teleport");
    public static final SoundEvent field_187537_bA = make("field_187537_bA");
    public static final SoundEvent field_187553_bI = make("field_187553_bI");
    public static final SoundEvent field_187557_bK = make("field_187557_bK");
    public static final SoundEvent field_187571_bR = make("field_187571_bR");
    public static final SoundEvent field_187577_bU = make("field_187577_bU");
    public static final SoundEvent field_187604_bf = make("field_187604_bf");
    public static final SoundEvent field_187616_bj = make("field_187616_bj");
    public static final SoundEvent field_187631_bo = make("field_187631_bo");
    public static final SoundEvent field_187643_bs = make("field_187643_bs");
    public static final SoundEvent field_187646_bt = make("field_187646_bt");
    public static final SoundEvent field_187657_V = make("field_187657_V");
    public static final SoundEvent field_187662_cZ = make("field_187662_cZ");
    public static final SoundEvent field_187674_a = make("field_187674_a");
    public static final SoundEvent field_187689_f = make("field_187689_f");
    public static final SoundEvent field_187692_g = make("field_187692_g");
    public static final SoundEvent field_187718_dS = make("field_187718_dS");
    public static final SoundEvent field_187730_dW = make("field_187730_dW");
    public static final SoundEvent field_187740_w = make("field_187740_w");
    public static final SoundEvent field_187742_x = make("field_187742_x");
    public static final SoundEvent field_187744_z = make("field_187744_z");
    public static final SoundEvent field_187752_dd = make("field_187752_dd");
    public static final SoundEvent field_187781_eS = make("field_187781_eS");
    public static final SoundEvent field_187789_eW = make("field_187789_eW");
    public static final SoundEvent field_187810_eg = make("field_187810_eg");
    public static final SoundEvent field_187831_fR = make("field_187831_fR");
    public static final SoundEvent field_187835_fT = make("field_187835_fT");
    public static final SoundEvent field_187837_fU = make("field_187837_fU");
    public static final SoundEvent field_187839_fV = make("field_187839_fV");
    public static final SoundEvent field_187872_fl = make("field_187872_fl");
    public static final SoundEvent field_187882_fq = make("field_187882_fq");
    public static final SoundEvent field_187884_fr = make("field_187884_fr");
    public static final SoundEvent field_206938_K = make("field_206938_K");
    public static final SoundEvent field_206940_M = make("field_206940_M");
    public static final SoundEvent field_226127_ab_ = make("field_226127_ab_");

    private static SoundEvent make(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        sound.setRegistryName(id);
        return sound;
    }
}
