// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    T value();

    String getRegisteredName();

    /** A game entry under its id. */
    record Reference<T>(ResourceLocation key, T value) implements Holder<T> {
        @Override
        public String getRegisteredName() {
            return key.toString();
        }
    }
}
