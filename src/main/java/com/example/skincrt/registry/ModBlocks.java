/*
 * Declares two plain blocks under the kiwismod namespace, each created when the BLOCKS register
 * runs its suppliers.
 */
package com.example.skincrt.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "kiwismod");

    /**
     * HIDDEN_ACTIVATOR and BREAD_BLOCK are wrapped as BlockItems in ModItems under the same names.
     */
    public static final DeferredHolder<Block, Block> HIDDEN_ACTIVATOR = BLOCKS.register("hidden_activator",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(3.0F, 6.0F)
                    .sound(SoundType.AMETHYST)));

    public static final DeferredHolder<Block, Block> BREAD_BLOCK = BLOCKS.register("bread_block",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(0.6F)
                    .sound(SoundType.WOOL)));

    private ModBlocks() {
    }
}
