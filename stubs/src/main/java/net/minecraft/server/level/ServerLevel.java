// Stand-in of the host for running this mod here.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    @Override
    public boolean isClientSide() { return false; }

    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // A non-null except plays nothing here, unlike Minecraft, which still sends the sound to
        // every other nearby player.
        if (except == null) {
            Connection.send(PacketFlow.CLIENTBOUND, () -> Minecraft.getInstance().level.playSound(null, pos, sound, source, volume, pitch));
        }
    }

    public void sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        String line = String.format(java.util.Locale.ROOT, "[particle] %s x%d at (%.2f, %.2f, %.2f) spread %.2f", type.id(), count, x, y, z, xDist);
        Connection.send(PacketFlow.CLIENTBOUND, () -> System.out.println(line));
    }
}
