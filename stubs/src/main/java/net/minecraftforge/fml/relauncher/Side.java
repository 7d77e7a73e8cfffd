// Stands in for Forge's two sides.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
