// Stands in for Forge's mark of what exists on one side only.
package net.minecraftforge.fml.relauncher;

public @interface SideOnly {
    Side value();
}
