// Stand-in of the host for running this mod here.
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.resources.Identifier;

public interface SoundInstance {
    Identifier getLocation();

    boolean isLooping();

    double getX();

    double getY();

    double getZ();

    static Random createUnseededRandom() {
        return new Random();
    }

    enum Attenuation {
        NONE,
        LINEAR
    }
}
