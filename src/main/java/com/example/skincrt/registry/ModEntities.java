/*
 * Registers the mod's entity types: eleven block-sized mimics, a hummingbird and two Fumperdink
 * variants. Nine of the mimics go through registerOreMimic, which fixes a shared size, category
 * and tracking settings, while the stone block and gold ore mimics spell out the same settings
 * inline. Each holder resolves to its EntityType only after the ENTITY_TYPES register has run its
 * suppliers.
 */
package com.example.skincrt.registry;

import com.example.skincrt.entity.BlockMimicEntity;
import com.example.skincrt.entity.CoalOreMimicEntity;
import com.example.skincrt.entity.CopperOreMimicEntity;
import com.example.skincrt.entity.DiamondOreMimicEntity;
import com.example.skincrt.entity.EmeraldOreMimicEntity;
import com.example.skincrt.entity.GoldOreMimicEntity;
import com.example.skincrt.entity.HummingbirdEntity;
import com.example.skincrt.entity.IronOreMimicEntity;
import com.example.skincrt.entity.LapisOreMimicEntity;
import com.example.skincrt.entity.NetherGoldOreMimicEntity;
import com.example.skincrt.entity.NetherQuartzOreMimicEntity;
import com.example.skincrt.entity.RedstoneOreMimicEntity;
import com.example.skincrt.entity.SleepingFumperdinkEntity;
import com.example.skincrt.entity.StoneBlockMimicEntity;
import com.example.skincrt.entity.TheFumperdinkEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "kiwismod");

    public static final DeferredHolder<EntityType<?>, EntityType<StoneBlockMimicEntity>> STONE_BLOCK =
            ENTITY_TYPES.register("stone_block", () -> EntityType.Builder.of(StoneBlockMimicEntity::new, MobCategory.MONSTER)
                    .sized(0.98F, 0.98F)
                    .clientTrackingRange(8)
                    .updateInterval(3)
                    .build("stone_block"));

    public static final DeferredHolder<EntityType<?>, EntityType<GoldOreMimicEntity>> GOLD_ORE =
            ENTITY_TYPES.register("gold_ore", () -> EntityType.Builder.of(GoldOreMimicEntity::new, MobCategory.MONSTER)
                    .sized(0.98F, 0.98F)
                    .clientTrackingRange(8)
                    .updateInterval(3)
                    .build("gold_ore"));

    public static final DeferredHolder<EntityType<?>, EntityType<CoalOreMimicEntity>> COAL_ORE =
            registerOreMimic("coal_ore", CoalOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<IronOreMimicEntity>> IRON_ORE =
            registerOreMimic("iron_ore", IronOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<CopperOreMimicEntity>> COPPER_ORE =
            registerOreMimic("copper_ore", CopperOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<RedstoneOreMimicEntity>> REDSTONE_ORE =
            registerOreMimic("redstone_ore", RedstoneOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<LapisOreMimicEntity>> LAPIS_ORE =
            registerOreMimic("lapis_ore", LapisOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<EmeraldOreMimicEntity>> EMERALD_ORE =
            registerOreMimic("emerald_ore", EmeraldOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<DiamondOreMimicEntity>> DIAMOND_ORE =
            registerOreMimic("diamond_ore", DiamondOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<NetherGoldOreMimicEntity>> NETHER_GOLD_ORE =
            registerOreMimic("nether_gold_ore", NetherGoldOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<NetherQuartzOreMimicEntity>> NETHER_QUARTZ_ORE =
            registerOreMimic("nether_quartz_ore", NetherQuartzOreMimicEntity::new);

    public static final DeferredHolder<EntityType<?>, EntityType<HummingbirdEntity>> HUMMINGBIRD =
            ENTITY_TYPES.register("hummingbird", () -> EntityType.Builder.of(HummingbirdEntity::new, MobCategory.CREATURE)
                    .sized(0.35F, 0.45F)
                    .clientTrackingRange(8)
                    .updateInterval(3)
                    .build("hummingbird"));

    public static final DeferredHolder<EntityType<?>, EntityType<TheFumperdinkEntity>> THE_FUMPERDINK =
            ENTITY_TYPES.register("the_fumperdink", () -> EntityType.Builder.of(TheFumperdinkEntity::new, MobCategory.MONSTER)
                    .sized(1.25F, 2.6F)
                    .clientTrackingRange(12)
                    .updateInterval(3)
                    .build("the_fumperdink"));

    public static final DeferredHolder<EntityType<?>, EntityType<SleepingFumperdinkEntity>> SLEEPING_FUMPERDINK =
            ENTITY_TYPES.register("sleeping_fumperdink", () -> EntityType.Builder.of(SleepingFumperdinkEntity::new, MobCategory.MONSTER)
                    .sized(1.25F, 2.6F)
                    .clientTrackingRange(12)
                    .updateInterval(3)
                    .build("sleeping_fumperdink"));

    private ModEntities() {
    }

    /**
     * Bounding T by BlockMimicEntity limits this helper to mimic classes; the name serves both as
     * the registry path and as the id passed to build.
     */
    private static <T extends BlockMimicEntity> DeferredHolder<EntityType<?>, EntityType<T>> registerOreMimic(
            String name,
            EntityType.EntityFactory<T> factory
    ) {
        // The builder sits inside the supplier, so it runs when the register fires, not when this
        // class loads; static field initializers can call this helper because static methods are
        // usable during class initialization.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MONSTER)
                .sized(0.98F, 0.98F)
                .clientTrackingRange(8)
                .updateInterval(3)
                .build(name));
    }
}
