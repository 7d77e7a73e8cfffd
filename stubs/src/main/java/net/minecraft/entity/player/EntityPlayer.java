// Stands in for the game's player: a name and a UUID.
package net.minecraft.entity.player;

import java.util.UUID;

public class EntityPlayer {
    private final String name;
    private final UUID id;

    public EntityPlayer(String name, UUID id) {
        this.name = name;
        this.id = id;
    }

    public String func_70005_c_() {
        return name;
    }

    public UUID getPersistentID() {
        return id;
    }
}
