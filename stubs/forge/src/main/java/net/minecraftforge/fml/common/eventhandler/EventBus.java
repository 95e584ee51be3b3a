// Stand-in for FML 1.8's event bus: the same dispatch as the 1.7.10 one, for 1.8 events.
package net.minecraftforge.fml.common.eventhandler;

public class EventBus extends cpw.mods.fml.common.eventhandler.EventBus {
	public boolean post(Event event) {
		dispatch(event);
		return false;
	}
}
