package com.evterex.voxelmap.gui;

import unnamed.GuiYesNoCallback;

/**
 * Told the answer of a confirmation or the result of a waypoint edit through a(boolean, int).
 */
public interface ConfirmCallback extends GuiYesNoCallback {
    /** @return true while the waypoint being edited already exists */
    boolean isEditingWaypoint();
}
