// Stand-in for Minecraft Forge: a chat line a player sends to the server, cancelable.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's event, there is no formatted component to read or replace, only the raw message.
 */
@Cancelable
public class ServerChatEvent extends Event {
    private final ServerPlayerEntity player;
    private final String message;

    public ServerChatEvent(ServerPlayerEntity player, String message) {
        this.player = player;
        this.message = message;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
