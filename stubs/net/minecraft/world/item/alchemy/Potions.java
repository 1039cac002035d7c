// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class Potions {
    /**
     * Only the awkward potion; the game registers many.
     */
    public static final Holder<Potion> AWKWARD = new Holder.Reference<>(ResourceLocation.withDefaultNamespace("awkward"), new Potion("awkward"));

    private Potions() {
    }
}
