/*
 * Creates the mod's channel and registers both packets on it. channel stays null until initPackets
 * runs, so it must run before anything is sent.
 */
package de.norrerex.modblocker.network;

import de.norrerex.modblocker.ModBlocker;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
    public static SimpleNetworkWrapper channel;

    public static void initPackets() {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(ModBlocker.MODID);
        // Side names where the packet is handled: requests on the client under discriminator 0,
        // replies on the server under 1. Both ends need the same numbers.
        channel.registerMessage(RequestModInfoPacket.Handler.class, RequestModInfoPacket.class, 0, Side.CLIENT);
        channel.registerMessage(SendModInfoPacket.Handler.class, SendModInfoPacket.class, 1, Side.SERVER);
    }
}
