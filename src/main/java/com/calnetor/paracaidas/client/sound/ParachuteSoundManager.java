/*
 * Plays a looping wind sound while the given player glides under a deployed parachute, and stops
 * it once gliding ends. One static sound instance is shared across calls: tick creates and starts
 * it, moves it onto the player on each later call, and stops and clears it when the gliding test
 * fails.
 */
package com.calnetor.paracaidas.client.sound;

import com.calnetor.paracaidas.capability.ModAttachments;
import com.calnetor.paracaidas.sound.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ParachuteSoundManager {

    /**
     * Last instance handed to the sound manager, or null after tick stopped it; it can stay
     * non-null after the engine ends the sound, which tick checks with isActive.
     */
    private static SoundInstance windSound;

    private ParachuteSoundManager() {
    }

    public static void tick(Player player) {
        // Gliding needs the deployed flag, being airborne and a fall of more than 1.2 blocks; e.g.
        // a deployed player at fallDistance 1.0 gets no sound yet.
        boolean gliding = player.getData(ModAttachments.PARACHUTE_DEPLOYED)
                && !player.onGround()
                && player.fallDistance > 1.2f;

        SoundManager mgr = Minecraft.getInstance().getSoundManager();
        if (gliding) {
            // A new instance is made when none exists or the engine no longer plays the old one,
            // so the loop restarts instead of staying silent.
            if (windSound == null || !mgr.isActive(windSound)) {
                windSound = new ParachuteWindSound(player);
                mgr.play(windSound);
            } else if (windSound instanceof ParachuteWindSound wind) {
                wind.updatePosition(player);
            }
        } else if (windSound != null) {
            mgr.stop(windSound);
            windSound = null;
        }
    }

    private static class ParachuteWindSound extends AbstractTickableSoundInstance {

        ParachuteWindSound(Player player) {
            super(ModSounds.PARACHUTE_WIND.get(), SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
            // Looping keeps the wind going until tick stops it, and linear attenuation fades it
            // with distance from the stored position.
            this.looping = true;
            this.volume = 0.4f;
            this.pitch = 1.0f;
            this.attenuation = Attenuation.LINEAR;
            updatePosition(player);
        }

        void updatePosition(Player player) {
            this.x = player.getX();
            this.y = player.getY();
            this.z = player.getZ();
        }

        /** ParachuteSoundManager.tick keeps the position; being tickable makes the engine re-read it. */
        @Override
        public void tick() {
        }
    }
}
