package com.evterex.voxelmap.interfaces;

/**
 * Registry of map tiles that are told when the map must be redrawn ({@link e#do__2()}).
 */
public interface MapRenderer
{
    void do__2(e listener);

    void if_(e listener);

    default void register(e listener)
    {
        this.do__2(listener);
    }

    default void unregister(e listener)
    {
        this.if_(listener);
    }
}
