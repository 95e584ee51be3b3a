package com.evterex.voxelmap.client.chat;

import unnamed.bcf;

/**
 * Prints a line to the player's chat.
 */
public final class ChatNotifier {
    public static void showMessage(String message) {
        bcf.z().h.addChatMessage(message);
    }
}
