// Stand-in of the host for running this mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
    protected Avatar(Level level) {
        super(level);
    }
}
