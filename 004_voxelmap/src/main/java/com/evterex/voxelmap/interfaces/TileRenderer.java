/*
 * Registry of LoadableTile listeners; the interface field listeners is static, so one
 * copy-on-write set is shared by every implementation.
 */
package com.evterex.voxelmap.interfaces;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public interface TileRenderer {
    Set listeners = new CopyOnWriteArraySet();

    void addListener(LoadableTile listener);

    void removeListener(LoadableTile listener);

    void notifyListeners();
}
