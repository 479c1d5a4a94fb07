// Stand-in of the host for running this mod here.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void setSpeed(float speed) { this.speed = speed; }
    public float speed() { return speed; }
    public float position() { return position; }

    public void update(float target, float factor) {
        speed += (target - speed) * factor;
        position += speed;
    }
}
