// Stand-in of the host for running this mod here.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Sounds here ignore position, volume and pitch, and getEntity finds only the local player, unlike
 * Minecraft's ClientLevel.
 */
public class ClientLevel extends Level {
    @Override
    public boolean isClientSide() { return true; }

    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Minecraft.getInstance().getSoundManager().play(new AbstractSoundInstance(sound, source, null) { });
    }

    @Override
    public Entity getEntity(int id) {
        Player player = Minecraft.getInstance().player;
        return player != null && player.getId() == id ? player : null;
    }

    @Override
    public void addParticle(SimpleParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        System.out.printf(java.util.Locale.ROOT, "[particle] %s at (%.2f, %.2f, %.2f)%n", type.id(), x, y, z);
    }
}
