/*
 * Registers the hummingbird's natural spawn placement. Spawns are ground-based, positioned by the
 * heightmap that ignores leaves, and checked by the generic mob spawn rules.
 */
package com.example.skincrt.event;

import com.example.skincrt.registry.ModEntities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "kiwismod", bus = EventBusSubscriber.Bus.MOD)
public final class HummingbirdSpawnPlacementEvents {
    private HummingbirdSpawnPlacementEvents() {
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        // REPLACE discards any placement already registered for this entity type instead of
        // combining the checks with it.
        event.register(
                ModEntities.HUMMINGBIRD.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::checkMobSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
