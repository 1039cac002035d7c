/*
 * Supplies the attribute sets for every living entity type the mod registers. All eleven
 * block-mimic types share the attributes from BlockMimicEntity.createAttributes. The hummingbird
 * and the two Fumperdink types each use their own class's builder. The event is on the mod bus and
 * is handled once at load, before any of these entities can be created.
 */
package com.example.skincrt.event;

import com.example.skincrt.entity.BlockMimicEntity;
import com.example.skincrt.entity.HummingbirdEntity;
import com.example.skincrt.entity.SleepingFumperdinkEntity;
import com.example.skincrt.entity.TheFumperdinkEntity;
import com.example.skincrt.registry.ModEntities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "kiwismod", bus = EventBusSubscriber.Bus.MOD)
public final class ModEntityAttributeEvents {
    private ModEntityAttributeEvents() {
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // createAttributes is called again for each type, so every mimic gets its own built
        // supplier even though the values match.
        event.put(ModEntities.STONE_BLOCK.get(), BlockMimicEntity.createAttributes().build());
        // Every mimic type that BlockMimicSpawnEvents can spawn is listed here; a new mimic type
        // added there also needs its own line in this method.
        event.put(ModEntities.GOLD_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.COAL_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.IRON_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.COPPER_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.REDSTONE_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.LAPIS_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.EMERALD_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.DIAMOND_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.NETHER_GOLD_ORE.get(), BlockMimicEntity.createAttributes().build());
        event.put(ModEntities.NETHER_QUARTZ_ORE.get(), BlockMimicEntity.createAttributes().build());
        // HummingbirdEntity.createAttributes supplies its health, movement speed, flying speed and
        // follow range.
        event.put(ModEntities.HUMMINGBIRD.get(), HummingbirdEntity.createAttributes().build());
        event.put(ModEntities.THE_FUMPERDINK.get(), TheFumperdinkEntity.createAttributes().build());
        event.put(ModEntities.SLEEPING_FUMPERDINK.get(), SleepingFumperdinkEntity.createAttributes().build());
    }
}
