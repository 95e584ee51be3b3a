package com.zalmeren.chatbubbles;

import org.lwjgl.opengl.GL11;

import unnamed.bsu;
import unnamed.bty;
import unnamed.cpt;
import unnamed.xm;

/** Draws a player's chat bubble above its head, turned to face the camera. */
public class RenderPlayerChatBubbles {
	/** Height of the bubble above the top of the entity, in blocks, clear of the name tag. */
	private static final float HEIGHT_ABOVE_HEAD = 0.8F;
	/** Text pixels to blocks. */
	private static final float SCALE = 0.025F;
	private static final int TEXT_COLOR = 0xFFFFFF;

	private final ChatBubbles chatBubbles;

	public RenderPlayerChatBubbles(ChatBubbles chatBubbles) {
		this.chatBubbles = chatBubbles;
	}

	/** Draws the entity's current bubble, if any, above its render position (x, y, z) relative to the camera. */
	public void renderBubbles(xm entity, double x, double y, double z) {
		String text = this.chatBubbles.getBubble(entity.d_());
		if (text == null) {
			return;
		}
		bsu minecraft = bsu.z();
		cpt view = minecraft.af();
		bty font = minecraft.k;
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y + entity.K + HEIGHT_ABOVE_HEAD, (float) z);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-view.e, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(view.f, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(-SCALE, -SCALE, SCALE);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		font.a(text, -font.a(text) / 2.0F, 0.0F, TEXT_COLOR);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
