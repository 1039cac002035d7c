// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
