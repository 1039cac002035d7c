// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

/**
 * Holds just three of the game's items.
 */
public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item STONE = new BlockItem(Blocks.STONE, new Item.Properties());
    public static final Item GOLD_ORE = new BlockItem(Blocks.GOLD_ORE, new Item.Properties());

    private Items() {
    }
}
