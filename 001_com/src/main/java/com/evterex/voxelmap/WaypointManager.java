/*
 * Keeps the waypoints and known subworld names of one world in memory and in a text file named
 * after the world. When the controller reports a new world, the file is read again only if the
 * world's name differs from the last one. A fresh WaypointContainer entity is then spawned and
 * given the waypoints that match the current subworld and dimension. Every add, delete or new
 * subworld rewrites the whole file and then recomputes that active list through refreshWaypoints.
 */
package com.evterex.voxelmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import com.evterex.voxelmap.atlas.Slot;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.textures.TextureManager;
import com.evterex.voxelmap.util.Waypoint;
import com.evterex.voxelmap.util.WaypointContainer;
import com.evterex.voxelmap.util.WaypointRenderer;

import unnamed.bcf;
import unnamed.bkx;
import unnamed.bwg;

/**
 * The waypoints of the current world, kept in one file a world
 * (mods/VoxelMods/voxelMap/&lt;world&gt;.points) with the subworld of each, and the entity that
 * carries them into the world for WaypointRenderer.
 */
public class WaypointManager implements IWaypointManager
{
    private final bcf minecraft;
    private final MapSettings settings;
    private final TextureManager textureAtlas = new TextureManager();
    private final List<Waypoint> waypoints = new ArrayList<Waypoint>();
    /**
     * The set is sorted, so the "subworlds:" line is written in alphabetical order.
     */
    private final TreeSet<String> knownSubworlds = new TreeSet<String>();
    private Waypoint highlightedWaypoint;
    private String worldName = "";
    private String subworldName = "";
    private boolean autoSubworld;
    /**
     * This stays null while there is no world; refreshWaypoints and renderWaypoints check for it.
     */
    private WaypointContainer container;

    public WaypointManager(bcf minecraft, MapSettings settings)
    {
        this.minecraft = minecraft;
        this.settings = settings;
        // This maps the container's class to a WaypointRenderer, so rendering the container entity
        // draws the waypoints.
        minecraft.getRenderManager().renderers.put(WaypointContainer.class, new WaypointRenderer(minecraft.getRenderManager(), settings));
    }

    /** The world's name: the single-player world's, else the realm's (serverName), else the server address. */
    static String worldNameOf(bcf minecraft, String serverName)
    {
        if (minecraft.D())
        {
            return minecraft.F().T();
        }
        if (serverName != null && !serverName.equals(""))
        {
            return serverName;
        }
        bkx server = minecraft.C();
        // With no server entry the name is "", which makes the file ".points".
        return server != null ? server.b : "";
    }

    /** A new world was entered (null: left): its waypoints are loaded and the waypoint entity spawned in it. */
    public void onWorldChanged(bwg world, String serverName)
    {
        // The container is cleared before the null check, so leaving a world stops rendering while
        // the list and the world name are kept.
        this.container = null;
        if (world == null)
        {
            return;
        }
        String name = worldNameOf(this.minecraft, serverName);
        // Re-entering a world with the same name, for example after a dimension change, keeps the
        // list in memory; every change was already saved.
        if (!name.equals(this.worldName))
        {
            this.worldName = name;
            this.loadWaypoints();
        }
        // The entity is bound to one world, so every world change gets a new one.
        this.container = new WaypointContainer(world);
        world.spawnEntity(this.container);
        // The refresh comes after the container is set, so the new container gets the active list.
        this.refreshWaypoints();
    }

    /** The server named the subworld (or stopped naming it, with ""). */
    public void setAutoSubworld(String name)
    {
        // This flag is set before setSubworldName so that isMultiworld already sees it during that
        // call's save and refresh.
        this.autoSubworld = !name.equals("");
        this.setSubworldName(name, false);
    }

    private File file()
    {
        // A server name "host:25565" gives the file "host~colon~25565.points".
        return new File(this.minecraft.w, "/mods/VoxelMods/voxelMap/" + Slot.sanitizeFileName(this.worldName) + ".points");
    }

    private void loadWaypoints()
    {
        // The lists are cleared before the file check, so a world with no file starts empty.
        this.waypoints.clear();
        this.knownSubworlds.clear();
        this.highlightedWaypoint = null;
        File file = this.file();
        if (!file.isFile())
        {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
        {
            for (String line; (line = in.readLine()) != null;)
            {
                if (line.startsWith("subworlds:"))
                {
                    // "subworlds:" is 10 characters. A bare "subworlds:" line splits to [""],
                    // which the check below skips.
                    for (String name : line.substring(10).split(","))
                    {
                        if (!name.equals(""))
                        {
                            this.knownSubworlds.add(Slot.unescapeName(name));
                        }
                    }
                }
                else if (line.startsWith("name:"))
                {
                    // Lines with any other prefix are ignored.
                    this.waypoints.add(parse(line));
                }
            }
        }
        catch (IOException | RuntimeException e)
        {
            // A parse error stops reading. Waypoints read before the bad line are kept; the rest
            // are lost, and the next save writes only what was kept.
            System.err.println("VoxelMap: could not read waypoints from " + file + ": " + e);
        }
    }

    /** One waypoint of a line "name:..,x:..,z:..,y:..,enabled:..,red:..,green:..,blue:..,suffix:..,world:..,dimensions:0#-1". */
    private static Waypoint parse(String line)
    {
        java.util.Map<String, String> values = new java.util.HashMap<String, String>();
        for (String pair : line.split(","))
        {
            int colon = pair.indexOf(':');
            // A pair without a colon makes indexOf return -1, and substring throws; loadWaypoints
            // catches it.
            values.put(pair.substring(0, colon), Slot.unescapeName(pair.substring(colon + 1)));
        }
        TreeSet<Integer> dimensions = new TreeSet<Integer>();
        // "0#-1#" yields {-1, 0}. An empty field gives [""], which the check below skips.
        for (String dimension : values.get("dimensions").split("#"))
        {
            if (!dimension.equals(""))
            {
                dimensions.add(Integer.parseInt(dimension));
            }
        }
        // A missing key makes parseInt or parseFloat get null and throw NumberFormatException,
        // which loadWaypoints catches.
        return new Waypoint(values.get("name"), Integer.parseInt(values.get("x")), Integer.parseInt(values.get("z")), Integer.parseInt(values.get("y")),
                Boolean.parseBoolean(values.get("enabled")), Float.parseFloat(values.get("red")), Float.parseFloat(values.get("green")),
                Float.parseFloat(values.get("blue")), values.get("suffix"), values.get("world"), dimensions);
    }

    @Override
    public void saveWaypoints()
    {
        File file = this.file();
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)))
        {
            StringBuilder subworlds = new StringBuilder("subworlds:");
            for (String name : this.knownSubworlds)
            {
                // Each name gets a trailing comma. split drops the final empty piece when the file
                // is read back.
                subworlds.append(Slot.escapeName(name)).append(',');
            }
            out.println(subworlds);
            for (Waypoint pt : this.waypoints)
            {
                StringBuilder dimensions = new StringBuilder();
                for (Integer dimension : pt.dimensions)
                {
                    dimensions.append(dimension).append('#');
                }
                // The text fields are escaped because ":" and "," delimit the pairs; the numbers
                // and booleans cannot contain them.
                out.println("name:" + Slot.escapeName(pt.name) + ",x:" + pt.x + ",z:" + pt.z + ",y:" + pt.y + ",enabled:" + pt.enabled + ",red:" + pt.red
                        + ",green:" + pt.green + ",blue:" + pt.blue + ",suffix:" + Slot.escapeName(pt.imageSuffix) + ",world:" + Slot.escapeName(pt.world)
                        + ",dimensions:" + dimensions);
            }
        }
        catch (IOException e)
        {
            System.err.println("VoxelMap: could not save waypoints to " + file + ": " + e);
        }
    }

    @Override
    public void refreshWaypoints()
    {
        // The value matched against each waypoint's dimensions is h.am, or 0 when h is null.
        int dimension = this.minecraft.h != null ? this.minecraft.h.am : 0;
        List<Waypoint> active = new ArrayList<Waypoint>();
        for (Waypoint pt : this.waypoints)
        {
            // A waypoint with world "" shows in every subworld.
            pt.inWorld = pt.world.equals("") || pt.world.equals(this.subworldName);
            pt.inDimension = pt.dimensions.contains(dimension);
            if (pt.isActive())
            {
                active.add(pt);
            }
        }
        if (this.container != null)
        {
            this.container.waypoints = active;
        }
    }

    @Override
    public void renderWaypoints(float partialTicks)
    {
        if (this.container != null && (this.settings.showBeacons || this.settings.showLabels))
        {
            this.minecraft.getRenderManager().renderEntity(this.container, partialTicks);
        }
    }

    @Override
    public boolean hasAutoSubworld()
    {
        return this.autoSubworld;
    }

    @Override
    public String getCurrentSubworldName()
    {
        return this.subworldName;
    }

    @Override
    public boolean isMultiworld()
    {
        // When D() is true, the world is never treated as multiworld. Otherwise it is multiworld
        // when the server names subworlds or any subworld is already known.
        return !this.minecraft.D() && (this.autoSubworld || !this.knownSubworlds.isEmpty());
    }

    @Override
    public boolean isSubworldDecided()
    {
        return !this.isMultiworld() || !this.subworldName.equals("");
    }

    @Override
    public void setSubworldName(String name, boolean byUser)
    {
        this.subworldName = name;
        // add returns true only for a new name, so the file is rewritten only when the set grows.
        // "" is never recorded.
        if (!name.equals("") && this.knownSubworlds.add(name))
        {
            this.saveWaypoints();
        }
        this.refreshWaypoints();
    }

    @Override
    public String getCurrentWorldName()
    {
        return this.worldName;
    }

    @Override
    public Collection<String> getKnownSubworldNames()
    {
        return this.knownSubworlds;
    }

    @Override
    public List<Waypoint> getWaypoints()
    {
        return this.waypoints;
    }

    @Override
    public Waypoint getHighlightedWaypoint()
    {
        return this.highlightedWaypoint;
    }

    @Override
    public void setHighlightedWaypoint(Waypoint waypoint, boolean toggle)
    {
        // Highlighting the highlighted waypoint again with toggle set clears it. Any other call
        // replaces it.
        this.highlightedWaypoint = toggle && waypoint == this.highlightedWaypoint ? null : waypoint;
    }

    @Override
    public TextureManager getTextureAtlas()
    {
        return this.textureAtlas;
    }

    @Override
    public void addWaypoint(Waypoint waypoint)
    {
        this.waypoints.add(waypoint);
        this.saveWaypoints();
        this.refreshWaypoints();
    }

    @Override
    public void deleteWaypoint(Waypoint waypoint)
    {
        this.waypoints.remove(waypoint);
        // The highlight is cleared so it does not keep pointing at a removed waypoint.
        if (waypoint == this.highlightedWaypoint)
        {
            this.highlightedWaypoint = null;
        }
        this.saveWaypoints();
        this.refreshWaypoints();
    }
}
