// Stand-in of Minecraft 1.21.1, not its code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Holds position matrices only; the game's poses also carry a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void pushPose() {
        poses.addLast(new Matrix4f(poses.getLast()));
    }

    public void popPose() {
        poses.removeLast();
    }

    public void translate(float x, float y, float z) {
        poses.getLast().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        poses.getLast().scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        poses.getLast().rotate(rotation);
    }

    /** True when every push has been popped. */
    public boolean clear() {
        return poses.size() == 1;
    }
}
