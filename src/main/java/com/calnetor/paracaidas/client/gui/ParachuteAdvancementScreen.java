/*
 * Draws a centered panel of seven advancement nodes, one on top over two rows of three, joined by
 * connector lines, with a completed/total counter under the title. Completion is looked up through
 * the client connection on every frame, so node shading follows progress updates without reopening
 * the screen. The panel origin set in init is read by both the frame code and the connector
 * helper, so init must run before either.
 */
package com.calnetor.paracaidas.client.gui;

import java.util.List;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ParachuteAdvancementScreen extends Screen {
    private static final int WIDTH = 420;
    private static final int HEIGHT = 260;
    private static final int NODE_W = 112;
    private static final int NODE_H = 48;
    /**
     * Indexed in step with IDS: entry i is the panel-relative top-left of node i. The top node
     * sits at x 154, and 154 + 112 / 2 = 210, exactly WIDTH / 2, so it is centered over the middle
     * column.
     */
    private static final int[][] POSITIONS = {{154, 38}, {28, 112}, {154, 112}, {280, 112}, {28, 188}, {154, 188}, {280, 188}};

    private static final List<String> IDS = List.of(
            "first_flight", "craft_parachute", "glide_100", "glide_1000",
            "safe_landing", "stamina_depleted", "spend_talent"
    );

    private int left;
    private int top;

    public ParachuteAdvancementScreen() {
        super(Component.translatable("screen.minemobparacaidas.advancements"));
    }

    @Override
    protected void init() {
        this.left = (this.width - WIDTH) / 2;
        this.top = (this.height - HEIGHT) / 2;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(this.left + 4, this.top + 4, this.left + WIDTH + 4, this.top + HEIGHT + 4, 0x66000000);
        graphics.fill(this.left, this.top, this.left + WIDTH, this.top + HEIGHT, 0xEE10141F);
        graphics.fill(this.left, this.top, this.left + WIDTH, this.top + 2, 0xFF6BC7D9);
        graphics.fill(this.left, this.top + HEIGHT - 2, this.left + WIDTH, this.top + HEIGHT, 0xFF283A52);
        graphics.centeredText(this.font, this.title, this.left + WIDTH / 2, this.top + 10, 0xFFFFFFFF);

        int completed = 0;
        for (String id : IDS) {
            if (isComplete(id)) {
                completed++;
            }
        }

        graphics.centeredText(
                this.font,
                Component.translatable("screen.minemobparacaidas.progress", completed, IDS.size()),
                this.left + WIDTH / 2,
                this.top + 23,
                0xFF9FDCE8
        );

        // Connectors are drawn before the nodes so that node fills cover any segment crossing
        // them. The link from node 0 to node 5 runs down x = 210 straight through node 2. Nodes 4
        // to 6 hang from node 0, and node 3 from node 2.
        drawConnector(graphics, 1, 0);
        drawConnector(graphics, 2, 0);
        drawConnector(graphics, 3, 2);
        drawConnector(graphics, 4, 0);
        drawConnector(graphics, 5, 0);
        drawConnector(graphics, 6, 0);

        for (int i = 0; i < IDS.size(); i++) {
            int x = this.left + POSITIONS[i][0];
            int y = this.top + POSITIONS[i][1];
            boolean done = isComplete(IDS.get(i));
            graphics.fill(x, y, x + NODE_W, y + NODE_H, done ? 0xFF315D45 : 0xFF202A3A);
            graphics.fill(x, y, x + 3, y + NODE_H, done ? 0xFF65D58A : 0xFF53677D);
            graphics.centeredText(this.font, Component.translatable("advancements.minemobparacaidas." + IDS.get(i) + ".title"), x + NODE_W / 2, y + 9, done ? 0xFFFFFF55 : 0xFFFFFFFF);
            graphics.centeredText(this.font, Component.translatable(done ? "screen.minemobparacaidas.completed" : "screen.minemobparacaidas.pending"), x + NODE_W / 2, y + 27, done ? 0xFFB8F5C8 : 0xFF9AA8B8);

            // Uses the same half-open bounds as the fill, so the tooltip appears exactly over the
            // painted box.
            if (mouseX >= x && mouseX < x + NODE_W && mouseY >= y && mouseY < y + NODE_H) {
                graphics.setTooltipForNextFrame(
                        this.font,
                        Component.translatable("advancements.minemobparacaidas." + IDS.get(i) + ".description"),
                        mouseX,
                        mouseY
                );
            }
        }
    }

    /**
     * Draws an L shape. First comes a 2-pixel bar along the parent's bottom edge between the two
     * centers, then a 2-pixel column at the child's center spanning from that bar to the child's
     * top edge. For child 1 and parent 0, the bar sits at top+86 from left+84 to left+211, and the
     * column at left+84 runs from top+86 to top+113.
     */
    private void drawConnector(GuiGraphicsExtractor graphics, int child, int parent) {
        int x1 = this.left + POSITIONS[parent][0] + NODE_W / 2;
        int y1 = this.top + POSITIONS[parent][1] + NODE_H;
        int x2 = this.left + POSITIONS[child][0] + NODE_W / 2;
        int y2 = this.top + POSITIONS[child][1];
        graphics.fill(Math.min(x1, x2), y1, Math.max(x1, x2) + 1, y1 + 2, 0xFF53677D);
        graphics.fill(x2, Math.min(y1, y2), x2 + 2, Math.max(y1, y2) + 1, 0xFF53677D);
    }

    /**
     * Returns false with no connection, when the advancement is absent from the client's list, or
     * when it has no progress entry. The screen can therefore open outside a world and show every
     * node as pending.
     */
    private boolean isComplete(String id) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.getConnection() == null) {
            return false;
        }
        AdvancementHolder holder = minecraft.getConnection().getAdvancements().get(Identifier.fromNamespaceAndPath("minemobparacaidas", id));
        if (holder == null) {
            return false;
        }
        Map<AdvancementHolder, AdvancementProgress> progress = minecraft.getConnection().getAdvancements().progress();
        AdvancementProgress value = progress.get(holder);
        return value != null && value.isDone();
    }

    /**
     * Returning false keeps a single-player world running while the panel is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
