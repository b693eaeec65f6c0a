/*
 * Holds two per-tick handlers. The first re-enables every ability on a living entity that is out
 * of water and free of both weakness effects. The second lets a player who passes
 * ChangeStyleItem.isValid change style by crouching in water, with the outcome chosen by the
 * main-hand item.
 */
package net.tellavel.addonnomi.events;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tellavel.addonnomi.items.ChangeStyleItem;

import xyz.pixelatedw.mineminenomi.api.helpers.AbilityHelper;
import xyz.pixelatedw.mineminenomi.init.ModEffects;

@Mod.EventBusSubscriber(modid = "addonnomi")
public class WaterRefreshEvent
{

    @SubscribeEvent
    public static void onEntityOutWater(LivingEvent.LivingUpdateEvent event)
    {
        if (!(event.getEntity() instanceof LivingEntity))
            return;
        LivingEntity entity = (LivingEntity) event.getEntity();
        if (!entity.func_70090_H() && !entity.func_70644_a(ModEffects.WATER_WEAKNESS.get()) && !entity.func_70644_a(ModEffects.KAIROSEKI_WEAKNESS.get()))
        {
            // The filter accepts every ability. This runs on every update of every living entity
            // that meets the three conditions, not just on the tick it leaves water.
            AbilityHelper.enableAbilities(entity, ability -> true);
        }
    }

    @SubscribeEvent
    public static void onEntityInWater(TickEvent.PlayerTickEvent event)
    {
        PlayerEntity player = event.player;
        // Players who fail the validity check are skipped before any water test.
        if (!ChangeStyleItem.isValid(player))
            return;
        // The first item test wins: a held item passing it selects BLACK_LEG, and an empty main
        // hand selects BRAWLER. Any other item, or not crouching in water, does nothing.
        if (player.func_225608_bj_() && player.func_70090_H()
                && player.func_184614_ca().func_222117_E())
        {
            ChangeStyleItem.checkInWater(player, ChangeStyleItem.BLACK_LEG);
        }
        else if (player.func_225608_bj_() && player.func_70090_H()
                && player.func_184614_ca().func_190926_b())
        {
            ChangeStyleItem.checkInWater(player, ChangeStyleItem.BRAWLER);
        }
    }
}
