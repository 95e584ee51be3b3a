/*
 * Sends each player who logs in a two-line yellow chat greeting with the mod version and their
 * profile name.
 */
package com.ixrirex.emeraldobsidianmod;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class SkcEvent {

    @SubscribeEvent
    public void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event){
        // The greeting is sent only when field_72995_K is false. Its version text is typed out
        // separately from Reference.VERSION, so the two must be updated together.
        if(!(event.player.field_70170_p.field_72995_K)){
            event.player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Emerald & Obsidian mod V1.3.1 by modauthor is loaded " + "\n"
                    + EnumChatFormatting.YELLOW + "enjoy the mod, " + EnumChatFormatting.YELLOW + event.player.func_146103_bH().getName()));
        }
    }

}
