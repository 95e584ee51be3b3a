/*
 * Connects LiteLoader callbacks to a ChatBubbles object. init stores the static instance and
 * checks for the VoxelPacket classes. onInitCompleted keeps the client and creates ChatBubbles.
 * In-game ticks and each chat message are then passed to it, and bubble rendering runs after each
 * cil entity is drawn. chatBubbles exists only once onInitCompleted has run, so the tick, chat and
 * render callbacks rely on that call coming first.
 */
package com.zalmeren.chatbubbles.litemod;

import com.zalmeren.chatbubbles.ChatBubbles;
import com.zalmeren.chatbubbles.ReflectionUtils;
import com.mumfrey.liteloader.ChatListener;
import com.mumfrey.liteloader.EntityRenderListener;
import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.File;

import unnamed.bsu;
import unnamed.cil;
import unnamed.cpu;
import unnamed.ho;
import unnamed.wv;
import unnamed.xm;

public class LiteModChatBubbles implements Tickable, InitCompleteListener, ChatListener, EntityRenderListener {
	public static LiteModChatBubbles instance;
	bsu minecraft;
	
	ChatBubbles chatBubbles;
	
	private long lastTick = 0L;
	/**
	 * Starts true so that the chain of ANDs in init leaves it true only if every class check
	 * passes; one failed check keeps it false.
	 */
	private boolean hasVoxelPlugins = true;
	
	
	@Override
	public String getName() {
		return "ChatBubbles";
	}

	@Override
	public String getVersion() {
		return "1.0.1";
	}

	@Override
	public void init(File configPath) {
		instance = this;
		// Voxel plugin support needs every one of these VoxelPacket classes to be present
		this.hasVoxelPlugins = this.hasVoxelPlugins && ReflectionUtils.classExists("com.evterex.voxelpacket.client.VoxelPacketClient");
		this.hasVoxelPlugins = this.hasVoxelPlugins && ReflectionUtils.classExists("com.evterex.voxelpacket.common.VoxelMessage");
		this.hasVoxelPlugins = this.hasVoxelPlugins && ReflectionUtils.classExists("com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher");
		this.hasVoxelPlugins = this.hasVoxelPlugins && ReflectionUtils.classExists("com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber");
	}

	@Override
	public void upgradeSettings(String version, File configPath, File oldConfigPath) {
	}

	@Override
	public void onInitCompleted(bsu minecraft, LiteLoader loader) {
		this.minecraft = minecraft;
		
		this.chatBubbles = new ChatBubbles();
	}
	
	@Override
	public void onTick(bsu minecraft, float partialTicks, boolean inGame, boolean clock) {
		// Ticks are passed on only while inGame is true, so ChatBubbles gets no ticks outside a
		// world.
		if (inGame) {
			this.chatBubbles.onTickInGame(minecraft);
		}
	}

	@Override
	public void onChat(ho chat, String message) {
		// Only the message text is passed on; the chat component argument is not used.
		this.chatBubbles.clientString(message);
	}

	@Override
	public void onRenderEntity(cpu render, wv entity, double xPos, double yPos, double zPos, float yaw, float partialTicks) {
	}

	@Override
	public void onPostRenderEntity(cpu render, wv entity, double xPos, double yPos, double zPos, float yaw, float partialTicks) {
		if (entity instanceof cil) {
			// Reaches chatBubbles through the static instance set in init, and casts the entity to
			// xm for renderBubbles along with the render offsets.
			instance.chatBubbles.renderPlayerChatBubbles.renderBubbles((xm) entity, xPos, yPos, zPos);
		}		
	}
}
