// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/**
 * No damage type, unlike Minecraft.
 */
public class DamageSource {
    private final Entity causingEntity;

    public DamageSource(Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }
}
