// Stand-in of the host for running this mod here.
package net.neoforged.fml.event;

/** Marks the events fired on a mod's own bus. */
public interface IModBusEvent {
}
