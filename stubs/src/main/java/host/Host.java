// Stands in for the game: loads the mod for a client, then for a dedicated server, lets one player join and stops the server.
// Arguments: game dir, player name, the client's mod ids comma-separated, the client's jar files.
package host;

import de.norrerex.modblocker.ModBlocker;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModClassLoader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Host {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        File configDir = new File(args[0], "config");
        List<ModContainer> containers = new ArrayList<>();
        for (String id : args[2].split(",")) if (!id.isEmpty()) containers.add(() -> id);
        File[] jars = new File[args.length - 3];
        for (int i = 0; i < jars.length; i++) jars[i] = new File(args[i + 3]);

        start(ModBlocker.class, Side.CLIENT, configDir, containers, jars);
        Object server = start(ModBlocker.class, Side.SERVER, configDir, new ArrayList<>());
        String reason = join(args[1]).field_71135_a.disconnectReason;
        System.out.println(reason == null ? args[1] + " is still connected." : args[1] + " was kicked: " + reason);
        fire(server, new FMLServerStoppingEvent());
    }

    /** Loads the @Mod class for one side and runs it from construction to postInit. */
    public static Object start(Class<?> modClass, Side side, File configDir, List<ModContainer> containers, File... jars) throws Exception {
        configDir.mkdirs();
        Object mod = modClass.newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        fire(mod, new FMLConstructionEvent(new ASMDataTable(containers), new ModClassLoader(jars)), new FMLPreInitializationEvent(configDir),
                new FMLInitializationEvent(), new FMLPostInitializationEvent());
        return mod;
    }

    /** Calls the mod's @Mod.EventHandler method for each event, in the order given. */
    public static void fire(Object mod, Object... events) throws Exception {
        for (Object event : events)
            for (Method method : mod.getClass().getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
    }

    /** The player joins: the client has it, and the server posts the login. */
    public static EntityPlayerMP join(String name) throws Exception {
        UUID id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        Minecraft.func_71410_x().field_71439_g = new EntityPlayer(name, id);
        EntityPlayerMP player = new EntityPlayerMP(name, id);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
}
