// Stand-in of the host for running this mod here.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.Identifier;

/** The advancements and progress the server has sent to this client. */
public class ClientAdvancements {
    private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementHolder get(Identifier id) { return advancements.get(id); }
    public Map<AdvancementHolder, AdvancementProgress> progress() { return progress; }

    public void update(Map<AdvancementHolder, AdvancementProgress> update) {
        update.forEach((holder, value) -> {
            advancements.put(holder.id(), holder);
            progress.put(holder, value);
        });
    }
}
