/*
 * Mimic drawn as nether quartz ore: displayState returns that block's default state for the
 * renderer, while attributes and goals all come from BlockMimicEntity.
 */
package com.example.skincrt.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class NetherQuartzOreMimicEntity extends BlockMimicEntity {
    public NetherQuartzOreMimicEntity(EntityType<? extends NetherQuartzOreMimicEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public BlockState displayState() {
        return Blocks.NETHER_QUARTZ_ORE.defaultBlockState();
    }
}
