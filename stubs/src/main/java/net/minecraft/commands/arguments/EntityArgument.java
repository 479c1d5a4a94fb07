// Stand-in of the host for running this mod here.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** One player, by name or @s. */
public final class EntityArgument implements ArgumentType<String> {
    private EntityArgument() { }

    public static EntityArgument player() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        if (target.equals("@s") && context.getSource().getPlayer() != null) return context.getSource().getPlayer();
        for (ServerPlayer player : context.getSource().getServer().getPlayerList().getPlayers()) {
            if (player.getName().getString().equals(target)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }
}
