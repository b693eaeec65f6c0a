// Stand-in for Minecraft 1.16.5: DamageSource, the kind and cause of damage.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    /**
     * In Minecraft onFire, fall, magic and wither also bypass armor; this stub keeps no such flag.
     */
    public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76376_m = new DamageSource("magic");
    public static final DamageSource field_82727_n = new DamageSource("wither");

    public final String field_76373_n;
    private boolean fire;
    private boolean projectile;

    public DamageSource(String type) { this.field_76373_n = type; }

    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }

    public String func_76355_l() { return field_76373_n; }

    public Entity func_76346_g() { return null; }

    public Entity func_76364_f() { return func_76346_g(); }

    public DamageSource func_76361_j() { fire = true; return this; }

    public boolean func_76347_k() { return fire; }

    public DamageSource func_76349_b() { projectile = true; return this; }

    public boolean func_76352_a() { return projectile; }
}
