// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

/** The integrated server of a single-player game. */
public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(long seed) {
        this.overworld = new ServerLevel(this, seed);
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
