/*
 * Server settings stored as JSON: the chat prefix, the banned mod names and the marker classes to
 * probe. Lombok's @Data generates the getters used elsewhere.
 */
package de.norrerex.modblocker.file.structures;

import de.norrerex.modblocker.ModBlocker;

import java.util.ArrayList;

import lombok.Data;

import net.minecraft.util.text.TextFormatting;

@Data public class Config {
    private String prefix = TextFormatting.BLACK + "[" + TextFormatting.DARK_RED + "ModBlocker" + TextFormatting.BLACK + "] " + TextFormatting.GRAY;
    private ArrayList<String> bannedMods = new ArrayList<>();
    private ArrayList<ClassDefinition> classDefinitions = new ArrayList<>();

    /**
     * Gson runs this constructor before filling fields. A file that omits a field keeps these
     * defaults, but an array in the file replaces the default list whole.
     */
    public Config() {
        bannedMods.add("xray");
        bannedMods.add("pixelradar");
        bannedMods.add("skillclient");
        bannedMods.add("liquidbounce");
        classDefinitions.addAll(ModBlocker.defaultClassDefinitions.classDefinitions);
    }

    /**
     * Scans mods in order and returns the first name found in bannedMods, or "" when none is; e.g.
     * with "beta" banned, ["alpha", "beta"] returns "beta".
     */
    public String check(ArrayList<String> mods) {
        for (String mod : mods) if (bannedMods.contains(mod)) return mod;
        return "";
    }
}
