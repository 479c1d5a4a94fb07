/*
 * Registers the mod's client-side pieces. A render-state modifier copies the deployed-parachute
 * attachment into every avatar's render state under DEPLOYED, and an item-model property named
 * deployed is true when the holder is a player with the parachute out. Key mappings and the two
 * HUD layers are registered here as well. Three server-to-client payloads get handlers that run on
 * the client thread: stamina goes to the HUD overlay, talent values go into the local player's
 * attachments, and advancement ids go to the banner queue.
 */
package com.calnetor.paracaidas.client;

import com.calnetor.paracaidas.MineParacaidas;
import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.client.gui.StaminaHudOverlay;
import com.calnetor.paracaidas.network.ParachuteAdvancementToastPayload;
import com.calnetor.paracaidas.network.ParachuteStaminaSyncPayload;
import com.calnetor.paracaidas.network.ParachuteTalentSyncPayload;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.client.renderstate.AvatarRenderStateModifier;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(modid = MineParacaidas.MODID, value = Dist.CLIENT)
public class ClientModEvents {
    /**
     * Render-data key that the modifier below sets on every avatar's render state.
     */
    public static final ContextKey<Boolean> DEPLOYED = new ContextKey<>(
            Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "deployed"));

    @SubscribeEvent
    public static void onRegisterRenderState(RegisterRenderStateModifiersEvent event) {
        event.registerAvatarEntityModifier(new AvatarRenderStateModifier() {
            @Override
            public <T extends Avatar & ClientAvatarEntity> void accept(T avatar, AvatarRenderState state) {
                // Avatars that are not client players get false, so the key always holds a value
                // instead of being absent.
                state.setRenderData(DEPLOYED,
                        avatar instanceof AbstractClientPlayer player
                                && player.getData(ModAttachments.PARACHUTE_DEPLOYED));
            }
        });
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        ModKeybinds.register(event);
    }

    @SubscribeEvent
    public static void onRegisterItemModelProperties(RegisterConditionalItemModelPropertyEvent event) {
        // Item model JSON refers to this condition by the id minemobparacaidas:deployed.
        event.register(Identifier.fromNamespaceAndPath(MineParacaidas.MODID, "deployed"),
                DeployedProperty.CODEC);
    }

    private record DeployedProperty() implements ConditionalItemModelProperty {
        /**
         * A unit codec has no fields to read, so every decode gives this same instance.
         */
        private static final MapCodec<DeployedProperty> CODEC = MapCodec.unit(new DeployedProperty());

        @Override
        public boolean get(
                ItemStack stack,
                ClientLevel level,
                LivingEntity owner,
                int seed,
                ItemDisplayContext displayContext
        ) {
            // instanceof is false for a null owner, so an item drawn with no holder shows its
            // undeployed model.
            return owner instanceof Player player
                    && player.getData(ModAttachments.PARACHUTE_DEPLOYED);
        }

        @Override
        public MapCodec<DeployedProperty> type() {
            return CODEC;
        }
    }

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        // The stamina overlay is registered first, then the banner layer, which goes above all
        // others.
        StaminaHudOverlay.onRegisterGuiLayers(event);
        AchievementBannerOverlay.register(event);
    }

    @SubscribeEvent
    public static void onRegisterClientPayloadHandlers(RegisterClientPayloadHandlersEvent event) {
        // Each payload type is bound to its handler here, and these types must match what the
        // server sends.
        event.register(ParachuteStaminaSyncPayload.TYPE, ClientModEvents::handleStaminaSync);
        event.register(ParachuteTalentSyncPayload.TYPE, ClientModEvents::handleTalentSync);
        event.register(ParachuteAdvancementToastPayload.TYPE, ClientModEvents::handleAdvancementToast);
    }

    private static void handleStaminaSync(ParachuteStaminaSyncPayload payload, IPayloadContext context) {
        // enqueueWork runs the body on the client main thread, where touching the HUD state is
        // done.
        context.enqueueWork(() -> {
            // Stamina that arrives before a local player exists is dropped.
            if (context.flow().isClientbound() && context.player() != null) {
                StaminaHudOverlay.receiveFromServer(payload.stamina());
            }
        });
    }

    private static void handleTalentSync(ParachuteTalentSyncPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.flow().isClientbound() && context.player() != null) {
                // The server values replace the client's copies of all four talent attachments.
                context.player().setData(ModAttachments.PARACHUTE_TALENT_POINTS, payload.talentPoints());
                context.player().setData(ModAttachments.PARACHUTE_STAMINA_BONUS, payload.staminaBonus());
                context.player().setData(ModAttachments.PARACHUTE_REGEN_BONUS, payload.regenBonus());
                context.player().setData(ModAttachments.PARACHUTE_DRAIN_BONUS, payload.drainBonus());
            }
        });
    }

    private static void handleAdvancementToast(ParachuteAdvancementToastPayload payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Only the flow is checked, because the banner queue is static state and its render
            // step already waits for a player.
            if (!context.flow().isClientbound()) {
                return;
            }
            // enqueue drops the id if it is already showing or waiting, so this does not double a
            // banner that the overlay's own detection has queued.
            AchievementBannerOverlay.enqueue(payload.advancementId());
        });
    }
}
