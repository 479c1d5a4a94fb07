/*
 * Lets a server player stay in the air while the parachute-deployed attachment is set, by
 * replacing the listener's limit on flying ticks for that entity. Other entities, and players
 * without a deployed parachute, keep the normal limit.
 */
package com.calnetor.paracaidas.mixin;

import com.calnetor.paracaidas.capability.ModAttachments;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Evita que el servidor expulse por vuelo a un jugador con el paracaidas desplegado.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {

    @Inject(method = "getMaximumFlyingTicks", at = @At("HEAD"), cancellable = true)
    private void minemobparacaidas$gliderImmuneToFlyKick(Entity entity, CallbackInfoReturnable<Integer> cir) {
        if (entity instanceof Player player && player instanceof ServerPlayer
                && player.getData(ModAttachments.PARACHUTE_DEPLOYED)) {
            // Cancelling at HEAD with Integer.MAX_VALUE means the in-air tick count never reaches
            // the limit.
            cir.setReturnValue(Integer.MAX_VALUE);
        }
    }
}
