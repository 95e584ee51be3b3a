/*
 * Draws waypoint markers into the world as an entity renderer: the render callback casts its
 * entity to WaypointContainer and renderWaypoints walks that container's waypoint list. Each
 * active waypoint may get a vertical beacon column and a floating distance label, both placed as
 * offsets from the viewer's interpolated position and gated by flags in the shared MapSettings.
 * Both drawing methods toggle GL capabilities around their geometry and toggle them back before
 * returning, so the per-waypoint calls can run one after another.
 */
package com.evterex.voxelmap.util;

import java.util.List;

import org.lwjgl.opengl.GL11;

import com.evterex.voxelmap.MapSettings;
import com.evterex.voxelmap.interfaces.GLUtils;

import unnamed.ase;
import unnamed.bch$a;
import unnamed.bct;
import unnamed.bmz;
import unnamed.bni;
import unnamed.bnu;
import unnamed.brm;
import unnamed.brn;
import unnamed.bvp;
import unnamed.cj;
import unnamed.kk;
import unnamed.rr;

public final class WaypointRenderer extends brn {
	
	/**
	 * Set once by the constructor and read on every frame for the show flags, maxDistance and the
	 * minecraft instance.
	 */
	private MapSettings settings = null;
	
	public WaypointRenderer(brm rendermanagerIn, MapSettings settingsIn) {
		super(rendermanagerIn);
        settings = settingsIn;
	}
	
	public kk a(rr entity) {
		return new kk("",""); // no entity texture is used
	}
	
	private void renderWaypoints(WaypointContainer entity, float partialTicks) {
		rr viewingEntity = settings.minecraft.aa();
		// Linear interpolation between two stored coordinates by partialTicks, e.g. 10 and 12 at
		// 0.25 give 10.5.
		double viewerX = viewingEntity.M + (viewingEntity.p - viewingEntity.M) * partialTicks;
		double viewerY = viewingEntity.N + (viewingEntity.q - viewingEntity.N) * partialTicks;
		double viewerZ = viewingEntity.O + (viewingEntity.r - viewingEntity.O) * partialTicks;
		GLUtils.enable(2884);
		List<Waypoint> waypointList = entity.waypoints;
		for (Waypoint pt : waypointList) {
			// Inactive waypoints are skipped entirely, so they get neither beacon nor label.
			if (!pt.isActive()) continue;
			int ptX = pt.getX();
			int ptY = pt.y;
			int ptZ = pt.getZ();
			cj pos = new cj(ptX, ptY, ptZ);
			ase chunk = entity.l.f(pos);
		    // The beacon is given 0 - viewerY as its Y, so its base sits at world height 0
		    // whatever the waypoint's height; the label is placed one block above the waypoint.
		    if (settings.showBeacons && chunk.p()) 
		    	renderBeacon(pt, ptX - viewerX, 0 - viewerY, ptZ - viewerZ);
		    if (settings.showLabels && !settings.minecraft.u.ao) 
		    	renderWaypointLabel(pt, pt.name, ptX - viewerX, ptY - viewerY + 1.0D, ptZ - viewerZ);
		}
	}
	
	private static void renderBeacon(Waypoint pt, double pX, double pY, double pZ) {
		bnu tessellator = bnu.a();
		bmz worldRenderer = tessellator.c();
		GLUtils.disable(3553);
		GLUtils.disable(2896);
		GLUtils.disable(2912);
		bni.a(false);
		GLUtils.enable(3042);
		bni.b(770, 1);
		float r = pt.red;
		float b = pt.blue;
		float g = pt.green;
	    // Four nested squares are drawn, each as its own batch finished by tessellator.b().
	    for(int layer = 0; layer < 4; layer++) {
	    	worldRenderer.a(5, bvp.f);
	    	double topBase = 0.1D + layer * 0.2D;
	    	// Top and bottom radii are equal, so each layer is straight-sided: 0.105 for layer 0,
	    	// rising to 0.735 for layer 3.
	    	double topRadius = topBase * 1.05D;
	    	double bottomBase = 0.1D + layer * 0.2D;
	    	double bottomRadius = bottomBase * 1.05D;
	    	// Corners 0 and 4 get no offset and land on the same spot, so the fifth corner closes
	    	// the loop around the square.
	    	for(int corner = 0; corner < 5; corner++) {
	    		double topX = pX + 0.5D - topRadius;
	    		double topZ = pZ + 0.5D - topRadius;
	    		if (corner == 1 || corner == 2) 
	    			topX += topRadius * 2;
	    		if (corner == 2 || corner == 3) 
	    			topZ += topRadius * 2;
	    		double bottomX = pX + 0.5D - bottomRadius;
	    		double bottomZ = pZ + 0.5D - bottomRadius;
	    		if (corner == 1 || corner == 2) 
	    			bottomX += bottomRadius * 2;
	    		if (corner == 2 || corner == 3) 
	    				bottomZ += bottomRadius * 2;
	    		worldRenderer.b(bottomX, pY + 0.0D, bottomZ).a(r * 0.06f, g * 0.06f, b * 0.06f, 0.8f).d();
	    		// Each corner emits a bottom vertex and then a top vertex 256 units higher, with
	    		// the waypoint colour scaled to 6% and alpha 0.8.
	    		worldRenderer.b(topX, pY + 256D, topZ).a(r * 0.06f, g * 0.06f, b * 0.06f, 0.8f).d();
	    	}
	    	tessellator.b();
	    }
	    
	    GLUtils.disable(3042);
	    GLUtils.enable(2912);
	    GLUtils.enable(2896);
	    GLUtils.enable(3553);
	    bni.a(true);
	}
	
	private void renderWaypointLabel(Waypoint pt, String str, double pX, double pY, double pZ) {
	    bni.a(516, 0.1F);
	    double dist = Math.sqrt(pt.getDistanceSquared(c.c));
	    // A negative maxDistance disables this cutoff.
	    if (dist > settings.maxDistance && settings.maxDistance >= 0) return;
	    // A distance of 123.7 appends " (123m)", since the cast truncates.
	    str += (" (" + (int)dist + "m)");
	    
	    // labels farther than this are pulled in to this distance
	    double cap = settings.minecraft.u.a(bch$a.f) * 16.0f * 0.75;
	    double actualDist = dist;
	    // Farther labels are moved along their offset by cap/dist, e.g. dist 200 and cap 96
	    // multiply the offsets by 0.48.
	    if (dist > cap) {
	    	pX = pX / dist * cap;
	    	pY = pY / dist * cap;
	    	pZ = pZ / dist * cap;
	    	dist = cap;
	    }
	    
	    bct fontrenderer = c();
	    // Uses the capped distance, so dist 96 gives (9.6 + 1) * 0.0266 ≈ 0.282.
	    float scale = ((float)dist * 0.1f + 1.0f) * 0.0266f;
	    
	    bni.G();
	    bni.c((float)pX + 0.5f, (float)pY + 1.3f, (float)pZ + 0.5f);
	    
	    GL11.glNormal3f(0.0f, 1.0f, 0.0f);
	    bni.b(-c.e, 0.0f, 1.0f, 0.0f);
	    bni.b(c.f, 1.0f, 0.0f, 0.0f);
	    // Negative X and Y scales flip the text orientation relative to the world axes.
	    bni.b(-scale, -scale, scale);
	    GLUtils.disable(2896);
	    GLUtils.disable(2912);
	    bni.a(false);
	    GLUtils.disable(2929);
	    GLUtils.enable(3042);
	    bni.b(770, 771);
	    
	    bnu tessellator = bnu.a();
	    bmz worldRenderer = tessellator.c();
	    GLUtils.disable(3553);
	    // The half width lets every quad below sit symmetrically around the label's origin.
	    final int strHWidth = fontrenderer.a(str) / 2;
	    GLUtils.enable(2929);
	    // This call is made only for labels that were not pulled in to the cap.
	    if (actualDist < cap) 
	    	bni.a(true);
	    
	    GLUtils.enable(32823);
	    bni.a(1F, 3F);
	    worldRenderer.a(7, bvp.f);
	    // Outer quad in the waypoint colour, two units beyond the text on each side; the next one
	    // is a dark quad one unit beyond.
	    worldRenderer.b(-strHWidth - 2, -2.0D, 0.0D).a(pt.red, pt.green, pt.blue, 0.6F).d();
	    worldRenderer.b(-strHWidth - 2, 9D, 0.0D).a(pt.red, pt.green, pt.blue, 0.6F).d();
	    worldRenderer.b(strHWidth + 2, 9D, 0.0D).a(pt.red, pt.green, pt.blue, 0.6F).d();
	    worldRenderer.b(strHWidth + 2, -2D, 0.0D).a(pt.red, pt.green, pt.blue, 0.6F).d();
	    tessellator.b();
	    bni.a(1F, 1F);
	    worldRenderer.a(7, bvp.f);
	    worldRenderer.b(-strHWidth - 1, -1D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    worldRenderer.b(-strHWidth - 1, 8D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    worldRenderer.b(strHWidth + 1, 8D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    worldRenderer.b(strHWidth + 1, -1D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    tessellator.b();
	    GLUtils.disable(2929);
	    bni.a(false);
	    bni.a(1F, 7F);
	    // The same two quads are drawn again at alpha 0.15 after the state changes above.
	    worldRenderer.a(7, bvp.f);
	    worldRenderer.b(-strHWidth - 2, -2.0D, 0.0D).a(pt.red, pt.green, pt.blue, 0.15F).d();
	    worldRenderer.b(-strHWidth - 2, 9D, 0.0D).a(pt.red, pt.green, pt.blue, 0.15F).d();
	    worldRenderer.b(strHWidth + 2, 9D, 0.0D).a(pt.red, pt.green, pt.blue, 0.15F).d();
	    worldRenderer.b(strHWidth + 2, -2D, 0.0D).a(pt.red, pt.green, pt.blue, 0.15F).d();
	    tessellator.b();
	    bni.a(1F, 5F);
	    worldRenderer.a(7, bvp.f);
	    worldRenderer.b(-strHWidth - 1, -1D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    worldRenderer.b(-strHWidth - 1, 8D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    worldRenderer.b(strHWidth + 1, 8D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    worldRenderer.b(strHWidth + 1, -1D, 0.0D).a(0.0F, 0.0F, 0.0F, 0.15F).d();
	    tessellator.b();
	    GLUtils.disable(32823);
	    GLUtils.enable(3553);
	    // The string is drawn twice, with different colours and a state change between the two
	    // passes.
	    fontrenderer.a(str, -fontrenderer.a(str) / 2, 0, -3355444);
	    GLUtils.enable(2929);
	    fontrenderer.a(str, -fontrenderer.a(str) / 2, 0, -1);
	    GLUtils.enable(2929);
	    bni.a(true);
	    GLUtils.enable(2912);
	    GLUtils.enable(2896);
	    GLUtils.disable(3042);
	    bni.c(1.0F, 1.0F, 1.0F, 1.0F);
	    bni.H();
	}
	
	public void a(rr entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// The x, y, z and yaw arguments are ignored; positions come from the viewer and the
		// waypoints themselves.
		renderWaypoints((WaypointContainer)entity, partialTicks);
	}
	
}
