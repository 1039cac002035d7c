/*
 * Turns effect timing into a transition progress from 0 to 1, measured as elapsed ticks over a
 * transition length. The length is shortened by the effect's amplifier when an effect is given, or
 * is the default when only durations are known. Also gives a square mask that grows from the
 * center as progress rises.
 */
package com.example.skincrt.client;

import net.minecraft.world.effect.MobEffectInstance;

public final class SkinCrtTransition {
    private SkinCrtTransition() {
    }

    public static float progress(MobEffectInstance effect, long startTick, long currentTick, float partialTick) {
        float duration = animationTicks(effect);
        // A start tick later than the current tick gives zero elapsed time instead of a negative
        // one.
        float elapsed = Math.max(0.0F, currentTick - startTick);
        return SkinCrtMath.clamp01((elapsed + partialTick) / duration);
    }

    public static float progressFromDuration(MobEffectInstance effect, int startingDuration, float partialTick) {
        float duration = animationTicks(effect);
        float elapsed = Math.max(0.0F, startingDuration - effect.getDuration());
        // E.g. starting duration 200, current 195, partial tick 0.5 and a 20-tick transition give
        // 5.5 / 20 = 0.275.
        return SkinCrtMath.clamp01((elapsed + partialTick) / duration);
    }

    public static float progressFromDuration(int duration, int startingDuration, float partialTick) {
        float elapsed = Math.max(0.0F, startingDuration - duration);
        return SkinCrtMath.clamp01((elapsed + partialTick) / SkinCrtConfig.DEFAULT_TRANSITION_TICKS);
    }

    public static float squareMaskAlpha(float u, float v, float progress) {
        float x = Math.abs(u - 0.5F);
        float y = Math.abs(v - 0.5F);
        float radius = progress * 0.5F;
        // Inside a centered square of half-width progress * 0.5, so progress 1 covers the whole
        // unit square.
        return x <= radius && y <= radius ? 1.0F : 0.0F;
    }

    public static float animationTicks(MobEffectInstance effect) {
        int amplifier = effect.getAmplifier();
        if (amplifier <= 0) {
            return SkinCrtConfig.DEFAULT_TRANSITION_TICKS;
        }
        // Amplifier n divides the default by n + 1 with a floor of 4, e.g. a default of 20 gives
        // 10 at amplifier 1, and 2 at amplifier 9, which is raised to 4.
        return Math.max(4.0F, SkinCrtConfig.DEFAULT_TRANSITION_TICKS / (amplifier + 1));
    }
}
