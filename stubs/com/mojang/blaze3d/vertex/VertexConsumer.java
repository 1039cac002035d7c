// Stand-in of Minecraft 1.21.1, not its code.
package com.mojang.blaze3d.vertex;

/** Where vertices would go; drawing is a no-op in the stand-in. */
public interface VertexConsumer {
}
