// Stands in for Forge's mark of a proxy field: the class to load on each side.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME) public @interface SidedProxy {
    String clientSide();
    String serverSide();
}
