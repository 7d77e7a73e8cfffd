// Stands in for Forge's construction event: what the loader found and the mod class loader.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.ModClassLoader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLConstructionEvent {
    private final ASMDataTable asmData;
    private final ModClassLoader modClassLoader;

    public FMLConstructionEvent(ASMDataTable asmData, ModClassLoader modClassLoader) {
        this.asmData = asmData;
        this.modClassLoader = modClassLoader;
    }

    public ASMDataTable getASMHarvestedData() {
        return asmData;
    }

    public ModClassLoader getModClassLoader() {
        return modClassLoader;
    }
}
