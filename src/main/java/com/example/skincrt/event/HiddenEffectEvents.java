/*
 * Each player tick, finds the first active hidden effect, checking HIDDEN1 before HIDDEN2. If the
 * game rule is off, it removes all of the player's effects. Otherwise it updates the ramping speed
 * modifier and, on the server, sends that effect's type and remaining duration to the player and
 * its trackers. This send happens every tenth tick. When either hidden effect is removed or
 * expires, the modifier is cleared and a payload with type 0 and duration 0 is sent at once.
 */
package com.example.skincrt.event;

import com.example.skincrt.ModGameRules;
import com.example.skincrt.effect.SkinCrtEffect;
import com.example.skincrt.network.HiddenEffectSyncPayload;
import com.example.skincrt.registry.ModEffects;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "kiwismod")
public final class HiddenEffectEvents {
    private HiddenEffectEvents() {
    }

    /**
     * The handler runs for client and server players alike; the modifier is applied on both, and
     * packets go out only from the server.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player entity = event.getEntity();
        MobEffectInstance hidden1 = entity.getEffect(ModEffects.HIDDEN1);
        if (hidden1 != null) {
            if (!entity.level().getGameRules().getBoolean(ModGameRules.HIDDEN_EFFECTS_ENABLED)) {
                entity.removeAllEffects();
                return;
            }

            SkinCrtEffect.applyTransitionSlowdown(entity, hidden1);
            if (entity instanceof ServerPlayer player) {
                syncHiddenEffect(player, 1, hidden1.getDuration());
            }
            // Returning here means HIDDEN2 is not checked or synced while HIDDEN1 is active.
            return;
        }

        MobEffectInstance hidden2 = entity.getEffect(ModEffects.HIDDEN2);
        if (hidden2 != null) {
            if (!entity.level().getGameRules().getBoolean(ModGameRules.HIDDEN_EFFECTS_ENABLED)) {
                entity.removeAllEffects();
                return;
            }

            SkinCrtEffect.applyTransitionSlowdown(entity, hidden2);
            if (entity instanceof ServerPlayer player) {
                syncHiddenEffect(player, 2, hidden2.getDuration());
            }
        }
    }

    @SubscribeEvent
    public static void onHiddenEffectRemoved(MobEffectEvent.Remove event) {
        onHiddenEffectEnded(event.getEntity(), event.getEffect());
    }

    // A hidden effect that runs out on its own posts Expired, not Remove, and ends the same way.
    @SubscribeEvent
    public static void onHiddenEffectExpired(MobEffectEvent.Expired event) {
        onHiddenEffectEnded(event.getEntity(), event.getEffectInstance().getEffect());
    }

    /**
     * Effects are compared by holder identity, so only the two registered hidden effects reach the
     * cleanup.
     */
    private static void onHiddenEffectEnded(LivingEntity entity, Holder<MobEffect> effect) {
        if (effect != ModEffects.HIDDEN1 && effect != ModEffects.HIDDEN2) {
            return;
        }

        SkinCrtEffect.removeTransitionSlowdown(entity);
        if (entity instanceof ServerPlayer player) {
            // Type 0 with duration 0 is the payload that signals that no hidden effect remains.
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new HiddenEffectSyncPayload(player.getId(), 0, 0));
        }
    }

    private static void syncHiddenEffect(ServerPlayer player, int hiddenType, int duration) {
        // Syncing is throttled to ticks where tickCount is a multiple of 10; for example, tick 20
        // sends and ticks 21 to 29 do not, so receivers see a duration up to nine ticks old.
        if (player.tickCount % 10 != 0) {
            return;
        }
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new HiddenEffectSyncPayload(player.getId(), hiddenType, duration));
    }
}
