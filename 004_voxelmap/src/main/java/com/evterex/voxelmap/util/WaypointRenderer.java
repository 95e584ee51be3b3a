/*
 * Draws each active waypoint of a waypoint container as a colored vertical beam and a floating
 * name tag with its distance. The overridden render method a(sa, ...) casts the entity to
 * WaypointContainer and passes the camera-relative offsets to renderWaypoints, which filters
 * waypoints and calls renderBeaconBeam and renderNameTag according to flags in mapOptions. Both
 * draw methods switch OpenGL state off for their own drawing and switch it back on before
 * returning. The constructor fixes the font source and options used by every later frame.
 */
package com.evterex.voxelmap.util;

import com.evterex.voxelmap.MapOptions;
import com.evterex.voxelmap.cache.PauseTask;
import com.evterex.voxelmap.interfaces.AbstractVoxelMap;

import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

import unnamed.bao;
import unnamed.bbm;
import unnamed.bbu;
import unnamed.bmh;
import unnamed.bnn;
import unnamed.bno;
import unnamed.bqx;
import unnamed.sa;

/**
 * renders colored beams and name tags at all waypoint locations in the world
 */
public final class WaypointRenderer extends bno
{

    private MapOptions mapOptions = null;
    private bbu fontRenderer;

    public WaypointRenderer(MapOptions mapOptions)
    {
        this.mapOptions = mapOptions;
        // The font comes from bao.B().l when the named class can be loaded, otherwise from the map
        // instance's text renderer.
        if(PauseTask.classExists("coloredlightscore.src.helper.CLEntityRendererHelper"))
        	this.fontRenderer = bao.B().l;
        else
            this.fontRenderer = AbstractVoxelMap.getInstance().getTextRenderer();
    }

    @Override
    public final bqx a(sa entity)
    {
        // Returns a new object built from two empty strings on every call.
        return new bqx("", "");
    }

    /**
     * Renders the beacons and name tags of all active waypoints
     *
     * @param positionX    double position related to player position
     * @param positionY    double position related to player position
     * @param positionZ    double position related to player position
     * @param container    entity holding the waypoints of the current world
     */
    private void renderWaypoints(WaypointContainer container, double positionX, double positionY, double positionZ)
    {
        GL11.glEnable(GL11.GL_CULL_FACE);
        // Waypoints whose isActive() is false are skipped for both the beam and the name.
        for (Waypoint waypoint : container.waypoints)
        {
            if (waypoint.isActive())
            {
                int waypointX = waypoint.getX();
                int waypointZ = waypoint.getZ();
                int waypointY = waypoint.getY();
                // draw the beacon only where the chunk is loaded
                if (this.mapOptions.showBeacons && container.o.d(waypointX, waypointZ).d)
                {
                	// The beam offsets start from world height 0 for Y and the waypoint's X and Z,
                	// each shifted by the matching bnn field, so the beam rises from the bottom of
                	// the world rather than from the waypoint's own Y.
                	double renderManagerViewerPositionY = 0 - bnn.c;
                	double renderManagerViewerPositionX = waypointX - bnn.b;
                	double renderManagerViewerPositionZ = waypointZ - bnn.d;
                	renderBeaconBeam(waypoint, renderManagerViewerPositionX, renderManagerViewerPositionY, renderManagerViewerPositionZ);
                }
                // The name is placed one block above the waypoint, using the offsets passed to the
                // render method rather than the bnn fields. It is not drawn while game.u.av is
                // true.
                if (this.mapOptions.showWaypointNames && !this.mapOptions.game.u.av)
                {
                    renderNameTag(waypoint, waypoint.name, positionX + waypointX, positionY + waypointY + 1, positionZ + waypointZ);
                }
            }
        }
    }

    /**
     * Draws a translucent beam in the waypoint's color from the given position up to 256 blocks above it.
     */
    private static void renderBeaconBeam(Waypoint waypoint, double viewerPositionX, double viewerPositionY, double viewerPositionZ)
    {
        bmh t = bmh.a;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        // Depth writes are off and blending adds source color times alpha, so the four overlapping
        // layers brighten each other instead of hiding one another.
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        float waypointColorR = waypoint.red;
        float waypointColorB = waypoint.blue;
        float waypointColorG = waypoint.green;
        for (int j = 0; j < 4; j++)
        {
            t.a(GL11.GL_TRIANGLE_STRIP);
            t.a(waypointColorR * 0.06F, waypointColorG * 0.06F, waypointColorB * 0.06F, 0.8F);
            // Each pass widens the beam: radii 0.1, 0.3, 0.5 and 0.7, each widened by 1.05. For
            // example, pass j=1 gives a half-width of 0.315 around the block center at +0.5.
            double beamRadius = 0.1D + (j * 0.2D);

            double x = beamRadius * 1.05D;
            double z = beamRadius * 1.05D;

            // The five steps visit the corners (-,-), (+,-), (+,+), (-,+) and back to (-,-). Each
            // step adds a bottom vertex and a top vertex 256 units higher, so the triangle strip
            // closes into the four side walls of a square column.
            for (int i = 0; i < 5; i++)
            {
                double vertX = viewerPositionX + 0.5D - x;
                double vertZ = viewerPositionZ + 0.5D - z;

                if (i == 1 || i == 2)
                {
                    vertX += x * 2.0D;
                }
                if (i == 2 || i == 3)
                {
                    vertZ += z * 2.0D;
                }

                double baseX = viewerPositionX + 0.5D - z;
                double baseZ = viewerPositionZ + 0.5D - z;

                if (i == 1 || i == 2)
                {
                    baseX += z * 2.0D;
                }
                if (i == 2 || i == 3)
                {
                    baseZ += z * 2.0D;
                }
                t.a(baseX, viewerPositionY + 0.0D, baseZ);
                t.a(vertX, viewerPositionY + 256.0D, vertZ);
            }
            t.a();
        }
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_FOG);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(true);
    }

    /**
     * Draws the waypoint's name and distance on a colored plate facing the viewer,
     * pulled in to the render distance when the waypoint is farther away.
     */
    private void renderNameTag(Waypoint waypoint, String waypointName, double viewerPositionX, double viewerPositionY, double viewerPositionZ)
    {
        GL11.glAlphaFunc(516, 0.1F);
        // The distance comes from the square root of the squared distance to this.b.h.
        double distance = Math.sqrt(waypoint.getDistanceSqToEntity(this.b.h));
        // A negative maxWaypointDisplayDistance removes the distance limit.
        if (distance <= this.mapOptions.maxWaypointDisplayDistance || this.mapOptions.maxWaypointDisplayDistance < 0)
        {
            waypointName += " (" + (int)distance + "m)";
            double tagDistance = distance;
            // The limit is the value of game.u.a(bbm.f) times 12. For example, if that value is 8,
            // the limit is 96. A waypoint 200 m away then has its offset vector scaled by 96/200,
            // keeping its direction while moving it 96 units out.
            double maxDistance = (this.mapOptions.game.u.a(bbm.f) * 16 * 0.75);
            if (distance > maxDistance)
            {
                viewerPositionX = (viewerPositionX / distance) * maxDistance;
                viewerPositionY = (viewerPositionY / distance) * maxDistance;
                viewerPositionZ = (viewerPositionZ / distance) * maxDistance;
                tagDistance = maxDistance;
            }
            // The scale grows with the clamped distance, so the tag keeps roughly the same size on
            // screen. At 96 the scale is (9.6 + 1) × 0.0266 ≈ 0.282.
            float scale = ((float)tagDistance * 0.1F + 1.0F) * 0.0266F;
            GL11.glPushMatrix();
            GL11.glTranslatef((float)viewerPositionX + 0.5F, (float)viewerPositionY + 1.3F, (float)viewerPositionZ + 0.5F);
            GL11.glNormal3f(0.0F, 1.0F, 0.0F);
            GL11.glRotatef(-this.b.j, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(this.b.k, 1.0F, 0.0F, 0.0F);
            // Negating X and Y flips the text's Y-down layout so the tag reads upright after it is
            // turned by b.j and b.k.
            GL11.glScalef(-scale, -scale, scale);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_FOG);
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            bmh tess = bmh.a;
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            int halfWidth = fontRenderer.a(waypointName) / 2;
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            // Depth writes are enabled only when the waypoint is nearer than the limit. A tag that
            // has been pulled in therefore does not write depth at a false position.
            if (distance < maxDistance)
            {
                GL11.glDepthMask(true);
            }
            // The first two plates, a colored plate at alpha 0.6 and an inner dark plate, are
            // drawn with depth testing so nearby geometry hides them. The polygon offsets keep the
            // plates behind the text.
            GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
            GL11.glPolygonOffset(1F, 3F);
            tess.b();
            tess.a(waypoint.red, waypoint.green, waypoint.blue, 0.6F);
            tess.a(-halfWidth - 2, -2 + 0, 0.0D);
            tess.a(-halfWidth - 2, -2 + 11, 0.0D);
            tess.a(halfWidth + 2, -2 + 11, 0.0D);
            tess.a(halfWidth + 2, -2 + 0, 0.0D);
            tess.a();
            GL11.glPolygonOffset(1F, 1F);
            tess.b();
            tess.a(0.0F, 0.0F, 0.0F, 0.15F);
            tess.a(-halfWidth - 1, -2 + 1, 0.0D);
            tess.a(-halfWidth - 1, -2 + 10, 0.0D);
            tess.a(halfWidth + 1, -2 + 10, 0.0D);
            tess.a(halfWidth + 1, -2 + 1, 0.0D);
            tess.a();
            // The plates are repeated at alpha 0.15 with depth testing off, so a faint tag still
            // shows through terrain in front of it.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(false);
            GL11.glPolygonOffset(1F, 7F);
            tess.b();
            tess.a(waypoint.red, waypoint.green, waypoint.blue, 0.15F);
            tess.a(-halfWidth - 2, -2 + 0, 0.0D);
            tess.a(-halfWidth - 2, -2 + 11, 0.0D);
            tess.a(halfWidth + 2, -2 + 11, 0.0D);
            tess.a(halfWidth + 2, -2 + 0, 0.0D);
            tess.a();
            GL11.glPolygonOffset(1F, 5F);
            tess.b();
            tess.a(0.0F, 0.0F, 0.0F, 0.15F);
            tess.a(-halfWidth - 1, -2 + 1, 0.0D);
            tess.a(-halfWidth - 1, -2 + 10, 0.0D);
            tess.a(halfWidth + 1, -2 + 10, 0.0D);
            tess.a(halfWidth + 1, -2 + 1, 0.0D);
            tess.a();
            GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            // The text is drawn twice: first with depth testing off in color -3355444, so it shows
            // through terrain, then with depth testing on in color -1, which covers the first pass
            // wherever the tag is not hidden.
            fontRenderer.b(waypointName, -fontRenderer.a(waypointName) / 2, 0, -3355444);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            fontRenderer.b(waypointName, -fontRenderer.a(waypointName) / 2, 0, -1);
            GL11.glDepthMask(true);
            GL11.glEnable(GL11.GL_FOG);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glPopMatrix();
        }
    }

    @Override
    public final void a(sa entity, double positionX, double positionY, double positionZ, float partialTicks, float partialAngle)
    {
        // Any entity other than a WaypointContainer makes this cast throw ClassCastException.
        this.renderWaypoints((WaypointContainer)entity, positionX, positionY, positionZ);
    }
}
