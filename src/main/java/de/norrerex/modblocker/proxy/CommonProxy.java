/*
 * Lifecycle hooks shared by client and server: pre-init logs the start and registers network
 * packets, post-init logs success, and the remaining hooks do nothing unless a subclass overrides
 * them.
 */
package de.norrerex.modblocker.proxy;

import de.norrerex.modblocker.ModBlocker;
import de.norrerex.modblocker.network.PacketHandler;

import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

public abstract class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {
        ModBlocker.log.info("ModBlocker starting initialization.");
        // Subclasses call super.preInit first, so packets are registered before any side-specific
        // setup runs.
        PacketHandler.initPackets();
    }

    public void init(FMLInitializationEvent event) {

    }

    public void postInit(FMLPostInitializationEvent event) {
        ModBlocker.log.info("ModBlocker initialized successfully.");
    }

    public void onShutdown(FMLServerStoppingEvent event) {

    }

    public void onConstruction(FMLConstructionEvent e) {
        
    }
}
