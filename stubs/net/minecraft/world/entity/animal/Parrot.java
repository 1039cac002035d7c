// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Parrot extends ShoulderRidingEntity instead.
 */
public class Parrot extends PathfinderMob {
    public Parrot(EntityType<? extends Parrot> type, Level level) {
        super(type, level);
    }
}
