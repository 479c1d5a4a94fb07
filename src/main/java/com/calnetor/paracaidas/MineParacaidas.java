/*
 * Entry point of the mod, built once by the loader with the mod event bus and container. The
 * constructor hooks the common-setup listener and hands the same bus to each registry class, so
 * their entries and listeners are attached before the registration events fire on that bus. It
 * then registers the parachute config as SYNCED. The common-setup listener only writes a log line.
 */
package com.calnetor.paracaidas;

import com.calnetor.paracaidas.advancements.ModAdvancements;
import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.config.ParachuteConfig;
import com.calnetor.paracaidas.item.ModCreativeTabs;
import com.calnetor.paracaidas.item.ModItems;
import com.calnetor.paracaidas.loot.ModLootModifiers;
import com.calnetor.paracaidas.network.ModMessages;
import com.calnetor.paracaidas.sound.ModSounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(MineParacaidas.MODID)
public class MineParacaidas {
    public static final String MODID = "minemobparacaidas";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * All bus wiring happens here because this runs during mod construction, before the registry
     * events are posted to modEventBus.
     */
    public MineParacaidas(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModAttachments.ATTACHMENTS.register(modEventBus);
        ModSounds.register(modEventBus);
        ModMessages.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        ModAdvancements.register(modEventBus);

        // A SYNCED config is owned by the server and its values are sent to connecting clients, so
        // both sides read the same parachute settings.
        modContainer.registerConfig(ModConfig.Type.SYNCED, ParachuteConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("MineParacaidas inicializado correctamente.");
    }
}
