// Stand-in of the host for running this mod here.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    FIRST_PERSON_RIGHT_HAND,
    GUI
}
