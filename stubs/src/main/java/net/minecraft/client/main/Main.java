// Stand-in of the host for running this mod here.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** The game: starts the mod, the integrated server and the client, then runs console lines until stop or the end of input. */
public final class Main {
    /**
     * Runs a scripted session from console lines: it loads the mod, starts the server, joins one
     * player, then runs each line as a command on this one thread. Minecraft's own Main instead
     * parses launch arguments and opens the game window, and its client keeps running by itself.
     */
    private final MinecraftServer server;
    private final Minecraft minecraft = Minecraft.getInstance();

    private Main(MinecraftServer server) {
        this.server = server;
    }

    public static void run(Path gameDir, String username, BufferedReader input) throws Exception {
        ModLoader.load(gameDir);
        MinecraftServer server = new MinecraftServer(gameDir);
        server.join(username);
        Main main = new Main(server);
        for (String line = input.readLine(); line != null && server.isRunning(); line = input.readLine()) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                main.run(line.trim().split(" +"), line.trim());
            } catch (RuntimeException | IOException e) {
                System.out.println("[error] " + e);
            }
        }
        if (server.isRunning()) server.stop();
    }

    private ServerPlayer player() {
        return minecraft.getServerPlayer();
    }

    /**
     * Time moves only when a console line asks for it, with the server first and the client after,
     * whereas Minecraft's integrated server ticks on its own thread at twenty ticks a second.
     */
    private void tick() {
        server.tick();
        if (server.isRunning()) minecraft.tick();
    }

    private void run(String[] words, String line) throws IOException {
        ServerPlayer player = player();
        Inventory inventory = player.getInventory();
        switch (words[0]) {
            case "perm" -> player.permissionLevel = Integer.parseInt(words[1]);
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0 && server.isRunning(); i--) tick();
            }
            case "up" -> {
                player.setPos(player.getX(), Level.GROUND + Double.parseDouble(words[1]), player.getZ());
                player.setDeltaMovement(Vec3.ZERO);
                player.setOnGround(false);
                player.fallDistance = 0;
            }
            case "look" -> {
                player.setXRot(Float.parseFloat(words[1]));
                if (words.length > 2) player.setYRot(Float.parseFloat(words[2]));
            }
            case "slot" -> inventory.selected = Integer.parseInt(words[1]);
            case "swap" -> {
                ItemStack main = inventory.getSelectedItem();
                inventory.setItem(inventory.selected, inventory.offhand);
                inventory.setOffhand(main);
            }
            case "item" -> {
                Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(words[2]));
                if (item == null) throw new IllegalArgumentException("Unknown item " + words[2]);
                ItemStack stack = new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1);
                if (words.length > 4) stack.setDamageValue(Integer.parseInt(words[4]));
                if (words[1].equals("offhand")) inventory.setOffhand(stack);
                else inventory.setItem(Integer.parseInt(words[1]), stack);
            }
            case "key" -> {
                KeyMapping mapping = KeyMapping.REGISTERED.get(words[1]);
                if (mapping == null) throw new IllegalArgumentException("No key mapping " + words[1]);
                mapping.setDown(true);
                tick();
            }
            case "click", "mouse" -> {
                minecraft.mouseX = Integer.parseInt(words[1]);
                minecraft.mouseY = Integer.parseInt(words[2]);
                if (words[0].equals("click")) {
                    if (minecraft.gui.screen() == null) throw new IllegalStateException("No screen is open");
                    minecraft.gui.screen().mouseClicked(new MouseButtonEvent(minecraft.mouseX, minecraft.mouseY, words.length > 3 ? Integer.parseInt(words[3]) : 0), false);
                }
            }
            case "esc" -> minecraft.gui.setScreen(null);
            case "hud" -> minecraft.gui.hud.setHidden(!minecraft.gui.hud.isHidden());
            case "shot" -> {
                GuiGraphicsExtractor frame = minecraft.gui.render(minecraft.mouseX, minecraft.mouseY);
                Path file = Path.of(words[1]).toAbsolutePath();
                Files.createDirectories(file.getParent());
                ImageIO.write(frame.image(), "png", file.toFile());
                System.out.println("[shot] " + file);
                frame.texts().forEach(text -> System.out.println("[text] " + text));
            }
            case "status" -> {
                status("server", player);
                status("client", minecraft.player);
                PlayerModel model = AvatarRenderer.pose(minecraft.player);
                System.out.println("[status] client model " + minecraft.player.getMainHandItem().toString() + " -> "
                        + ItemModelResolver.resolve(minecraft.player.getMainHandItem(), minecraft.player)
                        + ", walk animation speed " + minecraft.player.walkAnimation.speed());
                System.out.println("[status] client pose" + limb(" rightArm", model.rightArm) + limb(" leftArm", model.leftArm)
                        + limb(" rightLeg", model.rightLeg) + limb(" leftLeg", model.leftLeg));
                minecraft.getSoundManager().playing().forEach((sound, pos) -> System.out.println("[status] sound " + sound.getLocation() + " at " + pos));
            }
            case "tooltip" -> {
                ItemStack stack = player.getMainHandItem();
                if (stack.isEmpty()) throw new IllegalStateException("Nothing in the main hand");
                System.out.println("[tooltip] " + stack.getItem().getName().getString() + " (" + stack.getItem().getRarity().name().toLowerCase(Locale.ROOT)
                        + ", stacks to " + stack.getMaxStackSize() + ", durability " + (stack.getMaxDamage() - stack.getDamageValue()) + "/" + stack.getMaxDamage() + ")");
                stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, text -> System.out.println("[tooltip] " + text), TooltipFlag.NORMAL);
            }
            case "tab" -> BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> System.out.println("[tab] " + id
                    + " \"" + tab.getDisplayName().getString() + "\" icon " + tab.getIconItem().getItem().id() + ": "
                    + String.join(", ", tab.getDisplayItems().stream().map(stack -> stack.getItem().id().toString()).toList())));
            case "anvil" -> anvil(inventory);
            case "grindstone" -> grindstone(inventory);
            case "loot" -> {
                List<ItemStack> loot = server.rollLoot(Identifier.parse(words[1]));
                System.out.println("[loot] " + words[1] + ": " + (loot.isEmpty() ? "nothing" : loot));
            }
            case "die" -> server.die(player, "died");
            case "relog" -> {
                server.leave(player);
                server.join(player.getName().getString());
            }
            case "stop" -> server.stop();
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown console line: " + line);
                server.performCommand(player.createCommandSourceStack(), line.substring(1));
            }
        }
    }

    private static void status(String side, Player player) {
        System.out.printf(Locale.ROOT, "[status] %s pos %s motion %s onGround %s fallDistance %.2f health %.1f main %s offhand %s%n", side,
                player.position(), player.getDeltaMovement(), player.onGround(), player.fallDistance, player.getHealth(),
                player.getMainHandItem(), player.getOffhandItem());
        StringBuilder attachments = new StringBuilder("[status] " + side + " attachments");
        NeoForgeRegistries.ATTACHMENT_TYPES.entries().forEach((id, type) -> attachments.append(' ').append(id.getPath()).append('=').append(player.getData(type)));
        System.out.println(attachments);
    }

    private static String limb(String name, ModelPart part) {
        return name + " xRot " + part.xRot + " zRot " + part.zRot;
    }

    /**
     * Each material item takes a quarter of the maximum durability off the held stack's damage, as
     * Minecraft's anvil does, but no experience levels are charged and the held stack itself is
     * changed.
     */
    private static void anvil(Inventory inventory) {
        ItemStack target = inventory.getSelectedItem();
        ItemStack material = inventory.offhand;
        if (!target.isDamaged() || !target.getItem().isValidRepairItem(target, material)) {
            System.out.println("[anvil] " + material + " cannot repair " + target);
            return;
        }
        while (target.getDamageValue() > 0 && !material.isEmpty()) {
            target.setDamageValue(target.getDamageValue() - target.getMaxDamage() / 4);
            material.shrink(1);
        }
        System.out.println("[anvil] repaired " + target + ", " + material.getCount() + " " + material.getItem().id() + " left");
    }

    /**
     * The new durability is the sum of both stacks' remaining durability plus five percent of the
     * maximum, as in Minecraft's grindstone. For example, with a maximum of 250 and 100 and 80
     * remaining, the result has 100 + 80 + 12 = 192 remaining, which is a damage of 58. The result
     * is a fresh stack, so unlike Minecraft no curses are kept and no experience drops.
     */
    private static void grindstone(Inventory inventory) {
        ItemStack first = inventory.getSelectedItem();
        ItemStack second = inventory.offhand;
        if (!first.isDamageableItem() || !second.is(first.getItem()) || !first.getItem().canGrindstoneRepair(first)
                || !second.getItem().canGrindstoneRepair(second)) {
            System.out.println("[grindstone] cannot repair " + first + " with " + second);
            return;
        }
        int max = first.getMaxDamage();
        ItemStack result = new ItemStack(first.getItem());
        result.setDamageValue(max - Math.min(max, (max - first.getDamageValue()) + (max - second.getDamageValue()) + max * 5 / 100));
        inventory.setItem(inventory.selected, result);
        inventory.setOffhand(ItemStack.EMPTY);
        System.out.println("[grindstone] repaired " + result);
    }
}
