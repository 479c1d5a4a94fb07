/*
 * Holds one shared instance of each custom criterion trigger and puts them all into the
 * trigger-type registry when that registry's RegisterEvent fires. The registry suppliers return
 * these same static objects, so the trigger that gameplay code fires is the one advancements
 * listen on.
 */
package com.calnetor.paracaidas.advancements;

import com.calnetor.paracaidas.MineParacaidas;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModAdvancements {
    /**
     * The suppliers in onRegister return these exact instances; a new trigger built inside a
     * supplier would not be the object other code fires.
     */
    public static final DeployGliderTrigger DEPLOY_GLIDER = new DeployGliderTrigger();
    public static final GlideDistanceTrigger GLIDE_DISTANCE = new GlideDistanceTrigger();
    public static final SimpleModTrigger LAND_SAFELY = new SimpleModTrigger(Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "land_safely"));
    public static final SimpleModTrigger STAMINA_DEPLETED = new SimpleModTrigger(Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "stamina_depleted"));
    public static final SimpleModTrigger SPEND_TALENT = new SimpleModTrigger(Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "spend_talent"));

    /**
     * Only attaches the listener, so it must be called on the mod bus before registration, as the
     * mod constructor does.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModAdvancements::onRegister);
    }

    private static void onRegister(RegisterEvent event) {
        // RegisterEvent is posted once for each registry, and this check keeps the five triggers
        // to the trigger-type pass.
        if (event.getRegistryKey().equals(Registries.TRIGGER_TYPE)) {
            event.register(Registries.TRIGGER_TYPE, DeployGliderTrigger.ID, () -> DEPLOY_GLIDER);
            event.register(Registries.TRIGGER_TYPE, GlideDistanceTrigger.ID, () -> GLIDE_DISTANCE);
            event.register(Registries.TRIGGER_TYPE, LAND_SAFELY.id(), () -> LAND_SAFELY);
            event.register(Registries.TRIGGER_TYPE, STAMINA_DEPLETED.id(), () -> STAMINA_DEPLETED);
            event.register(Registries.TRIGGER_TYPE, SPEND_TALENT.id(), () -> SPEND_TALENT);
        }
    }
}
