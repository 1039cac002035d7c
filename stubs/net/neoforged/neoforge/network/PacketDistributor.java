// Stand-in of NeoForge 21.1, not its code.
package net.neoforged.neoforge.network;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.network.registration.PayloadRegistrar.Registration;

/** Each payload goes through its registered codec and then to its handler on the other side. */
public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** From the client's player to its own player on the integrated server. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Unlike NeoForge, which sends over the connection, this stub runs the server handler at
        // once on the calling thread and needs a single-player server.
        Minecraft minecraft = Minecraft.getInstance();
        Player sender = minecraft.getSingleplayerServer().overworld().getPlayerByUUID(minecraft.player.getUUID());
        deliver(PayloadRegistrar.TO_SERVER, sender, payload, payloads);
    }

    /** To the entity, if it is a player, and to the players within its tracking range. */
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // NeoForge picks the players tracking the entity's chunk, while this stub takes a sphere
        // of tracking range times 16 blocks, so 10 gives 160.
        double range = entity.getType().clientTrackingRange() * 16.0D;
        for (ServerPlayer player : ((ServerLevel) entity.level()).players()) {
            double dx = player.getX() - entity.getX();
            double dy = player.getY() - entity.getY();
            double dz = player.getZ() - entity.getZ();
            if (player == entity || dx * dx + dy * dy + dz * dz <= range * range) {
                deliver(PayloadRegistrar.TO_CLIENT, player, payload, payloads);
            }
        }
    }

    private static void deliver(Map<ResourceLocation, Registration<?>> handlers, Player player, CustomPacketPayload payload, CustomPacketPayload[] payloads) {
        send(handlers, player, payload);
        for (CustomPacketPayload next : payloads) {
            send(handlers, player, next);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(Map<ResourceLocation, Registration<?>> handlers, Player player, CustomPacketPayload payload) {
        Registration<T> registration = (Registration<T>) handlers.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("No handler registered for payload " + payload.type().id());
        }
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, (T) payload);
        registration.handler().handle(registration.codec().decode(buffer), () -> player);
    }
}
