// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
    public enum Operation {
        /** Multiplies the value by 1 + amount. */
        ADD_MULTIPLIED_TOTAL
    }
}
