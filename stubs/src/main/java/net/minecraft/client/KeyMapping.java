// Stand-in of the host for running this mod here.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** A key binding; only the registered ones receive key presses. */
public class KeyMapping {
    public static final Map<String, KeyMapping> REGISTERED = new LinkedHashMap<>();
    private final String name;
    private boolean down;
    private int clickCount;

    /**
     * Ignores key and category and, unlike the game, does not add itself to REGISTERED.
     */
    public KeyMapping(String name, int defaultKey, Category category) {
        this.name = name;
    }

    public String getName() { return name; }
    public boolean isDown() { return down; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public void setDown(boolean down) {
        if (down && !this.down) clickCount++;
        this.down = down;
        if (!down) clickCount = 0;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
