// Stand-in of the host for running this mod here.
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.neoforged.neoforge.client.renderstate.AvatarRenderStateModifier;

/** Poses the player model for a frame: fills the render state, runs the registered modifiers, then setupAnim. */
public final class AvatarRenderer {
    /**
     * Fills only a few render state fields before the modifiers run, whereas Minecraft's renderer
     * extracts many more.
     */
    public static final List<AvatarRenderStateModifier> MODIFIERS = new ArrayList<>();
    private static final PlayerModel MODEL = new PlayerModel(new ModelPart(Map.of(
            "head", new ModelPart(Map.of()), "body", new ModelPart(Map.of()),
            "right_arm", new ModelPart(Map.of()), "left_arm", new ModelPart(Map.of()),
            "right_leg", new ModelPart(Map.of()), "left_leg", new ModelPart(Map.of()))));

    private AvatarRenderer() { }

    public static PlayerModel pose(AbstractClientPlayer player) {
        AvatarRenderState state = new AvatarRenderState();
        state.isSpectator = player.isSpectator();
        state.walkAnimationPos = player.walkAnimation.position();
        state.walkAnimationSpeed = player.walkAnimation.speed();
        // This uses whole ticks only, whereas Minecraft adds the partial tick here.
        state.ageInTicks = player.tickCount;
        MODIFIERS.forEach(modifier -> modifier.accept(player, state));
        MODEL.setupAnim(state);
        return MODEL;
    }
}
