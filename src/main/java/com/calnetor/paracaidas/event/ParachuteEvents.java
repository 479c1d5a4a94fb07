/*
 * Runs the parachute's gameplay through NeoForge event handlers: fall-distance reduction, talent
 * setup and client sync on login and respawn, advancement toast packets, and the per-tick glide.
 * The tick handler runs on both sides. On the server it retracts, regenerates or drains stamina,
 * auto-deploys and wears the item, all driven by player attachments. Both sides then bend the
 * player's motion into a glide while the deployed flag holds. Deploying, retracting and syncing go
 * through ModMessages.
 */
package com.calnetor.paracaidas.event;

import com.calnetor.paracaidas.MineParacaidas;
import com.calnetor.paracaidas.advancements.ModAdvancements;
import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.config.ParachuteConfig;
import com.calnetor.paracaidas.gameplay.ParachuteAttributes;
import com.calnetor.paracaidas.gameplay.ParachuteControlPolicy;
import com.calnetor.paracaidas.item.ModItems;
import com.calnetor.paracaidas.network.ModMessages;
import com.calnetor.paracaidas.network.ParachuteAdvancementToastPayload;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "minemobparacaidas")
public class ParachuteEvents {

    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {
        // Only players are handled; other falling entities keep their full fall distance.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        boolean hasParachuteInHand = ModItems.isGlider(player.getMainHandItem())
                || ModItems.isGlider(player.getOffhandItem());
        boolean isParachuteDeployed = player.getData(ModAttachments.PARACHUTE_DEPLOYED);

        // Holding a glider in either hand counts as much as the deployed flag, so the reduction
        // also applies to a player who lands holding an undeployed parachute.
        if (hasParachuteInHand || isParachuteDeployed) {
            if (!ParachuteConfig.FALL_DAMAGE_REDUCTION_ENABLED.get()) return;

            // The percent becomes a multiplier on fall distance, not on damage: at 40 percent, a
            // 10-block fall is treated as 4 blocks.
            float distanceMultiplier = (float) (ParachuteConfig.FALL_DAMAGE_REDUCTION_PERCENT.get() / 100.0);
            event.setDistance(event.getDistance() * distanceMultiplier);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Initialize talent points for new players
            int currentPoints = serverPlayer.getData(ModAttachments.PARACHUTE_TALENT_POINTS);
            int stamBonus = serverPlayer.getData(ModAttachments.PARACHUTE_STAMINA_BONUS);
            int regenBonus = serverPlayer.getData(ModAttachments.PARACHUTE_REGEN_BONUS);
            int drainBonus = serverPlayer.getData(ModAttachments.PARACHUTE_DRAIN_BONUS);
            // A player whose unspent points and three bonuses sum to zero is treated as new and
            // gets the configured starting points; anyone else keeps their stored values.
            boolean isNewPlayer = currentPoints + stamBonus + regenBonus + drainBonus == 0;
            if (isNewPlayer) {
                serverPlayer.setData(ModAttachments.PARACHUTE_TALENT_POINTS, ParachuteConfig.INITIAL_TALENT_POINTS.get());
            }
            // Sync runs on every login, new player or not, so the client's talent and stamina
            // values start from the server's.
            ModMessages.syncTalents(serverPlayer);
            ModMessages.syncStamina(serverPlayer, serverPlayer.getData(ModAttachments.PARACHUTE_STAMINA));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Respawn repeats the login sync, without the new-player check.
            ModMessages.syncTalents(serverPlayer);
            ModMessages.syncStamina(serverPlayer, serverPlayer.getData(ModAttachments.PARACHUTE_STAMINA));
        }
    }

    /**
     * Sends the client the banner for each of the mod's advancements the player completes.
     */
    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        Identifier id = event.getAdvancement().id();
        if (id.getNamespace().equals(MineParacaidas.MODID) && event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Only the path is sent, since the namespace was just checked to be the mod's.
            PacketDistributor.sendToPlayer(serverPlayer, new ParachuteAdvancementToastPayload(id.getPath()));
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // This handler runs on both sides, and on the client these reads use that side's copy of
        // the attachment and held items.
        boolean deployed = player.getData(ModAttachments.PARACHUTE_DEPLOYED);
        boolean parachuteEquipped = ModItems.isGlider(player.getMainHandItem())
                || ModItems.isGlider(player.getOffhandItem());

        // Every state change in this block happens on the server only; the glide block further
        // down runs on both sides.
        if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
            // Taking the glider out of both hands ends the flight at once, and the return also
            // skips this tick's glide motion on the server.
            if (deployed && !parachuteEquipped) {
                ModMessages.retractParachute(serverPlayer);
                return;
            }

            if (player.onGround()) {
                // Landing while deployed retracts and counts as a safe landing. Clearing the local
                // flag makes the drain, durability and glide steps below skip this tick.
                if (deployed) {
                    ModMessages.retractParachute(serverPlayer);
                    ModAdvancements.LAND_SAFELY.trigger(serverPlayer);
                    deployed = false;
                }
                // Reset manual retract flag on landing
                player.setData(ModAttachments.PARACHUTE_MANUALLY_RETRACTED, false);
                // Regenerar stamina al estar en el suelo
                int stamBonus = player.getData(ModAttachments.PARACHUTE_STAMINA_BONUS);
                float maxStamina = ParachuteAttributes.effectiveMaxStamina(stamBonus);
                int regenBonus = player.getData(ModAttachments.PARACHUTE_REGEN_BONUS);
                float effectiveRegen = ParachuteAttributes.effectiveRegen(regenBonus);
                float currentStamina = player.getData(ModAttachments.PARACHUTE_STAMINA);
                // Regeneration adds effectiveRegen per tick, capped at the max; e.g. max 100,
                // current 99.5 and regen 1 store 100.
                if (currentStamina < maxStamina) {
                    player.setData(ModAttachments.PARACHUTE_STAMINA, Math.min(maxStamina, currentStamina + effectiveRegen));
                }
                // Sync stamina periodically while on ground
                if (player.tickCount % 10 == 0) {
                    ModMessages.syncStamina(serverPlayer, player.getData(ModAttachments.PARACHUTE_STAMINA));
                }
            }

            // Drenar stamina mientras planeas
            if (deployed && ParachuteConfig.STAMINA_ENABLED.get()) {
                float currentStamina = player.getData(ModAttachments.PARACHUTE_STAMINA);
                // At zero stamina the parachute is retracted and the depletion advancement fires.
                // The return skips auto-deploy, durability and the glide for this tick, and
                // auto-deploy stays blocked until stamina is above 0.
                if (currentStamina <= 0) {
                    ModMessages.retractParachute(serverPlayer);
                    ModAdvancements.STAMINA_DEPLETED.trigger(serverPlayer);
                    return;
                }
                // Drenar stamina efectiva
                int drainBonus = player.getData(ModAttachments.PARACHUTE_DRAIN_BONUS);
                float drain = ParachuteAttributes.effectiveDrain(drainBonus);
                // Clamped at 0 so the next tick's check catches depletion; e.g. 0.3 left with a
                // drain of 0.5 stores 0, not -0.2.
                player.setData(ModAttachments.PARACHUTE_STAMINA, Math.max(0, currentStamina - drain));
                // Sync stamina every 10 ticks
                if (player.tickCount % 10 == 0) {
                    ModMessages.syncStamina(serverPlayer, player.getData(ModAttachments.PARACHUTE_STAMINA));
                }
            }

            // Deploy automático durante la caída si no se ha replegado manualmente
            if (!deployed && ParachuteControlPolicy.canAutoDeploy(player.getData(ModAttachments.PARACHUTE_MANUALLY_RETRACTED))
                    && parachuteEquipped
                    && !player.onGround()
                    && player.fallDistance > AUTO_DEPLOY_FALL_DISTANCE
                    && player.getData(ModAttachments.PARACHUTE_STAMINA) > 0) {
                ModMessages.deployParachute(serverPlayer);
                // The local flag is updated so durability and the glide apply on this same tick.
                deployed = true;
            }

            // Durabilidad
            if (deployed && player.tickCount % 100 == 0) {
                damageParachute(serverPlayer);
            }
        }

        // The extra 0.2 means a fresh deploy just past 1 block waits until the fall passes 1.2
        // blocks, the same threshold the wind sound uses.
        if (!player.onGround() && deployed && player.fallDistance > AUTO_DEPLOY_FALL_DISTANCE + 0.2f) {
            var motion = player.getDeltaMovement();
            // Downward speed is capped at 0.12 per tick while upward speed is kept; e.g. motion.y
            // -0.5 becomes -0.12.
            double fallSpeed = Math.max(motion.y, -0.12);
            float pitch = player.getXRot();
            double forwardBoost = 0.08;
            // Positive pitch means looking down. More than 30 degrees down gives the strongest
            // push, more than 20 degrees up gives the weakest, and anything between keeps 0.08.
            if (pitch > 30.0F) {
                forwardBoost = 0.14;
            } else if (pitch < -20.0F) {
                forwardBoost = 0.04;
            }
            var lookAngle = player.getLookAngle();
            // Horizontal speed decays by 2 percent each tick and gains the look direction scaled
            // by the boost, so the glide follows where the player faces.
            var glideMotion = new Vec3(
                    motion.x * 0.98 + lookAngle.x * forwardBoost,
                    fallSpeed,
                    motion.z * 0.98 + lookAngle.z * forwardBoost
            );
            player.setDeltaMovement(glideMotion);
            // Capping fall distance at 3 keeps landing damage low. It also keeps the distance
            // above the 1.2 threshold, so the glide continues on the next tick.
            player.fallDistance = Math.min(player.fallDistance, 3.0f);

            // Advancement: distancia planeada
            if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
                float dist = player.getData(ModAttachments.PARACHUTE_GLIDE_DISTANCE);
                // Adds this tick's horizontal speed, taken before the glide adjustment, as
                // distance travelled; e.g. motion x 0.3 and z 0.4 add 0.5.
                dist += (float) Math.sqrt(motion.x * motion.x + motion.z * motion.z);
                player.setData(ModAttachments.PARACHUTE_GLIDE_DISTANCE, dist);
                if (player.tickCount % 10 == 0) {
                    // The trigger gets the truncated whole-block total every tenth tick.
                    ModAdvancements.GLIDE_DISTANCE.trigger(serverPlayer, (int) dist);
                }
            }

            // Particles are spawned only on the client: one cloud every fourth tick, within 0.6
            // blocks of the player on each horizontal axis.
            if (player.level().isClientSide() && player.tickCount % 4 == 0) {
                player.level().addParticle(
                        ParticleTypes.CLOUD,
                        player.getX() + (player.getRandom().nextDouble() - 0.5) * 1.2,
                        player.getY() + 0.2,
                        player.getZ() + (player.getRandom().nextDouble() - 0.5) * 1.2,
                        0.0,
                        -0.05,
                        0.0
                );
            }
        }
    }

    /**
     * Wears the main-hand glider when both hands hold one, then retracts if that wear emptied the
     * stack or used up its durability.
     */
    private static void damageParachute(ServerPlayer player) {
        boolean mainHand = ModItems.isGlider(player.getMainHandItem());
        boolean offHand = ModItems.isGlider(player.getOffhandItem());

        if (!mainHand && !offHand) return;

        ItemStack parachute = mainHand ? player.getMainHandItem() : player.getOffhandItem();
        EquipmentSlot slot = mainHand ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;

        // hurtAndBreak gestiona solo el daño, rotura, y Unbreaking internamente
        parachute.hurtAndBreak(1, player, slot);

        // Verificar si se rompió después del daño
        if (parachute.isEmpty() || parachute.getDamageValue() >= parachute.getMaxDamage()) {
            ModMessages.retractParachute(player);
        }
    }

    /**
     * Used by both the auto-deploy test and the glide test; as a static final it is set before any
     * handler runs, though it is declared last.
     */
    private static final float AUTO_DEPLOY_FALL_DISTANCE = 1.0F;
}
