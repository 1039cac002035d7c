/*
 * Registers two potions that each pair a hidden effect with Damage Resistance, with hidden2 also
 * adding Fire Resistance; one helper builds every effect instance with a shared duration.
 */
package com.example.skincrt.registry;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModPotions {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(Registries.POTION, "kiwismod");

    /**
     * 8 minutes at 20 ticks per second: 8 × 60 × 20 = 9600 ticks.
     */
    private static final int HIDDEN_DURATION_TICKS = 8 * 60 * 20;

    public static final DeferredHolder<Potion, Potion> HIDDEN1 = POTIONS.register(
            "hidden1",
            () -> new Potion(
                    "hidden1",
                    hiddenInstance(ModEffects.HIDDEN1, 0),
                    hiddenInstance(MobEffects.DAMAGE_RESISTANCE, 2)
            )
    );

    public static final DeferredHolder<Potion, Potion> HIDDEN2 = POTIONS.register(
            "hidden2",
            () -> new Potion(
                    "hidden2",
                    hiddenInstance(ModEffects.HIDDEN2, 0),
                    hiddenInstance(MobEffects.DAMAGE_RESISTANCE, 3),
                    hiddenInstance(MobEffects.FIRE_RESISTANCE, 0)
            )
    );

    private ModPotions() {
    }

    private static MobEffectInstance hiddenInstance(Holder<MobEffect> effect, int amplifier) {
        // Not ambient and without particles, but the HUD icon still shows; every effect here lasts
        // the same 9600 ticks.
        return new MobEffectInstance(effect, HIDDEN_DURATION_TICKS, amplifier, false, false, true);
    }
}
