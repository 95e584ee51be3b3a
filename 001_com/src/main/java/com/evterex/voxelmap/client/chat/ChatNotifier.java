package com.evterex.voxelmap.client.chat;

import unnamed.bcf;
import unnamed.fa;

/**
 * Prints a line to the player's chat.
 */
public final class ChatNotifier {
    public static void showMessage(String message) {
        bcf.z().r.d().a(new fa(message));
    }
}
