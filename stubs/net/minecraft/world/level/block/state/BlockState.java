// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean isAir() {
        // Only air and cave air count; the game also counts void air.
        return block == Blocks.AIR || block == Blocks.CAVE_AIR;
    }
}
