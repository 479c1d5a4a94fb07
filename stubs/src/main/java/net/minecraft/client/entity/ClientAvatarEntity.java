// Stand-in of the host for running this mod here.
package net.minecraft.client.entity;

public interface ClientAvatarEntity {
}
