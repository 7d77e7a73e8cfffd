// Stands in for Forge's mark of a mod class, its instance field and its lifecycle methods.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME) public @interface Mod {
    String modid();
    String name();
    String version();
    String dependencies();
    String acceptedMinecraftVersions();
    String acceptableRemoteVersions();

    @Retention(RetentionPolicy.RUNTIME) @interface Instance {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME) @interface EventHandler {}
}
