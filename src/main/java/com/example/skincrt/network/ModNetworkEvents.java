/*
 * Registers the mod's two custom payloads with NeoForge under one versioned registrar, binding
 * each type id to its codec and handler.
 */
package com.example.skincrt.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class ModNetworkEvents {
    private ModNetworkEvents() {
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both sides must register under the same version string for these payloads to be
        // accepted.
        var registrar = event.registrar("1");
        registrar.playToServer(
                FumperdinkClubMissPayload.TYPE,
                FumperdinkClubMissPayload.STREAM_CODEC,
                FumperdinkClubMissPayload::handle
        );
        registrar.playToClient(
                HiddenEffectSyncPayload.TYPE,
                HiddenEffectSyncPayload.STREAM_CODEC,
                HiddenEffectSyncPayload::handle
        );
    }
}
