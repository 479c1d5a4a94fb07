// Stand-in of the host for running this mod here.
package net.minecraft.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ClassPathResources;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** The integrated server: a flat world, its players, advancements, loot modifiers and commands. */
public class MinecraftServer {
    private final Path gameDir;
    private final ServerLevel level = new ServerLevel();
    private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<String, PlayerAdvancements> playerAdvancements = new HashMap<>();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    private final Random random = new Random();
    private boolean running = true;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        loadLootModifiers();
        // Only survival and spectator exist here, with no target player, whereas the game's
        // command also takes creative, adventure and an optional target.
        commands.register(Commands.literal("gamemode").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("survival").executes(context -> setSpectator(context.getSource(), false)))
                .then(Commands.literal("spectator").executes(context -> setSpectator(context.getSource(), true))));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public boolean isRunning() { return running; }

    private void loadLootModifiers() {
        JsonObject list = ClassPathResources.readJson("data/neoforge/loot_modifiers/global_loot_modifiers.json");
        if (list == null) return;
        for (var entry : list.getAsJsonArray("entries")) {
            Identifier id = Identifier.parse(entry.getAsString());
            try {
                JsonObject json = ClassPathResources.readJson("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                if (json == null) throw new IllegalArgumentException("no such file");
                Identifier type = Identifier.parse(json.get("type").getAsString());
                MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
                if (codec == null) throw new IllegalArgumentException("unknown type " + type);
                lootModifiers.add(codec.decode(json));
            } catch (RuntimeException e) {
                System.out.println("[error] Couldn't load loot modifier " + id + ": " + e.getMessage());
            }
        }
    }

    public List<ItemStack> rollLoot(Identifier table) {
        // The table adds no items of its own here, whereas the game rolls the table's pools first
        // and only then runs the global loot modifiers over that result.
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        LootContext context = new LootContext(table, random);
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }

    public void performCommand(CommandSourceStack source, String command) {
        try {
            commands.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    private int setSpectator(CommandSourceStack source, boolean spectator) {
        source.getPlayer().spectator = spectator;
        source.sendSuccess(() -> Component.literal("Set own game mode to " + (spectator ? "Spectator" : "Survival") + " Mode"), true);
        return 1;
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(this, level, name, playerAdvancements.computeIfAbsent(name, n -> new PlayerAdvancements()));
        Path file = playerFile(name);
        try {
            if (Files.exists(file)) player.readAdditionalSaveData(new ValueInput(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        spawn(player);
        playerList.getPlayers().add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        player.getAdvancements().sync();
        Minecraft.getInstance().join(player);
        return player;
    }

    private static void spawn(ServerPlayer player) {
        player.setPos(0.5, Level.GROUND, 0.5);
        player.setOnGround(true);
    }

    private Path playerFile(String name) {
        return gameDir.resolve("world").resolve("playerdata").resolve(name + ".json");
    }

    public void save(ServerPlayer player) {
        try {
            Files.createDirectories(playerFile("x").getParent());
            // Player data is saved here as pretty-printed JSON named after the player, whereas the
            // game writes compressed NBT files named by the player's UUID.
            Files.writeString(playerFile(player.getName().getString()), new GsonBuilder().setPrettyPrinting().create().toJson(player.saveData()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void leave(ServerPlayer player) {
        save(player);
        playerList.getPlayers().remove(player);
        Minecraft.getInstance().leave();
    }

    /**
     * The player respawns at once at the spawn point, whereas in the game a dead player stays dead
     * until the client asks to respawn.
     */
    public ServerPlayer die(ServerPlayer player, String cause) {
        System.out.println("[death] " + player.getName().getString() + " " + cause);
        ServerPlayer respawned = new ServerPlayer(this, level, player.getName().getString(), player.getAdvancements());
        respawned.copyFrom(player);
        respawned.permissionLevel = player.permissionLevel;
        spawn(respawned);
        playerList.getPlayers().set(playerList.getPlayers().indexOf(player), respawned);
        Minecraft.getInstance().respawn(respawned);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
        return respawned;
    }

    public void stop() {
        List.copyOf(playerList.getPlayers()).forEach(this::save);
        running = false;
    }

    public void tick() {
        Connection.handle(PacketFlow.SERVERBOUND);
        for (ServerPlayer player : List.copyOf(playerList.getPlayers())) {
            tickPlayer(player);
            if (!running) return;
        }
    }

    private void tickPlayer(ServerPlayer player) {
        player.tickCount++;
        Vec3 motion = player.getDeltaMovement();
        double y = Math.max(Level.GROUND, player.getY() + motion.y);
        if (y < player.getY()) player.fallDistance += player.getY() - y;
        player.setPos(player.getX() + motion.x, y, player.getZ() + motion.z);
        boolean landing = y <= Level.GROUND && !player.onGround();
        player.setOnGround(y <= Level.GROUND);
        if (player.onGround()) {
            if (landing) land(player);
            player.fallDistance = 0;
            player.setDeltaMovement(new Vec3(motion.x * 0.546, 0, motion.z * 0.546));
        } else {
            player.setDeltaMovement(new Vec3(motion.x * 0.91, (motion.y - 0.08) * 0.98, motion.z * 0.91));
        }
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        player.connection.tick();
        if (player.getHealth() <= 0) die(player, "fell from a high place");
    }

    private void land(ServerPlayer player) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(player, player.fallDistance));
        // Only the event's distance counts here, whereas the game also multiplies by the event's
        // damage multiplier and skips the damage when the event is cancelled.
        int damage = (int) Math.max(0, Math.ceil(event.getDistance() - 3));
        player.setHealth(player.getHealth() - damage);
        System.out.printf(java.util.Locale.ROOT, "[fall] %s fell %.2f blocks, counted %.2f: %d damage%n",
                player.getName().getString(), player.fallDistance, event.getDistance(), damage);
    }
}
