/*
 * Client cache of synced hidden-effect state keyed by entity id: accept() stores or clears an
 * entry, and get() returns it until it is more than 30 game ticks old, then drops it, so an entry
 * must be re-accepted to stay visible.
 */
package com.example.skincrt.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public final class HiddenEffectClientState {
    private static final Map<Integer, SyncedHiddenEffect> EFFECTS = new HashMap<>();
    private static final int EXPIRE_AFTER_TICKS = 30;

    private HiddenEffectClientState() {
    }

    public static void accept(int entityId, int hiddenType, int duration) {
        Minecraft minecraft = Minecraft.getInstance();
        long now = minecraft.level == null ? 0L : minecraft.level.getGameTime();
        // A non-positive type or duration means the effect has ended, so the entry is removed.
        if (hiddenType <= 0 || duration <= 0) {
            EFFECTS.remove(entityId);
            return;
        }

        // Type 2 selects the second texture set and any other positive type selects the first;
        // with no level loaded the receive time is 0.
        EFFECTS.put(entityId, new SyncedHiddenEffect(hiddenType == 2 ? "hidden2" : "hidden1", duration, now));
    }

    public static SyncedHiddenEffect get(int entityId) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            // No level means no world is loaded, so all cached entries are discarded.
            EFFECTS.clear();
            return null;
        }

        SyncedHiddenEffect effect = EFFECTS.get(entityId);
        // Example: an entry received at tick 100 is still returned at tick 130 and dropped at tick
        // 131.
        if (effect != null && minecraft.level.getGameTime() - effect.receivedTick() > EXPIRE_AFTER_TICKS) {
            EFFECTS.remove(entityId);
            return null;
        }

        return effect;
    }

    public record SyncedHiddenEffect(String textureSet, int duration, long receivedTick) {
    }
}
