package com.evterex.voxelmap.c;

public final class QuadTreeException extends RuntimeException
{
    private e element;
    private static final String __OBFID = "CL_00001057";

    public QuadTreeException(e element, String message)
    {
        super(message);
    }
}
