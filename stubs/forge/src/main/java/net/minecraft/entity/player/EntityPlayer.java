// Stand-in for Minecraft's EntityPlayer: only the members this project calls.
package net.minecraft.entity.player;

public class EntityPlayer {
}
