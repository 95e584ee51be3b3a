package unnamed;

import com.evterex.voxelmap.litemod.IRender;

public class VoxelMapProtectedFieldsHelper
{
    private static boolean enabled;

    // Exposes the render's protected entity texture lookup through the IRender accessor
    public static kk getEntityTexture(brn render, rr entity) {
        // Throws ClassCastException if this Render does not implement IRender.
        return ((IRender)render).publicGetEntityTexture(entity);
    }
}
