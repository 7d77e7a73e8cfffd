/*
 * Prepares server-side state in pre-init and keeps it in public static fields. It places a
 * modblocker folder beside the config directory and points at config.json inside it. It then
 * creates the event handler and reads, allocates and writes back the config. Shutdown saves the
 * config again.
 */
package de.norrerex.modblocker.proxy;

import de.norrerex.modblocker.event.ServerEvents;
import de.norrerex.modblocker.file.FileManager;

import java.io.File;

import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

public class ServerProxy extends CommonProxy {

    public static File rootDirectory;
    public static File modDirectory;
    public static File configFile;
    public static ServerEvents events;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);

        // The parent of the config directory is the game root: for example, /srv/game/config gives
        // /srv/game, and modDirectory becomes /srv/game/modblocker.
        rootDirectory = new File(event.getModConfigurationDirectory().getParent());
        modDirectory = new File(rootDirectory + "/modblocker");
        // The boolean result is ignored, so an already existing folder is fine, and a failed
        // create goes unreported.
        modDirectory.mkdir();
        configFile = new File(modDirectory, "config.json");

        events = new ServerEvents();

        // Runs only after the paths above are assigned, in the order read, ensureAllocation, then
        // write back.
        FileManager.readConfig();
        FileManager.ensureAllocation();
        FileManager.writeConfig();
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
    }

    @Override
    public void onShutdown(FMLServerStoppingEvent event) {
        // Saves the config to disk when the server stops.
        FileManager.writeConfig();
    }

    @Override
    public void onConstruction(FMLConstructionEvent event) {
    }
}
