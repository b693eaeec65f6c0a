/*
 * Turns a player's next chat message into a teleport when other code has queued that player in one
 * of two shared static collections. A queued message is consumed: the entry is removed and the
 * chat is cancelled before parsing, so a malformed message still ends the pending teleport.
 * Self-teleports accept any integers, while moving the mapped entity needs a y from 10 to 999.
 * Both paths finish with a particle sphere and a sound at the destination.
 */
package net.tellavel.addonnomi.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tellavel.addonnomi.util.ParticleSphere;

@Mod.EventBusSubscriber(modid = "addonnomi")
public class ChatMessageEvent{

    // Players whose next chat message is read as coordinates to teleport themselves to
    public static List<UUID> players = new ArrayList<UUID>();
    // Players whose next chat message is read as coordinates to teleport the mapped entity to
    public static HashMap<UUID, LivingEntity> otherPlayers = new HashMap<UUID, LivingEntity>();

    @SubscribeEvent
    public static void onChatMessage(ServerChatEvent event) {
        PlayerEntity player = event.getPlayer();

        UUID playerUUID = player.func_110124_au();
        // The self-teleport list is checked first. A player present in both collections takes only
        // this branch and keeps the map entry for a later message.
        if(players.contains(playerUUID)) {
            players.remove(playerUUID);
            // Cancelling the event keeps the typed coordinates out of public chat, even when
            // parsing fails below.
            event.setCanceled(true);

            String message = event.getMessage();
            // The message must split into exactly three parts on single spaces. "10 64 -5" goes to
            // x 10, y 64, z -5, while "10 64" or a double space (four parts) is rejected.
            String[] coords = message.split(" ");
            if(coords.length != 3){
                player.func_145747_a(new StringTextComponent("Invalid coords"), playerUUID);
                return;
            }

            int x,y,z;
            try{
                // Decimals, words or values outside the int range throw here and get the same
                // reply as a wrong count.
                x = Integer.parseInt(coords[0]);
                y = Integer.parseInt(coords[1]);
                z = Integer.parseInt(coords[2]);
            }catch (NumberFormatException exception){
                player.func_145747_a(new StringTextComponent("Invalid coords"), playerUUID);
                return;
            }

            // Moving oneself has no height limit, unlike the other branch.
            player.func_70634_a(x, y, z);
            // The sphere is built around the player's position after the move, with radius
            // argument 2.
            ParticleSphere ps =new ParticleSphere(player.func_213303_ch(), 2,
                    ParticleTypes.field_197613_f, player.field_70170_p, 10);
            ps.generateSphere();
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(),
                    SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0f, 1.0f);
        } else if(otherPlayers.containsKey(playerUUID)){
            // The entity is fetched and its entry removed together, so each queuing gives exactly
            // one attempt.
            LivingEntity otherPlayer = otherPlayers.get(playerUUID);
            otherPlayers.remove(playerUUID);
            event.setCanceled(true);

            String message = event.getMessage();
            String[] coords = message.split(" ");
            if(coords.length != 3){
                player.func_145747_a(new StringTextComponent("Invalid coords"), playerUUID);
                return;
            }

            int x,y,z;
            try{
                x = Integer.parseInt(coords[0]);
                y = Integer.parseInt(coords[1]);
                z = Integer.parseInt(coords[2]);
            }catch (NumberFormatException exception){
                player.func_145747_a(new StringTextComponent("Invalid coords"), playerUUID);
                return;
            }

            // The allowed y range is 10 to 999 inclusive, so y 9 and y 1000 are both refused. The
            // entry is already gone, so the player must be queued again to retry.
            if(y < 10){
                player.func_145747_a(new StringTextComponent("Can't teleport others under y-level 10!"), playerUUID);
                return;
            }
            if(y >= 1000){
                player.func_145747_a(new StringTextComponent("Can't teleport others above y-level 999!"), playerUUID);
                return;
            }
            otherPlayer.func_70634_a(x, y, z);
            // The particles use the sender's world while the sound below uses the moved entity's
            // world.
            ParticleSphere ps =new ParticleSphere(otherPlayer.func_213303_ch(), 2,
                    ParticleTypes.field_197613_f, player.field_70170_p, 10);
            ps.generateSphere();
            otherPlayer.field_70170_p.func_184133_a(null, otherPlayer.func_233580_cy_(),
                    SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0f, 1.0f);
        }
    }
}
