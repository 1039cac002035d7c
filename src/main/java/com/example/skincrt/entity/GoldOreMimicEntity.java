/*
 * Defines a block mimic that renders as plain gold ore. On death it drops the base class's loot,
 * then a stack of 20 gold ore. It also has a 12% chance to add one gold ball, the ingredient that
 * brews the HIDDEN2 potion.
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

public final class GoldOreMimicEntity extends BlockMimicEntity {
    private static final float GOLD_BALL_DROP_CHANCE = 0.12F;

    public GoldOreMimicEntity(EntityType<? extends GoldOreMimicEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public BlockState displayState() {
        return Blocks.GOLD_ORE.defaultBlockState();
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        // The base loot is dropped first, and the extra drops below are added on top of it.
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        spawnAtLocation(new ItemStack(Items.GOLD_ORE, 20));
        // nextFloat returns a value in [0, 1), so a roll below 0.12 succeeds 12% of the time; a
        // roll of 0.12 or more drops nothing extra.
        if (level.getRandom().nextFloat() < GOLD_BALL_DROP_CHANCE) {
            spawnAtLocation(ModItems.GOLD_BALL.get());
        }
    }
}
