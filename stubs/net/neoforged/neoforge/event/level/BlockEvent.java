// Stand-in of NeoForge 21.1, not its code.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public abstract class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    /** A block about to be broken, with its state. */
    public static class BreakEvent extends BlockEvent {
        /**
         * NeoForge's BreakEvent also gives the breaking player and can be canceled, and this stub
         * has neither.
         */
        public BreakEvent(Level level, BlockPos pos, BlockState state) {
            super(level, pos, state);
        }
    }

    /** A block placed in the level. */
    public static class EntityPlaceEvent extends BlockEvent {
        /**
         * Unlike NeoForge, no placing entity or snapshot is kept and there is no cancel.
         */
        public EntityPlaceEvent(Level level, BlockPos pos, BlockState placedBlock) {
            super(level, pos, placedBlock);
        }

        public BlockState getPlacedBlock() {
            return getState();
        }
    }
}
