/*
 * Carries the client's detected mod names to the server, encoded as an int count followed by one
 * UTF-8 string per name. The handler logs the names and checks them against the config's banned
 * list. On a match it passes a prefixed message naming the mod to field_71135_a.func_194028_b, the
 * step its log line calls a kick.
 */
package de.norrerex.modblocker.network;

import de.norrerex.modblocker.ModBlocker;
import de.norrerex.modblocker.file.FileManager;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SendModInfoPacket implements IMessage {
    private ArrayList<String> mods = new ArrayList<>();

    /**
     * The server decodes through this empty constructor, because the list-taking constructor is
     * client-only and absent on a dedicated server.
     */
    public SendModInfoPacket() {}

    @SideOnly(Side.CLIENT) public SendModInfoPacket(ArrayList<String> mods) {
        this.mods = mods;
    }

    @Override public void fromBytes(ByteBuf buf) {
        int size = buf.readInt();
        for (int i = 0; i < size; i++) mods.add(ByteBufUtils.readUTF8String(buf));
    }

    @Override public void toBytes(ByteBuf buf) {
        buf.writeInt(mods.size());
        for (String mod : mods) ByteBufUtils.writeUTF8String(buf, mod);
    }

    public static class Handler implements IMessageHandler<SendModInfoPacket, IMessage> {
        @Override public IMessage onMessage(SendModInfoPacket message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The logging and checking run in a lambda handed to func_152344_a on the object from
            // func_71121_q, not directly in onMessage. onMessage then returns null, so no reply
            // packet is produced.
            player.func_71121_q().func_152344_a(() -> {
                StringBuilder builder = new StringBuilder();
                for (String mod : message.mods) {
                    // A space goes before every name except the first, so ["alpha", "beta"] logs
                    // as "alpha beta" and an empty list logs as nothing after the colon.
                    if (!builder.toString().isEmpty()) builder.append(" ");
                    builder.append(mod);
                }
                ModBlocker.log.info("Data received from " + player.func_70005_c_() + " (" + player.getPersistentID() + "): " + builder.toString());
                // Only the first banned name in the client's order is reported, even if several
                // match.
                String illegalMod = FileManager.config.check(message.mods);
                if (!illegalMod.isEmpty()) {
                    ModBlocker.log.warn("Kicking player " + player.func_70005_c_() + " (" + player.getPersistentID() + ") for illegal mod " + illegalMod);
                    // The player sees the config prefix followed by the name of the matched mod.
                    player.field_71135_a.func_194028_b(new TextComponentString(FileManager.config.getPrefix() + "Illegal mod detected: " + illegalMod));
                }
            });
            return null;
        }
    }
}
