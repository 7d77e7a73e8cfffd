// Stands in for the game's server connection of one player: a disconnect keeps its reason.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;
    /** Null while the player is connected. */
    public String disconnectReason;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        field_147369_b = player;
    }

    public void func_194028_b(TextComponentString reason) {
        disconnectReason = reason.text;
    }
}
