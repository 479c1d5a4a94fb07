// Stand-in of the host for running this mod here.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL,
    ADVANCED
}
