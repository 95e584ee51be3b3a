// Stand-in for Minecraft's GuiScreen: a screen; drawing does nothing.
package net.minecraft.client.gui;

public class GuiScreen {
}
