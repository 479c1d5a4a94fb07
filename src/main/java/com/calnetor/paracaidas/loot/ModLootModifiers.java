/*
 * Registers the codec of ParachuteLootModifier as a global loot modifier serializer under the id
 * "parachute_in_chests", so loot modifier data that names this id can be decoded into that
 * modifier.
 */
package com.calnetor.paracaidas.loot;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {

    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(
                    NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    "minemobparacaidas"
            );

    public static final Supplier<MapCodec<ParachuteLootModifier>> PARACHUTE_IN_CHESTS =
            LOOT_MODIFIERS.register(
                    "parachute_in_chests",
                    () -> ParachuteLootModifier.CODEC
            );

    /**
     * Must run on the mod event bus, or the codec is absent when loot modifiers are loaded.
     */
    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIERS.register(modEventBus);
    }
}
