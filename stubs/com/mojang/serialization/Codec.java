// Stand-in of Mojang's DataFixerUpper codecs for Minecraft 1.21.1: the stand-in never encodes or decodes.
package com.mojang.serialization;

public interface Codec<A> {
    /** The codec of a type with one value. */
    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
        };
    }
}
