// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL
}
