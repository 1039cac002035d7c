/*
 * Defines a beneficial mob effect whose per-tick hook, on the server, strips every effect from the
 * entity once the hidden-effects game rule is off. It also provides two static helpers that manage
 * a movement-speed modifier under one fixed ID. applyTransitionSlowdown ramps that modifier from 0
 * to -45% over the first 240 ticks, measured against a 9600-tick full duration.
 * removeTransitionSlowdown deletes the modifier. HiddenEffectEvents calls the first helper every
 * player tick while a hidden effect is active, and calls the second when that effect is removed or
 * expires.
 */
package com.example.skincrt.effect;

import com.example.skincrt.ModGameRules;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class SkinCrtEffect extends MobEffect {
    /**
     * One fixed ID lets addOrUpdateTransientModifier replace the same modifier each tick instead
     * of stacking new ones, and lets removeModifier find it again.
     */
    private static final ResourceLocation TRANSITION_SLOWDOWN_ID = ResourceLocation.fromNamespaceAndPath("kiwismod", "hidden_transition_slowdown");
    /**
     * Elapsed time is taken as this value minus the remaining duration, so the ramp is only
     * correct for instances that start at this full duration.
     */
    private static final int POTION_DURATION_TICKS = 9600;
    private static final int TRANSITION_TICKS = 240;
    // Same as Slowness III: -15% per level, -45% in total.
    private static final double SLOWNESS_THREE_SPEED_MULTIPLIER = -0.45D;

    public SkinCrtEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x3BD16F);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // The check runs only on the server and removes all of the entity's effects, not just this
        // one, whenever the game rule is false.
        if (!entity.level().isClientSide() && !entity.level().getGameRules().getBoolean(ModGameRules.HIDDEN_EFFECTS_ENABLED)) {
            entity.removeAllEffects();
        }
        // Returning true keeps the effect active.
        return true;
    }

    public static void applyTransitionSlowdown(LivingEntity entity, MobEffectInstance instance) {
        AttributeInstance movementSpeed = entity.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movementSpeed == null) {
            return;
        }

        int duration = instance.getDuration();
        // A duration above 9600 would give a negative elapsed value, so it is clamped to 0 and
        // yields no slowdown.
        int elapsed = Math.max(0, POTION_DURATION_TICKS - duration);
        // Worked example: a duration of 9480 gives elapsed 120 and progress 120 / 240 = 0.5, so
        // amount is -0.225. From elapsed 240 onward, progress stays at 1 and amount stays at
        // -0.45.
        double progress = Math.max(0.0D, Math.min(1.0D, (double) elapsed / TRANSITION_TICKS));
        double amount = SLOWNESS_THREE_SPEED_MULTIPLIER * progress;

        // ADD_MULTIPLIED_TOTAL multiplies the final speed by (1 + amount), so at full strength the
        // entity moves at 55% of its speed.
        movementSpeed.addOrUpdateTransientModifier(new AttributeModifier(
                TRANSITION_SLOWDOWN_ID,
                amount,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        ));
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Ticking every tick makes applyEffectTick check the game rule continuously rather than at
        // intervals.
        return true;
    }

    public static void removeTransitionSlowdown(LivingEntity entity) {
        AttributeInstance movementSpeed = entity.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movementSpeed != null) {
            movementSpeed.removeModifier(TRANSITION_SLOWDOWN_ID);
        }
    }
}
