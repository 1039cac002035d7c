/*
 * Defines a server-to-client message holding an entity id, a hidden-effect type and a duration,
 * sent as three VarInts, whose handler passes the three values to the client-side state holder.
 */
package com.example.skincrt.network;

import com.example.skincrt.client.HiddenEffectClientState;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record HiddenEffectSyncPayload(int entityId, int hiddenType, int duration) implements CustomPacketPayload {
    public static final Type<HiddenEffectSyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("kiwismod", "hidden_effect_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, HiddenEffectSyncPayload> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public HiddenEffectSyncPayload decode(RegistryFriendlyByteBuf buf) {
                    // Reads in the same order encode writes (entity id, type, duration); changing
                    // the order on one side alone would mix the fields up.
                    return new HiddenEffectSyncPayload(buf.readVarInt(), buf.readVarInt(), buf.readVarInt());
                }

                @Override
                public void encode(RegistryFriendlyByteBuf buf, HiddenEffectSyncPayload payload) {
                    // VarInt uses fewer bytes for small non-negative values, e.g. 1 byte up to
                    // 127, while any negative value takes 5 bytes.
                    buf.writeVarInt(payload.entityId);
                    buf.writeVarInt(payload.hiddenType);
                    buf.writeVarInt(payload.duration);
                }
            };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(HiddenEffectSyncPayload payload, IPayloadContext context) {
        // Only forwards the raw ints; their meaning is decided in HiddenEffectClientState.
        HiddenEffectClientState.accept(payload.entityId, payload.hiddenType, payload.duration);
    }
}
