// Stand-in of the host for running this mod here.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
