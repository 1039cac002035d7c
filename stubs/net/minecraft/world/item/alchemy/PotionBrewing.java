// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record PotionBrewing(List<Mix> potionMixes) {
    /** What brewing this ingredient into this potion gives, or null for no mix. */
    public Holder<Potion> mix(ItemStack ingredient, Holder<Potion> potion) {
        // Checks potion mixes only; the game's mix works on item stacks and also applies container
        // mixes.
        for (Mix mix : potionMixes) {
            if (mix.from() == potion && ingredient.is(mix.ingredient())) {
                return mix.to();
            }
        }
        return null;
    }

    public record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
    }

    public static final class Builder {
        private final List<Mix> potionMixes = new ArrayList<>();

        public void addMix(Holder<Potion> input, Item ingredient, Holder<Potion> output) {
            potionMixes.add(new Mix(input, ingredient, output));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(potionMixes));
        }
    }
}
