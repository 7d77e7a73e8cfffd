/*
 * Builds a client-side list of what is loaded while mods are being constructed. It gathers mod IDs
 * from the loader's harvested mod containers, the file names of the mod class loader's parent
 * sources, and the names of default class definitions whose class path can be loaded. Everything
 * is appended to the static mods list. The other lifecycle hooks only defer to the shared base
 * behaviour.
 */
package de.norrerex.modblocker.proxy;

import de.norrerex.modblocker.ModBlocker;
import de.norrerex.modblocker.file.structures.ClassDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

public class ClientProxy extends CommonProxy {
    /**
     * Static and only appended to here, never cleared; one mod can show up twice, once by ID and
     * once by file name.
     */
    public static ArrayList<String> mods = new ArrayList<>();
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
    }

    public void init(FMLInitializationEvent event) {
        super.init(event);
    }

    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
    }

    public void onShutdown(FMLServerStoppingEvent event) {

    }

    public void onConstruction(FMLConstructionEvent e) {
        // ASMDataTable keeps its mod containers in a private field, so it is read by reflection;
        // if that yields null, the ID step is skipped.
        Object containers = ObfuscationReflectionHelper.getPrivateValue(ASMDataTable.class, e.getASMHarvestedData(), new String[]{"containers"});
        if (containers != null) {
            List<ModContainer> modContainers = (List<ModContainer>)containers;
            for (ModContainer container : modContainers) {
                mods.add(container.getModId());
            }
        }
        // Adds bare file names of the loader's parent sources, such as a jar's name without its
        // directory.
        for (File file : e.getModClassLoader().getParentSources()) {
            mods.add(file.getName());
        }
        for (ClassDefinition classDefinition : ModBlocker.defaultClassDefinitions.classDefinitions) {
            try {
                // A class that is not present makes Class.forName throw; the empty catch swallows
                // that, so only definitions whose class actually loads add their name.
                Class clazz = Class.forName(classDefinition.getClasspath());
                if (clazz != null) {
                    mods.add(classDefinition.getName());
                }
            } catch (Exception ignored) {
            }
        }
    }
}
