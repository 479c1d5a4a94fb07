/*
 * Registers the mod's network payloads and runs the server-side parachute and talent logic they
 * trigger. When NeoForge fires the payload registration event, three serverbound payloads (toggle,
 * talent action, talent request) and four clientbound ones (state, stamina, talents, advancement
 * toast) are bound to the registrar. Every handler here defers its work with enqueueWork and drops
 * packets that arrive in the wrong direction. Server handlers change player attachments and then
 * push the result back through syncTalents, deployParachute or retractParachute. Client handlers
 * copy the received values into attachments or the HUD overlay.
 */
package com.calnetor.paracaidas.network;

import com.calnetor.paracaidas.advancements.ModAdvancements;
import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.client.gui.StaminaHudOverlay;
import com.calnetor.paracaidas.gameplay.ParachuteControlPolicy;
import com.calnetor.paracaidas.item.ModItems;
import com.calnetor.paracaidas.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModMessages {

    /**
     * Call this with the mod event bus during setup. It only subscribes the listener; the payloads
     * are registered later, when NeoForge fires RegisterPayloadHandlersEvent.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModMessages::onRegisterPayloadHandlers);
    }

    private static void onRegisterPayloadHandlers(final RegisterPayloadHandlersEvent event) {
        // The registrar namespace is the same namespace the payload IDs use, such as
        // "minemobparacaidas:stamina_sync".
        final PayloadRegistrar registrar = event.registrar("minemobparacaidas");

        registrar.playToServer(
                ParachuteTogglePayload.TYPE,
                ParachuteTogglePayload.CODEC,
                ModMessages::handleToggle
        );

        // The clientbound handlers below receive what the server sends through PacketDistributor
        // in syncTalents, syncStamina, deployParachute and retractParachute.
        registrar.playToClient(
                ParachuteStateSyncPayload.TYPE,
                ParachuteStateSyncPayload.CODEC,
                ModMessages::handleStateSync
        );

        registrar.playToClient(
                ParachuteStaminaSyncPayload.TYPE,
                ParachuteStaminaSyncPayload.CODEC,
                ModMessages::handleStaminaSync
        );

        registrar.playToClient(
                ParachuteTalentSyncPayload.TYPE,
                ParachuteTalentSyncPayload.CODEC,
                ModMessages::handleTalentSync
        );

        // The client handler is registered by ClientModEvents.
        registrar.playToClient(
                ParachuteAdvancementToastPayload.TYPE,
                ParachuteAdvancementToastPayload.CODEC
        );

        registrar.playToServer(
                ParachuteTalentActionPayload.TYPE,
                ParachuteTalentActionPayload.CODEC,
                ModMessages::handleTalentAction
        );
        registrar.playToServer(
                ParachuteTalentRequestPayload.TYPE,
                ParachuteTalentRequestPayload.CODEC,
                ModMessages::handleTalentRequest
        );
    }

    private static void handleToggle(final ParachuteTogglePayload payload, final IPayloadContext context) {
        // enqueueWork runs the lambda on the main game thread, so attachment reads and writes do
        // not race with the player tick.
        context.enqueueWork(() -> {
            // A toggle is honoured only when it travels client to server and comes from a server
            // player; anything else is ignored.
            if (!context.flow().isServerbound()) return;
            if (!(context.player() instanceof ServerPlayer player)) return;

            boolean deployed = player.getData(ModAttachments.PARACHUTE_DEPLOYED);
            boolean holding = ModItems.isGlider(player.getMainHandItem())
                            || ModItems.isGlider(player.getOffhandItem());
            // The policy decides from four inputs: ground contact, the current deployed flag, a
            // glider in either hand, and remaining stamina. Any action other than RETRACT or
            // DEPLOY leaves the state untouched.
            ParachuteControlPolicy.ToggleAction action = ParachuteControlPolicy.decideManualToggle(
                    player.onGround(), deployed, holding, player.getData(ModAttachments.PARACHUTE_STAMINA));

            switch (action) {
                case RETRACT -> {
                    // Retracción manual: fija el flag que bloquea el auto-despliegue.
                    player.setData(ModAttachments.PARACHUTE_MANUALLY_RETRACTED, true);
                    retractParachute(player);
                }
                case DEPLOY -> {
                    // Clearing the flag lifts the block that a previous manual retraction placed
                    // on auto-deploy.
                    player.setData(ModAttachments.PARACHUTE_MANUALLY_RETRACTED, false);
                    deployParachute(player);
                }
                default -> {
                }
            }
        });
    }

    private static void handleStateSync(final ParachuteStateSyncPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!context.flow().isClientbound()) return;
            if (context.player() == null) return;

            // The flag belongs to the entity the payload names, this player or one it tracks.
            Entity entity = context.player().level().getEntity(payload.entityId());
            // getEntity returns null when the entity is not loaded on this client, and the update
            // is then dropped.
            if (entity != null) entity.setData(ModAttachments.PARACHUTE_DEPLOYED, payload.deployed());
        });
    }

    // Sincronización autoritativa servidor→cliente de la estamina mostrada en la HUD.
    private static void handleStaminaSync(final ParachuteStaminaSyncPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!context.flow().isClientbound()) return;
            if (context.player() == null) return;

            // Only the HUD overlay is updated. No attachment is written on the client for stamina.
            StaminaHudOverlay.receiveFromServer(payload.stamina());
        });
    }

    private static void handleTalentSync(final ParachuteTalentSyncPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!context.flow().isClientbound()) return;
            if (context.player() == null) return;

            // The client's four talent attachments are overwritten in full with the server values,
            // in the order syncTalents writes them.
            context.player().setData(ModAttachments.PARACHUTE_TALENT_POINTS, payload.talentPoints());
            context.player().setData(ModAttachments.PARACHUTE_STAMINA_BONUS, payload.staminaBonus());
            context.player().setData(ModAttachments.PARACHUTE_REGEN_BONUS, payload.regenBonus());
            context.player().setData(ModAttachments.PARACHUTE_DRAIN_BONUS, payload.drainBonus());
        });
    }

    private static void handleTalentAction(final ParachuteTalentActionPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!context.flow().isServerbound()) return;
            if (!(context.player() instanceof ServerPlayer player)) return;

            if (payload.attribute() == ParachuteTalentActionPayload.Attribute.RESET) {
                // RESET refunds everything assigned. For example, with stamina 2, regen 1 and
                // drain 0, used is 3; 1 free point becomes 4 and all three bonuses become 0.
                int used = player.getData(ModAttachments.PARACHUTE_STAMINA_BONUS)
                        + player.getData(ModAttachments.PARACHUTE_REGEN_BONUS)
                        + player.getData(ModAttachments.PARACHUTE_DRAIN_BONUS);
                // With nothing assigned, no writes happen, but the player is still sent a sync at
                // the end.
                if (used > 0) {
                    player.setData(ModAttachments.PARACHUTE_TALENT_POINTS,
                            player.getData(ModAttachments.PARACHUTE_TALENT_POINTS) + used);
                    player.setData(ModAttachments.PARACHUTE_STAMINA_BONUS, 0);
                    player.setData(ModAttachments.PARACHUTE_REGEN_BONUS, 0);
                    player.setData(ModAttachments.PARACHUTE_DRAIN_BONUS, 0);
                }
            } else {
                // A positive delta assigns points to the attribute and a negative delta takes them
                // back.
                int change = payload.delta();
                int currentPoints = player.getData(ModAttachments.PARACHUTE_TALENT_POINTS);
                
                String attrLabel = switch (payload.attribute()) {
                    case STAMINA -> "Estamina máx.";
                    case REGEN -> "Recarga";
                    case DRAIN -> "Consumo";
                    default -> "Atributo";
                };

                // Example: 0 free points and delta +1 are rejected. The return skips syncTalents,
                // so the client keeps the values it already has.
                if (change > 0 && currentPoints < change) {
                    player.sendSystemMessage(Component.literal("No tienes puntos de talento disponibles."));
                    return;
                }

                if (change < 0) {
                    Supplier<AttachmentType<Integer>> supplierAttr = switch (payload.attribute()) {
                        case STAMINA -> ModAttachments.PARACHUTE_STAMINA_BONUS;
                        case REGEN -> ModAttachments.PARACHUTE_REGEN_BONUS;
                        case DRAIN -> ModAttachments.PARACHUTE_DRAIN_BONUS;
                        default -> null;
                    };
                    // No se pueden devolver más puntos de los asignados.
                    if (supplierAttr == null || player.getData(supplierAttr) < -(long) change) {
                        player.sendSystemMessage(Component.literal("No tienes puntos asignados a " + attrLabel + "."));
                        return;
                    }
                }

                // Subtracting the change moves points between the pool and the attribute. Points 2
                // with delta +1 leave 1; delta -1 would give 3.
                player.setData(ModAttachments.PARACHUTE_TALENT_POINTS, currentPoints - change);

                // Avance de logro: al gastar (asignar) un punto de talento.
                if (change > 0) {
                    // The advancement fires only when a point is assigned, not when one is
                    // refunded.
                    ModAdvancements.SPEND_TALENT.trigger(player);
                }
                
                // The attribute moves by the same change, so the pool and the bonus stay balanced
                // for the three named attributes.
                switch (payload.attribute()) {
                    case STAMINA -> player.setData(ModAttachments.PARACHUTE_STAMINA_BONUS,
                            player.getData(ModAttachments.PARACHUTE_STAMINA_BONUS) + change);
                    case REGEN -> player.setData(ModAttachments.PARACHUTE_REGEN_BONUS,
                            player.getData(ModAttachments.PARACHUTE_REGEN_BONUS) + change);
                    case DRAIN -> player.setData(ModAttachments.PARACHUTE_DRAIN_BONUS,
                            player.getData(ModAttachments.PARACHUTE_DRAIN_BONUS) + change);
                    default -> {}
                }

                // Retroalimentación explícita e informativa en el chat del jugador
                String actionVerb = change > 0 ? "Punto asignado a " : "Punto devuelto de ";
                player.sendSystemMessage(Component.literal(actionVerb + attrLabel));
            }
            // This is reached after any RESET and after an accepted change, and it sends the new
            // values to the client.
            syncTalents(player);
        });
    }

    /**
     * The client can pull its current talent values without changing them. Direction and player
     * checks match the other server handlers.
     */
    private static void handleTalentRequest(final ParachuteTalentRequestPayload payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!context.flow().isServerbound()) return;
            if (!(context.player() instanceof ServerPlayer player)) return;
            syncTalents(player);
        });
    }

    /**
     * The packet goes only to this player and carries points, stamina, regen and drain in the
     * order handleTalentSync reads them.
     */
    public static void syncTalents(ServerPlayer player) {
        PacketDistributor.sendToPlayer(
                player,
                new ParachuteTalentSyncPayload(
                        player.getData(ModAttachments.PARACHUTE_TALENT_POINTS),
                        player.getData(ModAttachments.PARACHUTE_STAMINA_BONUS),
                        player.getData(ModAttachments.PARACHUTE_REGEN_BONUS),
                        player.getData(ModAttachments.PARACHUTE_DRAIN_BONUS)
                )
        );
    }

    public static void syncStamina(ServerPlayer player, float stamina) {
        PacketDistributor.sendToPlayer(player, new ParachuteStaminaSyncPayload(stamina));
    }

    public static void deployParachute(ServerPlayer player) {
        // The server flag is set before the broadcast, so the server and the clients agree once
        // the packet lands.
        player.setData(ModAttachments.PARACHUTE_DEPLOYED, true);

        // Trackers get the packet too, so other clients see the glider on this player, not just
        // the player's own client.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                player,
                new ParachuteStateSyncPayload(player.getId(), true)
        );

        // The HUD stamina is refreshed right at deploy, using the value stored on the server.
        syncStamina(player, player.getData(ModAttachments.PARACHUTE_STAMINA));

        // With a null player argument, the sound is sent to every nearby player, this one
        // included.
        player.level().playSound(
                null,
                player.blockPosition(),
                ModSounds.PARACHUTE_DEPLOY.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );

        if (player.level() instanceof ServerLevel serverLevel) {
            // This spawns 24 cloud particles one block above the feet, spread 0.6 on each axis,
            // with speed 0.06.
            serverLevel.sendParticles(ParticleTypes.CLOUD,
                    player.getX(), player.getY() + 1.0, player.getZ(),
                    24, 0.6, 0.6, 0.6, 0.06);
        }

        // Avance de logro: despliegue del planeador.
        ModAdvancements.DEPLOY_GLIDER.trigger(player);
    }

    /** Recoge el planeador (el ítem sigue en el inventario). */
    public static void retractParachute(ServerPlayer player) {
        // Retracting mirrors the flag change and broadcast of deployParachute but sends no stamina
        // sync, spawns no particles and fires no advancement.
        player.setData(ModAttachments.PARACHUTE_DEPLOYED, false);

        PacketDistributor.sendToPlayersTrackingEntityAndSelf(
                player,
                new ParachuteStateSyncPayload(player.getId(), false)
        );

        player.level().playSound(
                null,
                player.blockPosition(),
                ModSounds.PARACHUTE_RETRACT.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );
    }
}
