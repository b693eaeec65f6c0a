// Stand-in for Minecraft 1.16.5: PlayerEntity, a player: abilities, inventory, and the host inputs attack and use item.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    private static final EntityType<PlayerEntity> PLAYER = EntityType.Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC).func_206830_a("player");

    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public final PlayerInventory field_71071_by = new PlayerInventory();

    protected PlayerEntity(World world, String name) {
        super(PLAYER, world);
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        func_110148_a(Attributes.field_233823_f_).func_111128_a(1.0D);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.1D);
    }

    // plain tick: the living tick, then PlayerTickEvent (END)
    @Override
    public void tick() {
        super.tick();
        // Forge also posts a START phase before the living tick; this stub posts only END.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // sendPlayerAbilities: no client to tell
    public void func_71016_p() {
    }

    // isCreative / isSpectator: the stand-in's players play in survival
    public boolean func_184812_l_() {
        return false;
    }

    public boolean func_175149_v() {
        return false;
    }

    // the main hand is the selected inventory slot
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? field_71071_by.func_70448_g() : super.func_184582_a(slot);
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else super.func_184201_a(slot, stack);
    }

    // plain host input: a melee hit with the attack damage (plus the held sword's)
    public boolean attack(Entity target) {
        ItemStack held = func_184614_ca();
        float damage = (float) func_233637_b_(Attributes.field_233823_f_);
        if (held.func_77973_b() instanceof SwordItem) damage += ((SwordItem) held.func_77973_b()).func_200894_d();
        return target.func_70097_a(DamageSource.func_76365_a(this), damage);
    }

    // plain host input: right click with the item in the hand; food is eaten at once
    public ActionResult<ItemStack> useItem(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        Item item = stack.func_77973_b();
        ActionResult<ItemStack> result = item.func_77659_a(field_70170_p, this, hand);
        if (result.func_188397_a() == ActionResultType.CONSUME && item.func_219971_r()) {
            func_184611_a(hand, item.func_77654_b(stack, field_70170_p, this));
        } else {
            func_184611_a(hand, result.func_188398_b());
        }
        return result;
    }

    // dropItem: the stack lies in the world at the player's feet
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        // An empty stack still drops here, unlike Minecraft, where this gives null for it.
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
        field_70170_p.func_217376_c(item);
        return item;
    }
}
