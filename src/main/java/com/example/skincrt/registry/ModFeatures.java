/*
 * Registers one worldgen feature, fumperdink_cave, backed by FumperdinkCaveFeature and created
 * when the FEATURES register runs.
 */
package com.example.skincrt.registry;

import com.example.skincrt.worldgen.FumperdinkCaveFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "kiwismod");

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> FUMPERDINK_CAVE =
            FEATURES.register("fumperdink_cave", () -> new FumperdinkCaveFeature(NoneFeatureConfiguration.CODEC));

    private ModFeatures() {
    }
}
