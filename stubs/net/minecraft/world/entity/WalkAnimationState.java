// Stand-in of Minecraft 1.21.1, not its code.
package net.minecraft.world.entity;

/** How far and how fast the limbs have swung. */
public class WalkAnimationState {
    private float speed;
    private float position;

    public void update(float movementSpeed, float multiplier) {
        speed += (movementSpeed - speed) * multiplier;
        position += speed;
    }

    public float speed(float partialTick) {
        return speed;
    }

    public float position(float partialTick) {
        return position;
    }
}
