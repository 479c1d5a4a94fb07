// Stand-in of the host for running this mod here.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** The client of the integrated server: its player follows the server player as movement packets would. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final ClientLevel level = new ClientLevel();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    private ServerPlayer serverPlayer;
    private ClientPacketListener connection;
    public int mouseX;
    public int mouseY;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }
    public ClientPacketListener getConnection() { return connection; }

    public ServerPlayer getServerPlayer() { return serverPlayer; }

    /**
     * The game's Minecraft has no such method; it sets up the connection and player that logging
     * in would.
     */
    public void join(ServerPlayer serverPlayer) {
        connection = new ClientPacketListener();
        respawn(serverPlayer);
    }

    public void respawn(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        player = new LocalPlayer(level, serverPlayer.getName().getString(), serverPlayer.getInventory());
        player.setId(serverPlayer.getId());
        follow();
        Connection.handle(PacketFlow.CLIENTBOUND);
    }

    public void leave() {
        gui.setScreen(null);
        player = null;
        serverPlayer = null;
        connection = null;
    }

    public void tick() {
        Connection.handle(PacketFlow.CLIENTBOUND);
        if (player != null) {
            double dx = serverPlayer.getX() - player.getX();
            double dz = serverPlayer.getZ() - player.getZ();
            follow();
            player.walkAnimation.update(Math.min((float) Math.hypot(dx, dz) * 4.0F, 1.0F), 0.4F);
            player.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        soundManager.tick();
        // Every registered key is released after each tick, so a press lasts one tick; in the game
        // a key stays down until released.
        KeyMapping.REGISTERED.values().forEach(mapping -> mapping.setDown(false));
        // Renders once per tick, while the game draws frames apart from ticks.
        gui.render(mouseX, mouseY);
    }

    private void follow() {
        player.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        player.setDeltaMovement(serverPlayer.getDeltaMovement());
        player.setOnGround(serverPlayer.onGround());
        player.fallDistance = serverPlayer.fallDistance;
        player.setXRot(serverPlayer.getXRot());
        player.setYRot(serverPlayer.getYRot());
        player.setHealth(serverPlayer.getHealth());
        player.spectator = serverPlayer.spectator;
    }
}
