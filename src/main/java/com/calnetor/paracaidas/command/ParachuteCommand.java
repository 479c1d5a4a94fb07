/*
 * Registers the operator command tree under "parachute", which gives a parachute item, adds talent
 * points, or revokes the mod's advancement criteria from every online player. Each branch parses
 * its arguments through Brigadier and calls one private handler. The handler changes server-side
 * state, reports back to the command source and returns the command result.
 */
package com.calnetor.paracaidas.command;

import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.item.ModItems;
import com.calnetor.paracaidas.network.ModMessages;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Prediction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "minemobparacaidas")
public final class ParachuteCommand {
    private ParachuteCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(
                Commands.literal("parachute")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.literal("give")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(ctx -> give(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))))
                        .then(Commands.literal("points")
                                .then(Commands.literal("add")
                                        .then(Commands.argument("player", EntityArgument.player())
                                                .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                                                        .executes(ctx -> addPoints(
                                                                ctx.getSource(),
                                                                EntityArgument.getPlayer(ctx, "player"),
                                                                IntegerArgumentType.getInteger(ctx, "amount")))))))
                        .then(Commands.literal("test")
                                .then(Commands.literal("reset_advancements")
                                        .executes(ctx -> resetAdvancements(ctx.getSource()))))
        );
    }

    private static int give(CommandSourceStack source, ServerPlayer target) {
        ItemStack parachute = new ItemStack(ModItems.PARACHUTE.get());
        // When add reports that the stack was not taken, the same stack is dropped at the player
        // instead, so the item still reaches them.
        boolean inserted = target.getInventory().add(parachute);
        if (!inserted) {
            target.drop(parachute, false, Prediction.SERVER_ONLY);
        }
        source.sendSuccess(() -> Component.literal("Paracaídas entregado a " + target.getName().getString()), true);
        return 1;
    }

    private static int addPoints(CommandSourceStack source, ServerPlayer target, int amount) {
        int current = target.getData(ModAttachments.PARACHUTE_TALENT_POINTS);
        target.setData(ModAttachments.PARACHUTE_TALENT_POINTS, current + amount);
        // The client keeps its own copy of talent data, so it is pushed after each change; e.g. 3
        // existing points plus amount 2 stores and reports 5.
        ModMessages.syncTalents(target);
        source.sendSuccess(() -> Component.literal("Otorgados " + amount + " puntos de talento a " + target.getName().getString() + " (total: " + (current + amount) + ")"), true);
        return 1;
    }

    private static int resetAdvancements(CommandSourceStack source) {
        int revokedCount = 0;
        int playersAffected = 0;
        for (ServerPlayer player : source.getServer().getPlayerList().getPlayers()) {
            // Every advancement on the server is scanned for each online player, and only ids in
            // the mod's namespace are touched.
            for (AdvancementHolder holder : source.getServer().getAdvancements().getAllAdvancements()) {
                if (!holder.id().getNamespace().equals("minemobparacaidas")) continue;
                for (String criterion : holder.value().criteria().keySet()) {
                    // Only criteria for which revoke returns true add to the count.
                    if (player.getAdvancements().revoke(holder, criterion)) revokedCount++;
                }
            }
            playersAffected++;
        }
        // The lambda below needs effectively final locals, hence these copies.
        final int finalRevoked = revokedCount;
        final int finalAffected = playersAffected;
        source.sendSuccess(() -> Component.literal("Logros de Mine Paracaidas reiniciados para " + finalAffected + " jugador(es). Criterios revocados: " + finalRevoked), true);
        // The command result is the number of revoked criteria, 0 when no player had any.
        return finalRevoked;
    }
}
