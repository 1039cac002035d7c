/*
 * Registers two mob effects, hidden1 and hidden2, each a separate SkinCrtEffect instance built by
 * its no-argument constructor.
 */
package com.example.skincrt.registry;

import com.example.skincrt.effect.SkinCrtEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "kiwismod");

    /**
     * ModPotions passes these holders straight to MobEffectInstance, since a DeferredHolder is
     * itself a Holder.
     */
    public static final DeferredHolder<MobEffect, SkinCrtEffect> HIDDEN1 = EFFECTS.register("hidden1", SkinCrtEffect::new);
    public static final DeferredHolder<MobEffect, SkinCrtEffect> HIDDEN2 = EFFECTS.register("hidden2", SkinCrtEffect::new);

    private ModEffects() {
    }
}
