/*
 * On the client, reports a left click that hits nothing while the main hand holds the club item,
 * by sending a miss payload to the server.
 */
package com.example.skincrt.client;

import com.example.skincrt.SkinCrtMod;
import com.example.skincrt.network.FumperdinkClubMissPayload;
import com.example.skincrt.registry.ModItems;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = SkinCrtMod.MOD_ID, value = Dist.CLIENT)
public final class FumperdinkClubClientEvents {
    private FumperdinkClubClientEvents() {
    }

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        if (event.getEntity().getMainHandItem().is(ModItems.FUMPERDINK_CLUB.get())) {
            // A swing at empty air produces no server-side hit, so the server learns of it only
            // through this packet; the same shared instance is sent each time.
            PacketDistributor.sendToServer(FumperdinkClubMissPayload.INSTANCE);
        }
    }
}
