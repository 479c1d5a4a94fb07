// Stand-in of the host for running this mod here.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

/** One player's advancement progress; every change is copied to the client, as the game's packet would. */
public class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();
    private ServerPlayer player;

    public void setPlayer(ServerPlayer player) {
        this.player = player;
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder holder) {
        return progress.computeIfAbsent(holder, h -> new AdvancementProgress(h.value().criteria().keySet()));
    }

    public boolean award(AdvancementHolder holder, String criterion) {
        AdvancementProgress current = getOrStartProgress(holder);
        boolean wasDone = current.isDone();
        if (!current.grant(criterion)) return false;
        if (!wasDone && current.isDone()) {
            // No rewards are granted and no gamerule is checked here, whereas the game grants the
            // rewards and announces only under announceAdvancements.
            holder.value().display().filter(Advancement.DisplayInfo::announceChat).ifPresent(display -> System.out.println(
                    "[chat] " + player.getName().getString() + " has made the advancement [" + display.title().getString() + "]"));
            NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, holder));
        }
        sync();
        return true;
    }

    public boolean revoke(AdvancementHolder holder, String criterion) {
        boolean revoked = getOrStartProgress(holder).revoke(criterion);
        if (revoked) sync();
        return revoked;
    }

    public void sync() {
        Map<AdvancementHolder, AdvancementProgress> update = new LinkedHashMap<>();
        // Every advancement is sent on each change, whereas the game sends only the progress that
        // changed.
        player.server.getAdvancements().getAllAdvancements().forEach(holder -> update.put(holder, getOrStartProgress(holder).copy()));
        Connection.send(PacketFlow.CLIENTBOUND, () -> {
            if (Minecraft.getInstance().getConnection() != null) Minecraft.getInstance().getConnection().getAdvancements().update(update);
        });
    }
}
