// Stand-in of the host for running this mod here.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
