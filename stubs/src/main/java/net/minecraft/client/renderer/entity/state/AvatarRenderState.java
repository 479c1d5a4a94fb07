// Stand-in of the host for running this mod here.
package net.minecraft.client.renderer.entity.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.context.ContextKey;

/** What a frame needs to draw an avatar, with extra render data set by the render state modifiers. */
public class AvatarRenderState {
    private final Map<ContextKey<?>, Object> renderData = new HashMap<>();
    public boolean isSpectator;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public float ageInTicks;

    public <T> void setRenderData(ContextKey<T> key, T value) {
        renderData.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRenderData(ContextKey<T> key) {
        return (T) renderData.get(key);
    }
}
