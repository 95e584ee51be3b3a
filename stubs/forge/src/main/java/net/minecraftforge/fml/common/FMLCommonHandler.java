// Stand-in for FML 1.8's FMLCommonHandler: holds the FML event bus.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final EventBus bus = new EventBus();

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public EventBus bus() {
		return bus;
	}

	/** The server calls this when a player has joined. */
	public void firePlayerLoggedIn(EntityPlayer player) {
		bus.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}
}
