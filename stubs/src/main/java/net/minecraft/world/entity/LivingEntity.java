// Stand-in of the host for running this mod here.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    private float health = 20.0F;

    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack getMainHandItem();

    public abstract ItemStack getOffhandItem();

    public float getHealth() { return health; }
    /**
     * Unlike Minecraft, there is no upper clamp to maximum health here.
     */
    public void setHealth(float health) { this.health = Math.max(0, health); }
}
