/*
 * Mod entry point: the constructor receives the mod event bus, loads the game rule class, attaches
 * each deferred registry to that bus, and adds the listener that registers network payloads.
 */
package com.example.skincrt;

import com.example.skincrt.network.ModNetworkEvents;
import com.example.skincrt.registry.ModBlocks;
import com.example.skincrt.registry.ModEffects;
import com.example.skincrt.registry.ModEntities;
import com.example.skincrt.registry.ModFeatures;
import com.example.skincrt.registry.ModItems;
import com.example.skincrt.registry.ModPotions;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(SkinCrtMod.MOD_ID)
public final class SkinCrtMod {
    public static final String MOD_ID = "kiwismod";

    public SkinCrtMod(IEventBus modBus) {
        // Touching the class runs its static initializer, so the game rule is registered during
        // mod construction.
        ModGameRules.init();
        ModBlocks.BLOCKS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModPotions.POTIONS.register(modBus);
        modBus.addListener(ModNetworkEvents::registerPayloads);
    }
}
