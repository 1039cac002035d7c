// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributeSupplier;
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> handItems = new EnumMap<>(InteractionHand.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    private float health;

    /** The attributes come from what was registered for the type; a type with none fails here. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributeSupplier = DefaultAttributes.getSupplier(type);
        this.health = (float) getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute, attributeSupplier::createInstance);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    /** Server side: takes the damage, and dies when no health is left. */
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying()) {
            return false;
        }
        // Subtracts the full amount with no armor, invulnerability or events, and lets health go
        // below zero, unlike Minecraft, which clamps it.
        health -= amount;
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        if (level() instanceof ServerLevel serverLevel) {
            // Here recentlyHit only tells whether the killer is a player; Minecraft uses the time
            // since a player last hit it, and also drops the loot table.
            dropCustomDeathLoot(serverLevel, source, source.getEntity() instanceof Player);
        }
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return handItems.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        handItems.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public boolean addEffect(MobEffectInstance instance) {
        // Replaces any instance of the same effect outright; Minecraft merges into the existing
        // one and may refuse the effect.
        activeEffects.put(instance.getEffect(), instance);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        if (!activeEffects.containsKey(effect)) {
            return false;
        }
        // Ignores a cancelled Remove event here; NeoForge keeps the effect when the event is
        // cancelled.
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect));
        activeEffects.remove(effect);
        return true;
    }

    public boolean removeAllEffects() {
        boolean removed = false;
        for (Holder<MobEffect> effect : List.copyOf(activeEffects.keySet())) {
            removed |= removeEffect(effect);
        }
        return removed;
    }

    @Override
    public void tick() {
        super.tick();
        tickEffects();
    }

    /** Applies each effect's tick where it asks for one, counts its duration down and drops it when expired. */
    private void tickEffects() {
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(instance.getEffect()) != instance) {
                continue;
            }
            MobEffect effect = instance.getEffect().value();
            boolean kept = !effect.shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())
                    || effect.applyEffectTick(this, instance.getAmplifier());
            if (!kept || instance.tickDownDuration() <= 0) {
                if (kept && !level().isClientSide()) {
                    NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                }
                activeEffects.remove(instance.getEffect(), instance);
            }
        }
    }
}
