package com.calnetor.paracaidas.mixin;

import com.calnetor.paracaidas.client.ClientModEvents;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin para cambiar la pose del modelo del jugador cuando el paracaídas está desplegado.
 */
@Mixin(PlayerModel.class)
public abstract class PlayerModelParachuteMixin extends HumanoidModel<AvatarRenderState> {

    /** Rotacion en X que deja los brazos levantados. */
    private static final float RAISED_ARM_ROTATION = 3.3831854f;

    /**
     * This constructor only satisfies the HumanoidModel superclass; mixin constructors are not
     * merged into the target.
     */
    protected PlayerModelParachuteMixin(ModelPart root) {
        super(root);
    }

    /**
     * Se ejecuta al final del método setupAnim del modelo del jugador.
     * Cuando el paracaídas está desplegado, levanta los brazos y deja las piernas rectas.
     */
    @Inject(
            method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;)V",
            at = @At("RETURN")
    )
    private void minemobparacaidas$applyParachutePose(AvatarRenderState state, CallbackInfo ci) {
        // Los espectadores no cambian de pose.
        if (state.isSpectator) {
            return;
        }
        // The code runs at RETURN, so these values replace the pose vanilla has just computed.
        // Boolean.TRUE.equals treats missing render data as not deployed.
        if (Boolean.TRUE.equals(state.getRenderData(ClientModEvents.DEPLOYED))) {
            leftArm.xRot = RAISED_ARM_ROTATION;
            // Zeroing zRot removes any sideways arm angle left by the vanilla animation.
            leftArm.zRot = 0;

            rightArm.xRot = RAISED_ARM_ROTATION;
            rightArm.zRot = 0;

            // Piernas sin rotacion extra.
            leftLeg.xRot = 0;
            rightLeg.xRot = 0;
        }
    }
}
