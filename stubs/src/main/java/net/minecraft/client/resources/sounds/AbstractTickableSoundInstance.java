// Stand-in of the host for running this mod here.
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** A sound the SoundManager ticks, re-reading its position each tick. */
public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, Random random) {
        super(sound, source, random);
    }

    public abstract void tick();
}
