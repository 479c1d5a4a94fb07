// Stand-in of the host for running this mod here.
package net.minecraft.client.sounds;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ClassPathResources;
import net.minecraft.world.phys.Vec3;

/**
 * Plays sounds that assets/<namespace>/sounds.json defines; looping ones stay playing, at the
 * position read when they started (re-read each tick for tickable ones), until stopped.
 */
public class SoundManager {
    /**
     * Only looping sounds are kept as playing, so isActive is false for a one-shot sound right
     * after play, unlike Minecraft, where the sound stays active until it finishes.
     */
    private final Map<SoundInstance, Vec3> playing = new LinkedHashMap<>();

    public void play(SoundInstance sound) {
        JsonObject sounds = ClassPathResources.readJson("assets/" + sound.getLocation().getNamespace() + "/sounds.json");
        if (sounds == null || !sounds.has(sound.getLocation().getPath())) {
            System.out.println("[warn] Unable to play unknown soundEvent: " + sound.getLocation());
            return;
        }
        System.out.println("[sound] " + (sound.isLooping() ? "start " : "") + sound.getLocation());
        if (sound.isLooping()) playing.put(sound, position(sound));
    }

    public void tick() {
        playing.replaceAll((sound, pos) -> {
            if (!(sound instanceof AbstractTickableSoundInstance tickable)) return pos;
            tickable.tick();
            return position(sound);
        });
    }

    private static Vec3 position(SoundInstance sound) {
        return new Vec3(sound.getX(), sound.getY(), sound.getZ());
    }

    public Map<SoundInstance, Vec3> playing() {
        return playing;
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound) != null) System.out.println("[sound] stop " + sound.getLocation());
    }

    public boolean isActive(SoundInstance sound) {
        return playing.containsKey(sound);
    }
}
