// Stand-in of the host for running this mod here.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ClassPathResources;
import net.minecraft.resources.Identifier;

/** Every data/<namespace>/advancement/*.json on the class path; a file that fails is reported and left out. */
public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        ClassPathResources.list("data", "advancement").forEach((id, url) -> {
            try {
                advancements.put(id, new AdvancementHolder(id, Advancement.read(ClassPathResources.readJson(url))));
            } catch (RuntimeException e) {
                System.out.println("[error] Couldn't load advancement " + id + ": " + e.getMessage());
            }
        });
    }

    public Collection<AdvancementHolder> getAllAdvancements() { return advancements.values(); }
}
