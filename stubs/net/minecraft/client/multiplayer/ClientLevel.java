// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client.multiplayer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true, RandomSource.create());
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
