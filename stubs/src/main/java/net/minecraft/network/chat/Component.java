// Stand-in of the host for running this mod here.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/** Literal or translated text; getString() resolves translations through the loaded language files. */
public final class Component {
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
        return String.format(Language.getInstance().getOrDefault(text), resolved);
    }

    @Override
    public String toString() {
        return style.color() == null ? getString() : getString() + " [" + style.color().name().toLowerCase() + "]";
    }
}
