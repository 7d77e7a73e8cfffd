package de.norrerex.modblocker.network;

import de.norrerex.modblocker.ModBlocker;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
    public static SimpleNetworkWrapper net_2;

    public static void initPackets() {
        net_2 = NetworkRegistry.INSTANCE.newSimpleChannel(ModBlocker.MODID);
        net_2.registerMessage(RequestModInfoPacket.Handler.class, RequestModInfoPacket.class, 0, Side.CLIENT);
        net_2.registerMessage(SendModInfoPacket.Handler.class, SendModInfoPacket.class, 1, Side.SERVER);
    }
}
