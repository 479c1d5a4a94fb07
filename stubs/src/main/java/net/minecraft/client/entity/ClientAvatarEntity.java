// Stand-in of the host for running this mod here.
package net.minecraft.client.entity;

/** An avatar on the client side. */
public interface ClientAvatarEntity {
}
