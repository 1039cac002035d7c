/*
 * Registers the mod's items: block items for the two ModBlocks entries, three plain items, the
 * club, a sword-based baguette and two spawn eggs. Each supplier runs during item registration, so
 * the .get() calls on block and entity holders resolve then rather than at class load.
 */
package com.example.skincrt.registry;

import com.example.skincrt.item.FumperdinkClubItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "kiwismod");

    public static final DeferredHolder<Item, BlockItem> HIDDEN_ACTIVATOR =
            ITEMS.register("hidden_activator", () -> new BlockItem(ModBlocks.HIDDEN_ACTIVATOR.get(), new Item.Properties()));

    public static final DeferredHolder<Item, BlockItem> BREAD_BLOCK =
            ITEMS.register("bread_block", () -> new BlockItem(ModBlocks.BREAD_BLOCK.get(), new Item.Properties()));

    public static final DeferredHolder<Item, Item> STONE_BALL =
            ITEMS.register("stone_ball", () -> new Item(new Item.Properties()));

    public static final DeferredHolder<Item, Item> GOLD_BALL =
            ITEMS.register("gold_ball", () -> new Item(new Item.Properties()));

    public static final DeferredHolder<Item, Item> FUMPERDINK_HORN =
            ITEMS.register("fumperdink_horn", () -> new Item(new Item.Properties()));

    public static final DeferredHolder<Item, FumperdinkClubItem> FUMPERDINK_CLUB =
            ITEMS.register("fumperdink_club", () -> new FumperdinkClubItem(new Item.Properties().durability(180)));

    public static final DeferredHolder<Item, SwordItem> BAGUETTE =
            ITEMS.register("baguette", () -> new SwordItem(
                    Tiers.DIAMOND,
                    new Item.Properties()
                            .durability(11)
                            .attributes(SwordItem.createAttributes(Tiers.DIAMOND, 3, -2.4F))
            ));

    public static final DeferredHolder<Item, SpawnEggItem> HUMMINGBIRD_SPAWN_EGG =
            ITEMS.register("hummingbird_spawn_egg", () -> new SpawnEggItem(ModEntities.HUMMINGBIRD.get(), 0x37E6D4, 0xFF4FA3, new Item.Properties()));

    public static final DeferredHolder<Item, SpawnEggItem> THE_FUMPERDINK_SPAWN_EGG =
            ITEMS.register(
                    "the_fumperdink_spawn_egg",
                    () -> new SpawnEggItem(ModEntities.THE_FUMPERDINK.get(), 0x46205F, 0xF6CF4A, new Item.Properties())
            );

    private ModItems() {
    }
}
