// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7D);
    public static final Holder<Attribute> FLYING_SPEED = register("generic.flying_speed", 0.4D);
    public static final Holder<Attribute> FOLLOW_RANGE = register("generic.follow_range", 32.0D);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2.0D);

    private Attributes() {
    }

    private static Holder<Attribute> register(String name, double defaultValue) {
        // Makes plain attributes with no allowed range; Minecraft's are ranged and registered.
        return new Holder.Reference<>(ResourceLocation.withDefaultNamespace(name), new Attribute(defaultValue));
    }
}
