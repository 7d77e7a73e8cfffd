// Stands in for Forge's table of what the loader found: the mod containers, kept private.
package net.minecraftforge.fml.common.discovery;

import java.util.List;

import net.minecraftforge.fml.common.ModContainer;

public class ASMDataTable {
    private final List<ModContainer> containers;

    public ASMDataTable(List<ModContainer> containers) {
        this.containers = containers;
    }
}
