/*
 * Defines a block mimic that renders as plain stone. On death it drops the base class's loot, then
 * 20 stone. It also has a 12% chance to add one stone ball, the ingredient that brews the HIDDEN1
 * potion.
 */
package com.example.skincrt.entity;

import com.example.skincrt.registry.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class StoneBlockMimicEntity extends BlockMimicEntity {
    private static final float STONE_BALL_DROP_CHANCE = 0.12F;

    public StoneBlockMimicEntity(EntityType<? extends StoneBlockMimicEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public BlockState displayState() {
        return Blocks.STONE.defaultBlockState();
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        // The base loot is dropped before the extra drops, so the extras only add to it.
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        spawnAtLocation(new ItemStack(Items.STONE, 20));
        // The chance succeeds when the [0, 1) roll is below 0.12; for example, 0.05 drops a ball
        // and 0.3 does not.
        if (level.getRandom().nextFloat() < STONE_BALL_DROP_CHANCE) {
            spawnAtLocation(ModItems.STONE_BALL.get());
        }
    }
}
