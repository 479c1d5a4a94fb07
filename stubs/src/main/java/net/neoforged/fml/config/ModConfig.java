// Stand-in of the host for running this mod here.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() { }

    public enum Type {
        SYNCED
    }
}
