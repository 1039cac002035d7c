/*
 * Carries an empty client-to-server message for a missed club swing; its handler runs the club
 * item's miss logic for the sending player.
 */
package com.example.skincrt.network;

import com.example.skincrt.item.FumperdinkClubItem;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record FumperdinkClubMissPayload() implements CustomPacketPayload {
    public static final FumperdinkClubMissPayload INSTANCE = new FumperdinkClubMissPayload();
    public static final Type<FumperdinkClubMissPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("kiwismod", "fumperdink_club_miss"));
    public static final StreamCodec<RegistryFriendlyByteBuf, FumperdinkClubMissPayload> STREAM_CODEC =
      StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(FumperdinkClubMissPayload payload, IPayloadContext context) {
        // context.player() is the sending player, and the hand is always passed as the main hand.
        FumperdinkClubItem.fumpMiss(context.player(), InteractionHand.MAIN_HAND);
    }
}
