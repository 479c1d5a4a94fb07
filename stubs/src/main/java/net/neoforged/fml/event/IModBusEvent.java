// Stand-in of the host for running this mod here.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
