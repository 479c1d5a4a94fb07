/*
 * Runs as a global loot modifier after a table has been rolled, and may append a parachute stack
 * to the generated list. apply tests the path of the queried table, ignoring its namespace. For a
 * matching table it draws one float from the loot context's random source and compares it with
 * chance. With chance 0.1, a chest roll gains a parachute about one time in ten. The codec reads
 * chance from the modifier's JSON data.
 */
package com.calnetor.paracaidas.loot;

import com.calnetor.paracaidas.item.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

/**
 * Adds one parachute to chest loot (tables whose path starts with "chests/") with the chance given in
 * the modifier's data file.
 */
public record ParachuteLootModifier(float chance) implements IGlobalLootModifier {
    /**
     * chance is required and no range is enforced on it.
     */
    public static final MapCodec<ParachuteLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("chance").forGetter(ParachuteLootModifier::chance)
    ).apply(instance, ParachuteLootModifier::new));

    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // && short-circuits, so tables outside chests/ draw no random number. nextFloat lies in
        // [0, 1), so chance 0 never adds a parachute and chance 1 or more always adds one.
        if (context.getQueriedLootTableId().getPath().startsWith("chests/") && context.getRandom().nextFloat() < chance) {
            // A new stack of one is added each time, and the entries already rolled stay as they
            // are.
            generatedLoot.add(new ItemStack(ModItems.PARACHUTE.get()));
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<ParachuteLootModifier> codec() {
        return CODEC;
    }
}
