// Stands in for Forge's simple channel: a message crosses as bytes to the handler registered for the receiving side.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<String, Class<?>[]> registered = new HashMap<>();
    /** The client's one connection: the one last sent to. */
    private NetHandlerPlayServer serverConnection;

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        discriminators.put(message, discriminator);
        registered.put(side + ":" + discriminator, new Class<?>[]{handler, message});
    }

    /**
     * Unlike Forge, this stub delivers at once in-process and keeps the player's connection as
     * context for later sendToServer calls.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        serverConnection = player.field_71135_a;
        deliver(message, Side.CLIENT);
    }

    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER);
    }

    /**
     * Whatever reply a handler returns is dropped here, whereas Forge sends a non-null reply back
     * to the sender.
     */
    @SuppressWarnings("unchecked")
    private void deliver(IMessage message, Side side) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        Class<?>[] handlerAndMessage = registered.get(side + ":" + buf.readByte());
        try {
            IMessage received = (IMessage) handlerAndMessage[1].newInstance();
            received.fromBytes(buf);
            ((IMessageHandler<IMessage, ?>) handlerAndMessage[0].newInstance()).onMessage(received, new MessageContext(serverConnection));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
