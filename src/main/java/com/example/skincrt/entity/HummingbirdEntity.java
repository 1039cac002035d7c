/*
 * Extends the parrot with a synced colour variant in the range 0 to 4. The variant is rolled once
 * when the entity spawns and saved to NBT under "HummingbirdVariant", then read back on load.
 * Every write goes through setColorVariant, which wraps any int into range. The attribute builder
 * sets high health and the flying speed, and ModEntityAttributeEvents registers it.
 */
package com.example.skincrt.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public final class HummingbirdEntity extends Parrot {
    public static final int VARIANT_COUNT = 5;
    /**
     * The variant is synced entity data, so clients receive server changes without a custom
     * packet.
     */
    private static final EntityDataAccessor<Integer> COLOR_VARIANT = SynchedEntityData.defineId(HummingbirdEntity.class, EntityDataSerializers.INT);

    public HummingbirdEntity(EntityType<? extends Parrot> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 800.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.FLYING_SPEED, 0.72D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The variant defaults to 0 until finalizeSpawn or readAdditionalSaveData sets it.
        builder.define(COLOR_VARIANT, 0);
    }

    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData
    ) {
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        // The variant is rolled after the parent's spawn setup; nextInt(5) yields 0 to 4 with
        // equal odds.
        setColorVariant(getRandom().nextInt(VARIANT_COUNT));
        return result;
    }

    public int getColorVariant() {
        return this.entityData.get(COLOR_VARIANT);
    }

    public void setColorVariant(int variant) {
        // floorMod wraps out-of-range values instead of rejecting them: -1 becomes 4 and 7 becomes
        // 2.
        this.entityData.set(COLOR_VARIANT, Math.floorMod(variant, VARIANT_COUNT));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("HummingbirdVariant", getColorVariant());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A save without the key makes getInt return 0, so such entities load as variant 0.
        setColorVariant(compound.getInt("HummingbirdVariant"));
    }
}
