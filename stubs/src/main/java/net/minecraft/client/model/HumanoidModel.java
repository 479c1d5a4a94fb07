// Stand-in of the host for running this mod here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

/** Head, body, arms and legs, posed each frame from the render state's walk animation. */
public class HumanoidModel<T extends AvatarRenderState> {
    /**
     * Only the limb swing and the arm sway are set here, whereas Minecraft's HumanoidModel also
     * turns the head and applies crouching, attacking and held-item poses.
     */
    public final ModelPart head;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        body = root.getChild("body");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    public void setupAnim(T state) {
        float swing = state.walkAnimationPos * 0.6662F;
        float amount = state.walkAnimationSpeed;
        rightArm.xRot = (float) Math.cos(swing + Math.PI) * amount;
        leftArm.xRot = (float) Math.cos(swing) * amount;
        rightArm.zRot = (float) Math.cos(state.ageInTicks * 0.09F) * 0.05F + 0.05F;
        leftArm.zRot = -rightArm.zRot;
        rightLeg.xRot = (float) Math.cos(swing) * 1.4F * amount;
        leftLeg.xRot = (float) Math.cos(swing + Math.PI) * 1.4F * amount;
    }
}
