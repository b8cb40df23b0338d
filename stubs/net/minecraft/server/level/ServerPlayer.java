// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.Set;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    @Override
    public ServerLevel level() { return (ServerLevel) level; }

    /**
     * Only sets level and position; relatives, rotations and camera flag are ignored.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, Set<?> relatives,
            float yRot, float xRot, boolean resetCamera) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
