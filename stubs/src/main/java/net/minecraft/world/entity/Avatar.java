// Stand-in of the host for running this mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A living entity drawn with the player model. */
public abstract class Avatar extends LivingEntity {
    protected Avatar(Level level) {
        super(level);
    }
}
