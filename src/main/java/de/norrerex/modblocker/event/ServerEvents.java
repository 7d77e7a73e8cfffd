/*
 * Asks each player who logs in for their mod list by sending the configured marker classes over
 * the mod's channel; SendModInfoPacket carries the answer back.
 */
package de.norrerex.modblocker.event;

import de.norrerex.modblocker.ModBlocker;
import de.norrerex.modblocker.file.FileManager;
import de.norrerex.modblocker.network.PacketHandler;
import de.norrerex.modblocker.network.RequestModInfoPacket;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ServerEvents {
    /**
     * The handler only fires once some code creates an instance, because registration happens
     * here.
     */
    public ServerEvents() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.player instanceof EntityPlayerMP) {
            ModBlocker.log.info("Sending request to " + event.player.func_70005_c_() + " (" + event.player.getPersistentID() + ")");
            // The list is read from the live config at every login, so config changes apply to the
            // next player who joins. PacketHandler.channel must already be set up.
            PacketHandler.channel.sendTo(new RequestModInfoPacket(FileManager.config.getClassDefinitions()), (EntityPlayerMP) event.player);
        }
    }
}
