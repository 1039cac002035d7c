/*
 * Adds the mod's items to four vanilla creative tabs when each tab's contents are built. The
 * checks are independent, and each item is listed under exactly one tab.
 */
package com.example.skincrt.event;

import com.example.skincrt.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * The creative tab contents event is posted on the mod bus, so this subscriber registers there
 * rather than on the game bus.
 */
@EventBusSubscriber(modid = "kiwismod", bus = EventBusSubscriber.Bus.MOD)
public final class CreativeTabEvents {
    private CreativeTabEvents() {
    }

    @SubscribeEvent
    public static void addItemsToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The event is posted once per tab, so at most one of these blocks runs per call.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(ModItems.HUMMINGBIRD_SPAWN_EGG.get());
            event.accept(ModItems.THE_FUMPERDINK_SPAWN_EGG.get());
        }

        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.STONE_BALL.get());
            event.accept(ModItems.GOLD_BALL.get());
            event.accept(ModItems.FUMPERDINK_HORN.get());
            event.accept(ModItems.BREAD_BLOCK.get());
        }

        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ModItems.FUMPERDINK_CLUB.get());
            event.accept(ModItems.BAGUETTE.get());
        }

        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModItems.HIDDEN_ACTIVATOR.get());
        }
    }
}
