// Stands in for Forge's mod class loader: the files the mods were loaded from.
package net.minecraftforge.fml.common;

import java.io.File;

public class ModClassLoader {
    private final File[] sources;

    public ModClassLoader(File... sources) {
        this.sources = sources;
    }

    public File[] getParentSources() {
        return sources;
    }
}
