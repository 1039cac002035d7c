package com.example.skincrt.entity;

import com.example.skincrt.registry.ModEntities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Fumperdink asleep. It has no goals, so it stays where it was placed until something hurts
 * it. Then it wakes: THE_FUMPERDINK takes its place.
 */
public final class SleepingFumperdinkEntity extends Monster {
    public SleepingFumperdinkEntity(EntityType<? extends SleepingFumperdinkEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return TheFumperdinkEntity.createAttributes();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Waking happens on the server only.
        if (hurt && !level().isClientSide()) {
            wakeUp();
        }
        return hurt;
    }

    /**
     * The awake Fumperdink keeps this one's position and facing. If it can't be created, this one
     * stays asleep.
     */
    private void wakeUp() {
        TheFumperdinkEntity awake = ModEntities.THE_FUMPERDINK.get().create(level());
        if (awake == null) {
            return;
        }

        awake.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
        level().addFreshEntity(awake);
        discard();
    }
}
