/*
 * Faction ability whose single use callback plays a sound, draws a particle sphere of radius 16
 * around the user, moves each item entity found in a box around the user to the user's position,
 * and then starts a cooldown.
 */
package net.tellavel.addonnomi.abilities.factions.pirate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.tellavel.addonnomi.util.ParticleSphere;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class PiratePlunderAbility extends Ability {

    public static final AbilityCore INSTANCE = new AbilityCore.Builder("Plunder", AbilityCategory.FACTION, PiratePlunderAbility::new)
            .addDescriptionLine("Rob all nearby items in a chunk sized radius!")
            .build();

    /**
     * Public static and not final, so any change applies to every instance; the value is passed
     * unchanged to startCooldown.
     */
    public static int cooldown = 600;

    public PiratePlunderAbility(final AbilityCore<?> core) {
        super(core);
        isNew = true;

        this.addUseEvent(this::onUseEvent);
    }

    private boolean onUseEvent(final LivingEntity entity, final IAbility ability) {
        entity.field_70170_p.func_184133_a(null, entity.func_233580_cy_(), SoundEvents.field_187657_V, SoundCategory.PLAYERS, 1.0f, 1.0f);

        // The same 16 sets both the sphere size and how far the search box is grown on each of x,
        // y and z.
        float radius = 16f;
        ParticleSphere particleSphere = new ParticleSphere(entity.func_213303_ch(), radius, ParticleTypes.field_197601_L.func_197554_b(), entity.field_70170_p, 3);
        particleSphere.generateSphere();

        // Pulls every item entity in range to the user's position
        for (final Entity item : entity.field_70170_p.func_72839_b(entity, entity.func_174813_aQ().func_72314_b(radius, radius, radius))) {
            // Mobs, players and any other non-item entities in the box are left where they are.
            if (!(item instanceof ItemEntity)) continue;
            item.func_223102_j(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        }
        // The cooldown starts even when no items were found.
        cooldownComponent.startCooldown(entity, cooldown);
        return true;
    }

}
