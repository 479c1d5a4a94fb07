// Stand-in of the host for running this mod here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** A flat world: the ground is at y = 64. */
public abstract class Level {
    public static final double GROUND = 64.0;

    public abstract boolean isClientSide();

    public abstract void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    /** The server here looks no entity up by id; the client finds its own player. */
    public Entity getEntity(int id) {
        return null;
    }

    public void addParticle(SimpleParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }
}
