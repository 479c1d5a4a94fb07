// Stand-in of the host for running this mod here.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ClassPathResources;

/** Literal or translated text; getString() resolves translations through the en_us files of every namespace. */
public final class Component {
    private static Map<String, String> translations;
    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private Style style = Style.EMPTY;

    private Component(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    public Component setStyle(Style style) {
        this.style = style;
        return this;
    }

    public Style getStyle() { return style; }

    public String getString() {
        if (!translatable) return text;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
        if (translations == null) {
            translations = new HashMap<>();
            ClassPathResources.list("assets", "lang").forEach((id, url) -> {
                if (id.getPath().equals("en_us")) ClassPathResources.readJson(url).entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        // Only en_us is used, and a bad format or argument throws IllegalFormatException here,
        // whereas the game uses the chosen language and shows the unformatted text instead.
        return String.format(translations.getOrDefault(text, text), resolved);
    }

    @Override
    public String toString() {
        return style.color() == null ? getString() : getString() + " [" + style.color().name().toLowerCase() + "]";
    }
}
