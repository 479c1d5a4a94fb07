// Stand-in of the host for running this mod here.
package net.minecraft.client.sounds;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ClassPathResources;

/** Plays sounds that assets/<namespace>/sounds.json defines; looping ones stay in the playing list until stopped. */
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        JsonObject sounds = ClassPathResources.readJson("assets/" + sound.getLocation().getNamespace() + "/sounds.json");
        if (sounds == null || !sounds.has(sound.getLocation().getPath())) {
            System.out.println("[warn] Unable to play unknown soundEvent: " + sound.getLocation());
            return;
        }
        System.out.println("[sound] " + (sound.isLooping() ? "start " : "") + sound.getLocation());
        if (sound.isLooping()) playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        if (playing.remove(sound)) System.out.println("[sound] stop " + sound.getLocation());
    }

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }
}
