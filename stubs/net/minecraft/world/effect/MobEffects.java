// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", 0x9146F0);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", 0xFF9900);

    private MobEffects() {
    }

    private static Holder<MobEffect> register(String name, int color) {
        // Makes holders outside any registry, unlike Minecraft's registered effects.
        return new Holder.Reference<>(ResourceLocation.withDefaultNamespace(name), new MobEffect(MobEffectCategory.BENEFICIAL, color));
    }
}
