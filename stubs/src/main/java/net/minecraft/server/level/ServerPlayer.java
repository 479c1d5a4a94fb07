// Stand-in of the host for running this mod here.
package net.minecraft.server.level;

import com.google.gson.JsonObject;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final PlayerAdvancements advancements;
    /**
     * Fixed at 4 for every player here, unlike Minecraft, which takes the level from the server's
     * operator list.
     */
    public int permissionLevel = 4;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, PlayerAdvancements advancements) {
        super(level, name, null);
        this.server = server;
        this.advancements = advancements;
        advancements.setPlayer(this);
    }

    public PlayerAdvancements getAdvancements() { return advancements; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, this, permissionLevel);
    }

    public void readAdditionalSaveData(ValueInput input) {
        input.read("attachments", CompoundTag.CODEC).ifPresent(tag ->
                NeoForgeRegistries.ATTACHMENT_TYPES.entries().forEach((id, type) -> readAttachment(tag.json(), id, type)));
    }

    private <T> void readAttachment(JsonObject saved, Identifier id, AttachmentType<T> type) {
        if (type.codec() != null && saved.has(id.toString())) setData(type, type.codec().decode(saved.get(id.toString())));
    }

    public JsonObject saveData() {
        JsonObject attachments = new JsonObject();
        NeoForgeRegistries.ATTACHMENT_TYPES.entries().forEach((id, type) -> writeAttachment(attachments, id, type));
        JsonObject saved = new JsonObject();
        saved.add("attachments", attachments);
        return saved;
    }

    private <T> void writeAttachment(JsonObject attachments, Identifier id, AttachmentType<T> type) {
        if (type.codec() != null && hasData(type)) attachments.add(id.toString(), type.codec().encode(getData(type)));
    }

    /**
     * Copies only attachments marked copyOnDeath; Minecraft's copyFrom also carries much other
     * player state over.
     */
    public void copyFrom(ServerPlayer old) {
        NeoForgeRegistries.ATTACHMENT_TYPES.entries().values().forEach(type -> copyAttachment(old, type));
    }

    private <T> void copyAttachment(ServerPlayer old, AttachmentType<T> type) {
        if (type.copyOnDeath() && old.hasData(type)) setData(type, old.getData(type));
    }
}
