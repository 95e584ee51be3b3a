/*
 * Keeps the registered LoadableTile listeners, added and removed by callers, and on
 * notifyListeners calls onNotify on every listener held in that collection at that moment.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.interfaces.LoadableTile;
import com.evterex.voxelmap.interfaces.TileRenderer;
import java.util.Set;

public final class TileRendererImpl implements TileRenderer {
    @Override
    public final void addListener(LoadableTile listener) {
        listeners.add(listener);
    }

    @Override
    public final void removeListener(LoadableTile listenerToRemove) {
        listeners.remove(listenerToRemove);
    }

    @Override
    public final void notifyListeners() {
        // The cast to Set means the call order follows that set's iteration order.
        for (LoadableTile listener : (Set<LoadableTile>) listeners) {
            listener.onNotify();
        }
    }
}
