/*
 * Sets up the awake Fumperdink's stats, its hunting goals and its extra death drop.
 * SleepingFumperdinkEntity reuses createAttributes, and on waking it creates this entity at its
 * own position.
 */
package com.example.skincrt.entity;

import com.example.skincrt.registry.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Big horned brute that hunts players and attacks in melee, keeping after a target it has lost
 * sight of.
 */
public final class TheFumperdinkEntity extends Monster {
    public TheFumperdinkEntity(EntityType<? extends TheFumperdinkEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * SleepingFumperdinkEntity returns this same builder, so any change here also applies to the
     * sleeping form. FOLLOW_RANGE 32 sets how far away it can pick up a target.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 150.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 12.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void registerGoals() {
        // The true flag makes the attack goal keep chasing the target even after losing sight of
        // it. The mimics pass false instead.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * Adds to the inherited loot: always one horn. Nothing else drops the fumperdink horn.
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // The horn drop comes after the inherited drops, and spawnAtLocation drops it as an item
        // at the entity's position.
        spawnAtLocation(ModItems.FUMPERDINK_HORN.get());
    }
}
