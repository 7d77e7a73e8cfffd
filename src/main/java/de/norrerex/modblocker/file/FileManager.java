/*
 * Holds the single live Config in a static field and moves it to and from a JSON file. readConfig
 * and writeConfig take the path from ServerProxy.configFile, which must be set first. Reading
 * replaces the whole object, and writing serialises it with pretty printing. In both directions a
 * failure is logged with only the exception message and otherwise ignored.
 */
package de.norrerex.modblocker.file;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.norrerex.modblocker.ModBlocker;
import de.norrerex.modblocker.file.structures.Config;
import de.norrerex.modblocker.proxy.ServerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class FileManager {
    public static Config config = new Config();

    /**
     * Gson yields null for an empty file, which is what a freshly created one is, so loadFromFile
     * can leave config null; this restores a default Config.
     */
    public static void ensureAllocation() {
        if (config == null) config = new Config();
    }

    public static void loadFromFile(File file) {
        try {
            if (!file.exists()) file.createNewFile();
            Gson gson = new Gson();
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                // config is reassigned only after parsing succeeds; if fromJson throws, the
                // previous object stays in place.
                config = gson.fromJson(br, Config.class);
            }
            ModBlocker.log.info("Successfully read config.");
        } catch (Exception e) {
            ModBlocker.log.error("Failed to read config.\r\n" + e.getMessage());
        }
    }

    /**
     * FileWriter truncates an existing file, so on success the file holds only the current config
     * as indented JSON.
     */
    public static void writeToFile(File file) {
        try {
            if (!file.exists()) file.createNewFile();
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(config);
            FileWriter writer = new FileWriter(file);
            writer.write(json);
            writer.close();
            ModBlocker.log.info("Successfully saved file.");
        } catch (Exception e) {
            ModBlocker.log.error("Failed to save file.\r\n" + e.getMessage());
        }
    }

    public static void readConfig() {
        loadFromFile(ServerProxy.configFile);
    }

    public static void writeConfig() {
        writeToFile(ServerProxy.configFile);
    }
}
