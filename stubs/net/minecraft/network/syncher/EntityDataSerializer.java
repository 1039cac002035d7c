// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
