package com.calnetor.paracaidas.client;

import com.calnetor.paracaidas.MineParacaidas;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class ModKeybinds {
    /**
     * Registered once during static initialisation; all three mappings share it, so they appear
     * under one heading in the controls menu.
     */
    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(
                    Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "controls"));

    // Tecla para desplegar el paracaídas
    public static final KeyMapping DEPLOY_PARACHUTE = new KeyMapping(
            "key.minemobparacaidas.deploy_parachute", // Nombre interno para el traductor
            44,
            CATEGORY                                  // Categoría en el menú de controles
    );

    // Tecla para abrir la pantalla de estado
    public static final KeyMapping OPEN_STATUS = new KeyMapping(
            "key.minemobparacaidas.open_status",
            259, // GLFW_KEY_BACKSPACE
            CATEGORY
    );

    // Tecla para abrir la pantalla de logros del paracaídas
    public static final KeyMapping OPEN_ADVANCEMENTS = new KeyMapping(
            "key.minemobparacaidas.open_advancements",
            82, // GLFW_KEY_R
            CATEGORY
    );

    /**
     * Mappings only get input and appear in the controls menu if they are registered through this
     * event.
     */
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(DEPLOY_PARACHUTE);
        event.register(OPEN_STATUS);
        event.register(OPEN_ADVANCEMENTS);
    }
}
