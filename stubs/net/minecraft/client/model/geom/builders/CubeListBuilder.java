// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.client.model.geom.builders;

/** The boxes of a part; they only matter for drawing, a no-op in the stand-in. */
public class CubeListBuilder {
    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return this;
    }
}
