// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
