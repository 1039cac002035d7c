/*
 * When the hidden activator block is placed on the server with crying obsidian on all four
 * horizontal sides, this class sets the hidden-effects game rule to true. Nothing here sets it
 * back to false. While the rule is false, SkinCrtEffect and HiddenEffectEvents strip all effects
 * from affected entities.
 */
package com.example.skincrt.event;

import com.example.skincrt.ModGameRules;
import com.example.skincrt.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "kiwismod")
public final class HiddenActivatorEvents {
    private HiddenActivatorEvents() {
    }

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        // Placements of any other block are ignored before the neighbouring blocks are read.
        if (!event.getPlacedBlock().is(ModBlocks.HIDDEN_ACTIVATOR.get())) {
            return;
        }

        if (isCryingObsidianPlus(level, event.getPos())) {
            // The server is passed to set so the rule's change handling runs for the whole server,
            // not just this level object.
            level.getGameRules().getRule(ModGameRules.HIDDEN_EFFECTS_ENABLED).set(true, level.getServer());
        }
    }

    private static boolean isCryingObsidianPlus(ServerLevel level, BlockPos center) {
        // Only the north, south, east and west neighbours are checked; blocks above and below are
        // ignored, and any single missing side fails the check.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (!level.getBlockState(center.relative(direction)).is(Blocks.CRYING_OBSIDIAN)) {
                return false;
            }
        }
        return true;
    }
}
