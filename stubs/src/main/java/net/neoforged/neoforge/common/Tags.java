// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
    private Tags() { }

    public static final class Items {
        public static final TagKey<Item> LEATHERS = TagKey.create(Registries.ITEM, Identifier.parse("c:leathers"));

        private Items() { }
    }
}
