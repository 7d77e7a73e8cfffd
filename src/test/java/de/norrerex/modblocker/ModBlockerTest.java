/*
 * Exercises the mod end to end by starting it through Host on the client side, the server side or
 * both, with its config written under a per-test temporary folder. Log lines from ModBlocker.log
 * are captured as "LEVEL message" strings into a static list, and tests assert on those, on
 * ClientProxy.mods, on FileManager.config and on the config file. The log list, ClientProxy.mods,
 * ModBlocker's instance and proxy and FileManager.config are all static, so reset clears the first
 * two before every test, and tests start the mod again before relying on the rest. A join runs
 * from the server's login event to the client's scan results and back, where a banned mod sets the
 * player's disconnect reason.
 */
package de.norrerex.modblocker;

import static org.junit.Assert.*;

import com.google.gson.Gson;

import de.norrerex.modblocker.file.FileManager;
import de.norrerex.modblocker.file.structures.ClassDefinition;
import de.norrerex.modblocker.file.structures.Config;
import de.norrerex.modblocker.proxy.ClientProxy;
import de.norrerex.modblocker.proxy.ServerProxy;

import host.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the mod as the host example does: its annotations, its proxies, the stand-in bus and channel. */
public class ModBlockerTest {
    /**
     * Static because the appender added once in captureLog writes to it; entries read like "INFO
     * ModBlocker starting initialization.".
     */
    private static final List<String> log = new ArrayList<>();
    /**
     * JUnit gives each test a fresh root and deletes it afterwards, so config files never carry
     * between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File configDir;
    /**
     * Sits beside configDir rather than inside it, under modblocker/, which is where the mod
     * writes its config.
     */
    private File configFile;

    @BeforeClass public static void captureLog() {
        // No filter or layout is given; append formats each event itself as level, space, message.
        AbstractAppender appender = new AbstractAppender("test", null, null) {
            @Override public void append(LogEvent event) {
                log.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        // The cast to the log4j-core Logger is needed to attach an appender, so this only works
        // when core backs ModBlocker.log.
        Logger logger = (Logger) ModBlocker.log;
        logger.addAppender(appender);
        // INFO lets the mod's info and warn lines through; with additivity off, events go only to
        // this appender, not to the loggers above it.
        logger.setLevel(Level.INFO);
        logger.setAdditive(false);
    }

    @Before public void reset() throws Exception {
        log.clear();
        // A client start appends its scan to this static list, so without clearing, one test's
        // results would show up in the next.
        ClientProxy.mods.clear();
        configDir = new File(tmp.getRoot(), "config");
        configFile = new File(tmp.getRoot(), "modblocker/config.json");
    }

    /**
     * Containers supply the mod ids the scan sees and jars its file names, e.g. /mods/jei.jar
     * yields "jei.jar".
     */
    private Object client(List<ModContainer> containers, File... jars) throws Exception {
        return Host.start(ModBlocker.class, Side.CLIENT, configDir, containers, jars);
    }

    /**
     * Passes no containers or jars; it still sets ModBlocker.proxy to a ServerProxy and loads or
     * writes the config.
     */
    private Object server() throws Exception {
        return Host.start(ModBlocker.class, Side.SERVER, configDir, new ArrayList<>());
    }

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test public void loadsTheModOnEachSide() throws Exception {
        Object client = client(new ArrayList<>());
        assertSame(client, ModBlocker.instance);
        assertTrue(ModBlocker.proxy instanceof ClientProxy);
        assertEquals(Arrays.asList("INFO ModBlocker starting initialization.", "INFO ModBlocker initialized successfully."), log);
        server();
        assertTrue(ModBlocker.proxy instanceof ServerProxy);
    }

    /**
     * The expected start shows two-space pretty printing with prefix first; reading it back must
     * equal a default Config.
     */
    @Test public void serverStartWritesTheDefaultConfigBesideConfigDir() throws Exception {
        server();
        String json = read(configFile);
        assertTrue(json.startsWith("{\n  \"prefix\": "));
        assertEquals(new Config(), new Gson().fromJson(json, Config.class));
    }

    /**
     * An empty file reads as defaults; a file with only bannedMods keeps the owner's list, while
     * the absent classDefinitions fall back to defaults and are written back.
     */
    @Test public void emptyConfigGivesDefaultsAndAnOwnersFileIsKept() throws Exception {
        configFile.getParentFile().mkdirs();
        configFile.createNewFile();
        server();
        assertEquals(new Config(), FileManager.config);

        Files.write(configFile.toPath(), "{\"bannedMods\":[\"minimap\"]}".getBytes(StandardCharsets.UTF_8));
        server();
        assertEquals(Arrays.asList("minimap"), FileManager.config.getBannedMods());
        Config written = new Gson().fromJson(read(configFile), Config.class);
        assertEquals(Arrays.asList("minimap"), written.getBannedMods());
        assertEquals(new Config().getClassDefinitions(), written.getClassDefinitions());
    }

    /**
     * A change made to the live config after start reaches the disk through the stopping event.
     */
    @Test public void serverStopWritesTheConfigAgain() throws Exception {
        Object server = server();
        FileManager.config.getBannedMods().add("minimap");
        Host.fire(server, new FMLServerStoppingEvent());
        assertTrue(read(configFile).contains("\"minimap\""));
    }

    /**
     * Both sides run in one JVM; a definition naming java.lang.String can be loaded, so its name
     * "strings" joins ClientProxy.mods.
     */
    @Test public void joinSendsTheConfigsClassDefinitionsToThePlayer() throws Exception {
        client(new ArrayList<>());
        server();
        FileManager.config.getClassDefinitions().add(new ClassDefinition("java.lang.String", "strings"));
        EntityPlayerMP player = Host.join("Steve");
        assertTrue(log.contains("INFO Sending request to Steve (" + player.getPersistentID() + ")"));
        assertTrue(ClientProxy.mods.contains("strings"));
    }

    /**
     * Order is mod ids, then jar file names, then names of definitions whose class loads.
     */
    @Test public void clientScanCollectsModIdsFileNamesAndLoadableDefaults() throws Exception {
        client(Arrays.asList(() -> "jei", () -> "minimap"), new File("/mods/jei.jar"));
        // Of the default definitions only the xray class loads here; the others are skipped.
        assertEquals(Arrays.asList("jei", "minimap", "jei.jar", "xray"), ClientProxy.mods);
    }

    /**
     * A null container list adds no mod ids but still adds file names and class checks.
     */
    @Test public void clientScanWithoutContainersKeepsFileNamesAndClassChecks() throws Exception {
        client(null, new File("/mods/jei.jar"));
        assertEquals(Arrays.asList("jei.jar", "xray"), ClientProxy.mods);
    }

    /**
     * The server logs the received list space-joined in the client's order, duplicates kept, hence
     * "xray xray".
     */
    @Test public void clientAnswersWithAllItsMods() throws Exception {
        client(Arrays.asList(() -> "jei"), new File("/mods/jei.jar"));
        server();
        EntityPlayerMP player = Host.join("Steve");
        assertTrue(log.contains("INFO Data received from Steve (" + player.getPersistentID() + "): jei jei.jar xray xray"));
    }

    /**
     * The kick reason is the config prefix plus the first banned mod; clearing bannedMods lets a
     * second join keep a null reason.
     */
    @Test public void bannedModKicksThePlayerAndOthersStay() throws Exception {
        client(Arrays.asList(() -> "jei"));
        server();
        EntityPlayerMP player = Host.join("Steve");
        assertEquals(FileManager.config.getPrefix() + "Illegal mod detected: xray", player.field_71135_a.disconnectReason);
        assertTrue(log.contains("WARN Kicking player Steve (" + player.getPersistentID() + ") for illegal mod xray"));

        // Mutating the live list is enough because the second join is checked against
        // FileManager.config as it now stands.
        FileManager.config.getBannedMods().clear();
        assertNull(Host.join("Alex").field_71135_a.disconnectReason);
    }

    @Test public void clientWithoutPlayerSendsNothingBack() throws Exception {
        client(Arrays.asList(() -> "jei"));
        server();
        // With field_71439_g null the client sends nothing back, so no data is logged and nobody
        // is kicked.
        Minecraft.func_71410_x().field_71439_g = null;
        EntityPlayerMP player = new EntityPlayerMP("Steve", UUID.randomUUID());
        // The login is posted directly, because Host.join would set field_71439_g again.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertFalse(log.stream().anyMatch(line -> line.contains("Data received")));
        assertNull(player.field_71135_a.disconnectReason);
    }

    /**
     * check walks the list in order and returns the first banned entry, pixelradar before xray
     * here, or "" when none is banned.
     */
    @Test public void checkGivesTheFirstBannedModOrNothing() {
        Config config = new Config();
        assertEquals("pixelradar", config.check(new ArrayList<>(Arrays.asList("jei", "pixelradar", "xray"))));
        assertEquals("", config.check(new ArrayList<>(Arrays.asList("jei"))));
    }
}
