// Stands in for Forge's record of one loaded mod.
package net.minecraftforge.fml.common;

public interface ModContainer {
    String getModId();
}
