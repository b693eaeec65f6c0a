// Stand-in for Minecraft 1.16.5: IndirectEntityDamageSource, damage by a projectile on behalf of its shooter.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String type, Entity source, Entity indirectEntity) {
        super(type, source);
        this.indirectEntity = indirectEntity;
    }

    @Override
    public Entity func_76364_f() { return field_76386_o; }

    @Override
    public Entity func_76346_g() { return indirectEntity; }
}
