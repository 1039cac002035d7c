package com.example.skincrt.client;

import com.example.skincrt.registry.ModEffects;

import net.minecraft.client.player.AbstractClientPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "kiwismod", value = Dist.CLIENT)
public final class SkinCrtPlayerVisibilityEvents {
    private SkinCrtPlayerVisibilityEvents() {
    }

    @SubscribeEvent
    public static void beforePlayerRender(RenderPlayerEvent.Pre event) {
        // Entities that are not client players are left alone.
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) {
            return;
        }

        if (hasHiddenEffect(player)) {
            SkinCrtPlayerLayer.setModelVisible(event.getRenderer().getModel(), false);
        }
    }

    @SubscribeEvent
    public static void afterPlayerRender(RenderPlayerEvent.Post event) {
        if (!(event.getEntity() instanceof AbstractClientPlayer player)) {
            return;
        }

        if (hasHiddenEffect(player)) {
            SkinCrtPlayerLayer.setModelVisible(event.getRenderer().getModel(), true);
        }
    }

    private static boolean hasHiddenEffect(AbstractClientPlayer player) {
        return player.hasEffect(ModEffects.HIDDEN1)
            || player.hasEffect(ModEffects.HIDDEN2)
            || HiddenEffectClientState.get(player.getId()) != null;
    }
}
