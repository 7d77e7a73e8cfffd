/*
 * Built-in pairs of marker class path and mod name. Each new Config copies them, so the server
 * probes for them unless the config file replaces the list.
 */
package de.norrerex.modblocker.file;

import de.norrerex.modblocker.file.structures.ClassDefinition;

import java.util.ArrayList;

public class DefaultClassDefinitions {
    public ArrayList<ClassDefinition> classDefinitions = new ArrayList<>();

    public DefaultClassDefinitions() {
        classDefinitions.add(new ClassDefinition("net.minecraftxray.loader.XRayTweaker", "xray"));
        classDefinitions.add(new ClassDefinition("skill.skill0", "skillclient"));
        classDefinitions.add(new ClassDefinition("net.ccbluex.LiquidBounce.injection.MixinLoader", "liquidbounce"));
    }
}
