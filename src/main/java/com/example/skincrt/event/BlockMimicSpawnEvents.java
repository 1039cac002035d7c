/*
 * When a player breaks stone or one of ten vanilla ore blocks on the server, this class may spawn
 * the matching block-mimic entity at that position. Each block type maps to one registered mimic
 * type and a chance. The chances are 1.5% for stone, 4% for common ores and 8% for gold and rare
 * ores. trySpawn rolls the chance, creates the entity, centres it on the block and adds it to the
 * level.
 */
package com.example.skincrt.event;

import com.example.skincrt.entity.BlockMimicEntity;
import com.example.skincrt.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * No bus is given, so this handler listens on the game event bus, where block break events are
 * posted.
 */
@EventBusSubscriber(modid = "kiwismod")
public final class BlockMimicSpawnEvents {
    private static final float STONE_SPAWN_CHANCE = 0.015F;
    private static final float GOLD_ORE_SPAWN_CHANCE = 0.08F;
    private static final float COMMON_ORE_SPAWN_CHANCE = 0.04F;
    private static final float RARE_ORE_SPAWN_CHANCE = 0.08F;

    private BlockMimicSpawnEvents() {
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Breaks on the client level are skipped, so the chance is only rolled and the entity only
        // spawned on the server.
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        BlockState state = event.getState();
        // Only the exact listed blocks match; deepslate ore variants and other stone types fall
        // through without a spawn roll.
        if (state.is(Blocks.STONE)) {
            trySpawn(level, event.getPos(), ModEntities.STONE_BLOCK.get(), STONE_SPAWN_CHANCE);
            return;
        }

        if (state.is(Blocks.GOLD_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.GOLD_ORE.get(), GOLD_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.COAL_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.COAL_ORE.get(), COMMON_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.IRON_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.IRON_ORE.get(), COMMON_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.COPPER_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.COPPER_ORE.get(), COMMON_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.REDSTONE_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.REDSTONE_ORE.get(), COMMON_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.LAPIS_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.LAPIS_ORE.get(), RARE_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.EMERALD_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.EMERALD_ORE.get(), RARE_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.DIAMOND_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.DIAMOND_ORE.get(), RARE_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.NETHER_GOLD_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.NETHER_GOLD_ORE.get(), RARE_ORE_SPAWN_CHANCE);
        } else if (state.is(Blocks.NETHER_QUARTZ_ORE)) {
            trySpawn(level, event.getPos(), ModEntities.NETHER_QUARTZ_ORE.get(), COMMON_ORE_SPAWN_CHANCE);
        }
    }

    private static void trySpawn(ServerLevel level, BlockPos pos, EntityType<? extends BlockMimicEntity> entityType, float chance) {
        // The roll fails when it is at or above the chance; for example, with 0.04 a roll of 0.03
        // spawns and 0.04 does not.
        if (level.getRandom().nextFloat() >= chance) {
            return;
        }

        // create can return null, in which case the break proceeds with no mimic.
        BlockMimicEntity mimic = entityType.create(level);
        if (mimic == null) {
            return;
        }

        // The mimic is placed at the centre of the block's x and z and at the block's bottom y,
        // facing a random yaw from 0 to 360 with level pitch.
        mimic.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, level.getRandom().nextFloat() * 360.0F, 0.0F);
        level.addFreshEntity(mimic);
    }
}
