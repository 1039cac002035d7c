// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client.renderer.texture;

/** Binding and freeing GPU textures are no-ops in the stand-in. */
public abstract class AbstractTexture implements AutoCloseable {
    public void bind() {
    }

    @Override
    public void close() {
    }
}
