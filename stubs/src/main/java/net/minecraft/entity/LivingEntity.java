// Stand-in for Minecraft 1.16.5: LivingEntity, a living entity with health, attributes, effects and held items.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

public class LivingEntity extends Entity {
    private static final EntityType<LivingEntity> LIVING = EntityType.Builder.<LivingEntity>func_220322_a(LivingEntity::new, EntityClassification.MONSTER).func_206830_a("living");

    private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
    private final Map<Effect, EffectInstance> activePotions = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private LivingEntity revengeTarget;
    private int deathTime;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        this.health = func_110138_aP();
    }

    // stand-in: a plain living mob
    public LivingEntity(World world) { this(LIVING, world); }

    // plain tick: fire, the update event, effects counting down and expiring; the dead go after 20 ticks
    @Override
    public void tick() {
        super.tick();
        // The update event is posted after Entity's tick here, so fire and the tick count advance
        // even when it is cancelled; Forge posts it first and a cancel skips the whole tick.
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        for (EffectInstance effect : new ArrayList<>(activePotions.values())) {
            if (!effect.func_76455_a(this)) activePotions.remove(effect.func_188419_a(), effect);
        }
        if (health > func_110138_aP()) health = func_110138_aP();
        if (health <= 0 && ++deathTime >= 20 && !(this instanceof net.minecraft.entity.player.PlayerEntity)) func_70106_y();
    }

    // plain host input: the entity lands after falling
    public void land() {
        float distance = field_70143_R;
        field_70143_R = 0;
        LivingFallEvent event = new LivingFallEvent(this, distance, 1.0F);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // Jump Boost and the event's damage multiplier are ignored here; vanilla deals
        // ceil((distance - 3 - (amplifier + 1)) × multiplier).
        float damage = (float) Math.ceil(event.getDistance() - 3.0F);
        if (damage > 0) func_70097_a(DamageSource.field_76379_h, damage);
    }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0; }

    // attackEntityFrom: attack event, fire resistance, hurt event, resistance, then health
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L || health <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (source.func_76347_k() && func_70644_a(Effects.field_76426_n)) return false;
        if (source.func_76346_g() instanceof LivingEntity) revengeTarget = (LivingEntity) source.func_76346_g();
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.getAmount();
        EffectInstance resistance = func_70660_b(Effects.field_76429_m);
        if (resistance != null) amount = Math.max(amount * (25 - (resistance.func_76458_c() + 1) * 5) / 25.0F, 0.0F);
        // There is no hurt cooldown, armour, absorption or LivingDamageEvent here, so every hit
        // lands in full; vanilla also reduces damage by armour and ignores weaker hits during its
        // invulnerability ticks.
        func_70606_j(health - amount);
        return true;
    }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); }

    // heal
    public void func_70691_i(float amount) {
        if (health > 0) func_70606_j(health + amount);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        // Any attribute is created on first request here; vanilla returns null for an attribute
        // the entity's attribute map lacks.
        return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
    }

    public double func_233637_b_(Attribute attribute) { return func_110148_a(attribute).func_111126_e(); }

    // addPotionEffect: asks PotionApplicableEvent, then adds or combines
    public boolean func_195064_c(EffectInstance effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() == Event.Result.DENY) return false;
        // No PotionAddedEvent is posted here, unlike Forge, which posts it before adding or
        // combining.
        EffectInstance old = activePotions.get(effect.func_188419_a());
        if (old == null) {
            activePotions.put(effect.func_188419_a(), new EffectInstance(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
        } else {
            old.func_199308_a(effect);
        }
        return true;
    }

    public boolean func_70644_a(Effect effect) { return activePotions.containsKey(effect); }

    public EffectInstance func_70660_b(Effect effect) { return activePotions.get(effect); }

    // the live collection, as in vanilla
    public Collection<EffectInstance> func_70651_bq() { return activePotions.values(); }

    /**
     * No PotionRemoveEvent is posted here; in Forge a cancelled one keeps the effect.
     */
    public boolean func_195063_d(Effect effect) { return activePotions.remove(effect) != null; }

    public boolean func_195061_cb() {
        boolean any = !activePotions.isEmpty();
        activePotions.clear();
        return any;
    }

    public void func_70604_c(LivingEntity target) { this.revengeTarget = target; }

    public LivingEntity func_70643_av() { return revengeTarget; }

    // canAttack
    public boolean func_213336_c(LivingEntity target) { return target != this && target.func_70089_S(); }

    /**
     * Always false here; vanilla reads the elytra-flying flag.
     */
    public boolean func_184613_cA() { return false; }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); }

    public ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); }

    public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    // sendBreakAnimation: only a client animation
    public void func_213361_c(EquipmentSlotType slot) {
    }
}
