// Stand-in of the host for running this mod here.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.LivingEntity;

/**
 * Draws a player as flat colored rectangles from its posed limb angles, ignoring the mouse
 * position and yOffset and drawing nothing for other entities, whereas Minecraft renders the 3D
 * entity model turned toward the mouse.
 */
public final class InventoryScreen {
    private InventoryScreen() { }

    public static void extractEntityInInventoryFollowsMouse(GuiGraphicsExtractor graphics, int x1, int y1, int x2, int y2,
                                                            int size, float yOffset, float mouseX, float mouseY, LivingEntity entity) {
        if (!(entity instanceof AbstractClientPlayer player)) return;
        PlayerModel model = AvatarRenderer.pose(player);
        float unit = size / 16.0F;
        int centerX = (x1 + x2) / 2;
        int top = y2 - Math.round(32 * unit);
        int shoulder = top + Math.round(8 * unit);
        int hip = shoulder + Math.round(12 * unit);
        graphics.fill(centerX - Math.round(4 * unit), top, centerX + Math.round(4 * unit), shoulder, 0xFFC69C6D);
        graphics.fill(centerX - Math.round(4 * unit), shoulder, centerX + Math.round(4 * unit), hip, 0xFF2F8FA8);
        limb(graphics, model.rightArm, centerX - Math.round(6 * unit), shoulder, unit, -1, 0xFFB07F55);
        limb(graphics, model.leftArm, centerX + Math.round(6 * unit), shoulder, unit, 1, 0xFFB07F55);
        limb(graphics, model.rightLeg, centerX - Math.round(2 * unit), hip, unit, -1, 0xFF3B3BA0);
        limb(graphics, model.leftLeg, centerX + Math.round(2 * unit), hip, unit, 1, 0xFF3B3BA0);
    }

    private static void limb(GuiGraphicsExtractor graphics, ModelPart part, int pivotX, int pivotY, float unit, int side, int color) {
        int endX = pivotX + Math.round(side * 12 * unit * (float) Math.sin(Math.abs(part.zRot)));
        int endY = pivotY + Math.round(12 * unit * (float) (Math.cos(part.xRot) * Math.cos(part.zRot)));
        int half = Math.round(2 * unit);
        graphics.fill(Math.min(pivotX, endX) - half, Math.min(pivotY, endY), Math.max(pivotX, endX) + half, Math.max(pivotY, endY), color);
    }
}
