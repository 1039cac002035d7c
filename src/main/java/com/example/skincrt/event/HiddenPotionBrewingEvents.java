/*
 * Registers two brewing recipes on an awkward potion: a stone ball brews HIDDEN1 and a gold ball
 * brews HIDDEN2. Both balls come from block-mimic death drops.
 */
package com.example.skincrt.event;

import com.example.skincrt.registry.ModItems;
import com.example.skincrt.registry.ModPotions;

import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber(modid = "kiwismod")
public final class HiddenPotionBrewingEvents {
    private HiddenPotionBrewingEvents() {
    }

    @SubscribeEvent
    public static void registerBrewingRecipes(RegisterBrewingRecipesEvent event) {
        event.getBuilder().addMix(Potions.AWKWARD, ModItems.STONE_BALL.get(), ModPotions.HIDDEN1);
        event.getBuilder().addMix(Potions.AWKWARD, ModItems.GOLD_BALL.get(), ModPotions.HIDDEN2);
    }
}
