package com.example.skincrt.worldgen;

import com.example.skincrt.entity.SleepingFumperdinkEntity;
import com.example.skincrt.registry.ModEntities;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A small round cave with a flat floor, the origin at the centre of its floor, and a sleeping
 * Fumperdink standing there.
 */
public final class FumperdinkCaveFeature extends Feature<NoneFeatureConfiguration> {
    private static final int RADIUS = 4;
    // Tall enough for the Fumperdink, which is drawn 1.35 times its 2.6-block hitbox.
    private static final int HEIGHT = 5;

    public FumperdinkCaveFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // create can return null. Then nothing is placed, not even the cave.
        SleepingFumperdinkEntity fumperdink = ModEntities.SLEEPING_FUMPERDINK.get().create(level.getLevel());
        if (fumperdink == null) {
            return false;
        }

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                if (dx * dx + dz * dz > RADIUS * RADIUS) {
                    continue;
                }
                for (int dy = 0; dy < HEIGHT; dy++) {
                    level.setBlock(origin.offset(dx, dy, dz), Blocks.CAVE_AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }

        fumperdink.moveTo(origin.getX() + 0.5D, origin.getY(), origin.getZ() + 0.5D, context.random().nextFloat() * 360.0F, 0.0F);
        // Monsters despawn away from players unless told otherwise. This one waits in its cave.
        fumperdink.setPersistenceRequired();
        level.addFreshEntity(fumperdink);
        return true;
    }
}
