// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() {
    };

    private SpawnPlacementTypes() {
    }
}
