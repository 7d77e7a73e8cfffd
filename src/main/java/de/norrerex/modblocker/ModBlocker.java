/*
 * Entry point Forge loads as the mod. Each of its five event handlers passes its lifecycle event
 * unchanged to the side-specific proxy. The class also owns the shared logger and the default
 * marker list that each new Config copies.
 */
package de.norrerex.modblocker;

import de.norrerex.modblocker.file.DefaultClassDefinitions;
import de.norrerex.modblocker.proxy.CommonProxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * With acceptableRemoteVersions equal to MODVERSION, Forge accepts a remote side only when it
 * reports this exact version string.
 */
@Mod(name = ModBlocker.MODNAME, version = ModBlocker.MODVERSION, acceptableRemoteVersions = ModBlocker.MODVERSION, modid = ModBlocker.MODID, dependencies = "after:pixelmon", acceptedMinecraftVersions = "[1.12.2]") public class ModBlocker {
    public static final String MODVERSION = "1.12.2-1.0.2-universal";
    public static final String MODID = "modblocker";
    public static final String MODNAME = "ModBlocker";
    @Mod.Instance(MODID) public static ModBlocker instance;
    public static Logger log = LogManager.getLogger(MODNAME);

    /**
     * Config's constructor reads this list, so the list must be filled before the first Config is
     * built.
     */
    public static DefaultClassDefinitions defaultClassDefinitions = new DefaultClassDefinitions();

    /**
     * Forge fills this with an instance of ClientProxy or ServerProxy, depending on the physical
     * side, before the handlers below run.
     */
    @SidedProxy(clientSide = "de.norrerex.modblocker.proxy.ClientProxy", serverSide = "de.norrerex.modblocker.proxy.ServerProxy") public static CommonProxy proxy;

    @Mod.EventHandler public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
    }

    @Mod.EventHandler public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }

    @Mod.EventHandler public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    @Mod.EventHandler public void onShutdown(FMLServerStoppingEvent event) {
        proxy.onShutdown(event);
    }

    @Mod.EventHandler public void onConstruction(FMLConstructionEvent event) {
        proxy.onConstruction(event);
    }
}
