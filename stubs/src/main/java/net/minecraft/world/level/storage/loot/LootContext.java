// Stand-in of the host for running this mod here.
package net.minecraft.world.level.storage.loot;

import java.util.Random;

import net.minecraft.resources.Identifier;

public record LootContext(Identifier tableId, Random random) {
    public Identifier getQueriedLootTableId() { return tableId; }
    public Random getRandom() { return random; }
}
