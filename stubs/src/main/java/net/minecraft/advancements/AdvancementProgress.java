// Stand-in of the host for running this mod here.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Which criteria of one advancement a player has; done when all of them are granted. */
public class AdvancementProgress {
    private final Map<String, Boolean> criteria = new LinkedHashMap<>();

    public AdvancementProgress(Collection<String> names) {
        names.forEach(name -> criteria.put(name, false));
    }

    public boolean isDone() {
        return !criteria.isEmpty() && !criteria.containsValue(false);
    }

    public boolean grant(String criterion) {
        return Boolean.FALSE.equals(criteria.replace(criterion, true));
    }

    public boolean revoke(String criterion) {
        return Boolean.TRUE.equals(criteria.replace(criterion, false));
    }

    public AdvancementProgress copy() {
        AdvancementProgress copy = new AdvancementProgress(criteria.keySet());
        copy.criteria.putAll(criteria);
        return copy;
    }
}
