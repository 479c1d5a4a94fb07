// Stand-in of the host for running this mod here.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ClassPathResources;

/** en_us translations of every namespace on the class path. */
public final class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        for (var entry : ClassPathResources.list("assets", "lang").entrySet()) {
            if (!entry.getKey().getPath().equals("en_us")) continue;
            ClassPathResources.readJson(entry.getValue()).entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    public static Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
