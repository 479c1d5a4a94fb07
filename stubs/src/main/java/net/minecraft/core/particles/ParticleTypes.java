// Stand-in of the host for running this mod here.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final SimpleParticleType CLOUD = new SimpleParticleType(Identifier.parse("cloud"));

    private ParticleTypes() { }
}
