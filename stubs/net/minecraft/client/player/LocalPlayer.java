// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.PlayerSkin;

public class LocalPlayer extends AbstractClientPlayer {
    /**
     * Real local players take no skin argument.
     */
    public LocalPlayer(ClientLevel level, PlayerSkin skin) {
        super(level, skin);
    }
}
