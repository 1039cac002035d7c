// Stand-in of NeoForge 21.1, not its code.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPayloadContext {
    /** The sender of a payload sent to the server, the receiver of one sent to a client. */
    Player player();
}
