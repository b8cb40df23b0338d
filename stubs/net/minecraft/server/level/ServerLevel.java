// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        server.levels.put(dimension, this);
    }

    public MinecraftServer getServer() { return server; }

    /**
     * Only logs count, type and position to effects; Minecraft sends them to players.
     */
    public void sendParticles(ParticleTypes type, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) { effects.add(count + " " + type + " at " + x + ", " + y + ", " + z); }
}
