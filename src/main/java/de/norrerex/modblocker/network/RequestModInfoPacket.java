/*
 * Server-to-client request carrying the marker classes to look for. It is encoded as an int count
 * followed by a classpath and a name string for each definition. On the client, the handler tries
 * to load each class, adds the names of those found to ClientProxy.mods, and replies with a
 * SendModInfoPacket carrying that list.
 */
package de.norrerex.modblocker.network;

import de.norrerex.modblocker.file.structures.ClassDefinition;
import de.norrerex.modblocker.proxy.ClientProxy;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class RequestModInfoPacket implements IMessage {
    private ArrayList<ClassDefinition> classDefinitions = new ArrayList<>();

    public RequestModInfoPacket() {}

    public RequestModInfoPacket(ArrayList<ClassDefinition> classDefinitions) {
        this.classDefinitions = classDefinitions;
    }

    @Override public void fromBytes(ByteBuf buf) {
        int size = buf.readInt();
        // Java evaluates arguments left to right, so the first string read is the classpath and
        // the second is the name, matching the order in toBytes. For example, two definitions
        // travel as the int 2 followed by four strings.
        for (int i = 0; i < size; i++) classDefinitions.add(new ClassDefinition(ByteBufUtils.readUTF8String(buf), ByteBufUtils.readUTF8String(buf)));
    }

    @Override public void toBytes(ByteBuf buf) {
        buf.writeInt(classDefinitions.size());
        for (ClassDefinition classDefinition : classDefinitions) {
            ByteBufUtils.writeUTF8String(buf, classDefinition.getClasspath());
            ByteBufUtils.writeUTF8String(buf, classDefinition.getName());
        }
    }

    public static class Handler implements IMessageHandler<RequestModInfoPacket, IMessage> {
        @SideOnly(Side.CLIENT) @Override public IMessage onMessage(RequestModInfoPacket message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            // While field_71439_g is null, nothing is probed or sent. The handler returns null in
            // every case, so the answer only travels as the separate packet below.
            if (mc.field_71439_g != null) {
                // A mod counts as present when its marker class can be loaded on the client
                for (ClassDefinition classDefinition : message.classDefinitions) {
                    try {
                        Class clazz = Class.forName(classDefinition.getClasspath());
                        if (clazz != null) ClientProxy.mods.add(classDefinition.getName());
                    } catch (Exception ignored) { }
                }
                // The whole ClientProxy.mods list is sent, including whatever it held before this
                // request.
                PacketHandler.channel.sendToServer(new SendModInfoPacket(ClientProxy.mods));
            }
            return null;
        }
    }
}
