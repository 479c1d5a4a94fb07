// Stand-in of the host for running this mod here.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

/** Fired when an entity lands; the distance it carries decides the fall damage. */
public class LivingFallEvent extends Event {
    private final LivingEntity entity;
    private double distance;

    public LivingFallEvent(LivingEntity entity, double distance) {
        this.entity = entity;
        this.distance = distance;
    }

    public LivingEntity getEntity() { return entity; }
    public double getDistance() { return distance; }
    public void setDistance(double distance) { this.distance = distance; }
}
