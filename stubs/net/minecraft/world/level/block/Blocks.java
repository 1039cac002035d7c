// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = block();
    public static final Block CAVE_AIR = block();
    public static final Block STONE = block();
    public static final Block CRYING_OBSIDIAN = block();
    public static final Block GOLD_ORE = block();
    public static final Block COAL_ORE = block();
    public static final Block IRON_ORE = block();
    public static final Block COPPER_ORE = block();
    public static final Block REDSTONE_ORE = block();
    public static final Block LAPIS_ORE = block();
    public static final Block EMERALD_ORE = block();
    public static final Block DIAMOND_ORE = block();
    public static final Block NETHER_GOLD_ORE = block();
    public static final Block NETHER_QUARTZ_ORE = block();

    private Blocks() {
    }

    private static Block block() {
        // Every block gets default properties here, unlike the game's own strengths, sounds and
        // other settings.
        return new Block(BlockBehaviour.Properties.of());
    }
}
