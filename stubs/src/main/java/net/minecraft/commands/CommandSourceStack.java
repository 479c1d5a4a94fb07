// Stand-in of the host for running this mod here.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command, with what permission level. */
public record CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
    public MinecraftServer getServer() { return server; }
    public ServerPlayer getPlayer() { return player; }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        System.out.println("[command] " + message.get().getString());
    }

    public void sendFailure(Component message) {
        System.out.println("[error] " + message.getString());
    }
}
