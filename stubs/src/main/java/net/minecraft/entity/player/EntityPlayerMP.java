// Stands in for the game's server-side player: its connection and its world.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    private final WorldServer world = new WorldServer();

    public EntityPlayerMP(String name, UUID id) {
        super(name, id);
    }

    public WorldServer func_71121_q() {
        return world;
    }
}
