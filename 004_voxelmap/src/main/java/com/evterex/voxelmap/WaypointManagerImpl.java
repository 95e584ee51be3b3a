/*
 * Keeps the waypoints of the current world in memory, split into those of the current subworld and
 * those of every other subworld. Both lists are written back to one text file per world whenever a
 * change is made. loadWaypoints takes the world name from the map data sync and parses each line
 * as comma-separated key:value pairs. It then files each waypoint by its world field;
 * saveWaypoints writes the other subworlds first, then the current one. setSubworldName reloads
 * for the new subworld, and updateWaypoints adds to the world an entity holding the live waypoint
 * list, so edits show without copying. The selection points into the current list and is dropped
 * when that waypoint is removed or the lists are cleared. reloadResources builds the icon and
 * colour texture atlases.
 */
package com.evterex.voxelmap;

import com.evterex.voxelmap.atlas.TextureAtlas;
import com.evterex.voxelmap.atlas.TextureStitcher;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.util.Waypoint;
import com.evterex.voxelmap.util.WaypointContainer;
import com.evterex.voxelmap.util.WorldUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;

import unnamed.ahb;
import unnamed.bao;
import unnamed.bqy;

/**
 * The waypoints of the current world and subworld. All waypoints of a world are kept in one file,
 * mods/VoxelMods/voxelMap/&lt;world&gt;.points, each line naming its subworld.
 */
public class WaypointManagerImpl implements IWaypointManager {
    /**
     * Each name becomes a sprite path, e.g. "marker" gives images/waypoints/waypointmarker.png.
     */
    private static final String[] ICONS = {"marker", "diamond", "star", "skull", "home", "flag"};
    private final IVoxelMap master;
    private final ArrayList<Waypoint> waypoints = new ArrayList<Waypoint>();
    /** Waypoints of the other subworlds of this world, kept so saving does not lose them. */
    private final ArrayList<Waypoint> otherWaypoints = new ArrayList<Waypoint>();
    /**
     * Filled from the world field of the loaded lines and from the name passed to setSubworldName.
     * An empty name never enters it.
     */
    private final HashSet<String> knownSubworlds = new HashSet<String>();
    private String worldName = "";
    private String subworldName = "";
    private boolean subworldConfirmed = false;
    private Waypoint selected;
    private float scale = 1.0F;
    private TextureAtlas icons;
    private TextureAtlas colors;
    private WaypointContainer container;

    public WaypointManagerImpl(IVoxelMap master) {
        this.master = master;
    }

    private File getFile() {
        // The world name is escaped before it becomes part of the file name.
        return new File(bao.B().w, "mods/VoxelMods/voxelMap/" + TextureStitcher.escapeFileName(this.worldName) + ".points");
    }

    @Override
    public ArrayList getWaypoints() {
        // The live list, which is also shared with the waypoint container, so changing it changes
        // what is drawn.
        return this.waypoints;
    }

    @Override
    public void addWaypoint(Waypoint waypoint) {
        // A new waypoint belongs to the current subworld and is written out at once.
        waypoint.world = this.subworldName;
        this.waypoints.add(waypoint);
        saveWaypoints();
    }

    @Override
    public void removeWaypoint(Waypoint waypoint) {
        this.waypoints.remove(waypoint);
        // A removed waypoint cannot stay selected.
        if (this.selected == waypoint) {
            this.selected = null;
        }
        saveWaypoints();
    }

    @Override
    public void removeWaypoint(String name) {
        Waypoint waypoint = find(name);
        if (waypoint != null) {
            removeWaypoint(waypoint);
        }
    }

    /**
     * Returns the first match, so with duplicate names only the earliest is renamed, selected or
     * removed.
     */
    private Waypoint find(String name) {
        for (Waypoint waypoint : this.waypoints) {
            if (waypoint.name.equals(name)) {
                return waypoint;
            }
        }
        return null;
    }

    /**
     * Forgets the waypoints of the world that was left; the file keeps them.
     */
    @Override
    public void clearWaypoints() {
        // The world name and the known subworlds are left as they are; loadWaypoints clears the
        // latter itself.
        this.waypoints.clear();
        this.otherWaypoints.clear();
        this.selected = null;
    }

    @Override
    public void saveWaypoints() {
        // Before a world is known there is no file name, so nothing is written.
        if (this.worldName.equals("")) {
            return;
        }
        File file = getFile();
        file.getParentFile().mkdirs();
        // FileWriter truncates the file, so each save rewrites it whole. Writing otherWaypoints as
        // well is what keeps other subworlds' points.
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            for (Waypoint waypoint : this.otherWaypoints) {
                out.println(format(waypoint));
            }
            for (Waypoint waypoint : this.waypoints) {
                out.println(format(waypoint));
            }
        } catch (IOException e) {
            System.err.println("Failed to save waypoints to " + file + ": " + e);
        }
    }

    private static String format(Waypoint waypoint) {
        // Name and world go through escapeNameComponent and numbers are written as they are.
        // loadWaypoints splits on ',' and the first ':', then unescapes.
        return "name:" + TextureStitcher.escapeNameComponent(waypoint.name) + ",x:" + waypoint.x + ",y:" + waypoint.y + ",z:" + waypoint.z
                + ",enabled:" + waypoint.enabled + ",red:" + waypoint.red + ",green:" + waypoint.green + ",blue:" + waypoint.blue
                + ",world:" + TextureStitcher.escapeNameComponent(waypoint.world);
    }

    /**
     * Reads the world's file: the waypoints of the current subworld, and every subworld named there.
     */
    @Override
    public void loadWaypoints() {
        // Lists are emptied first, so a missing file or an empty world name leaves no waypoints.
        clearWaypoints();
        this.knownSubworlds.clear();
        this.worldName = this.master.getMapDataSync().getWorldName();
        File file = getFile();
        if (this.worldName.equals("") || !file.exists()) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Each line starts from a fresh waypoint, so keys missing from the line keep the
                // defaults of Waypoint("").
                Waypoint waypoint = new Waypoint("");
                for (String pair : line.split(",")) {
                    // The limit of 2 keeps any further ':' inside the value.
                    String[] keyValue = pair.split(":", 2);
                    String value = keyValue.length > 1 ? TextureStitcher.unescapeNameComponent(keyValue[1]) : "";
                    switch (keyValue[0]) {
                        case "name": waypoint.name = value; break;
                        case "x": waypoint.x = Integer.parseInt(value); break;
                        case "y": waypoint.y = Integer.parseInt(value); break;
                        case "z": waypoint.z = Integer.parseInt(value); break;
                        case "enabled": waypoint.enabled = Boolean.parseBoolean(value); break;
                        case "red": waypoint.red = Float.parseFloat(value); break;
                        case "green": waypoint.green = Float.parseFloat(value); break;
                        case "blue": waypoint.blue = Float.parseFloat(value); break;
                        case "world": waypoint.world = value; break;
                        default: break;
                    }
                }
                // An empty world field means no subworld and is not listed as one.
                if (!waypoint.world.equals("")) {
                    this.knownSubworlds.add(waypoint.world);
                }
                (waypoint.world.equals(this.subworldName) ? this.waypoints : this.otherWaypoints).add(waypoint);
            }
        } catch (IOException | NumberFormatException e) {
            // A line with a bad number stops the read, so only the lines before it are loaded.
            System.err.println("Failed to load waypoints from " + file + ": " + e);
        }
    }

    @Override
    public void reloadWaypoints() {
        // Saving first means in-memory changes survive the reload from the file.
        saveWaypoints();
        loadWaypoints();
    }

    @Override
    public HashSet getKnownSubworldNames() {
        return this.knownSubworlds;
    }

    /**
     * A world whose waypoints name subworlds holds several worlds.
     */
    @Override
    public boolean isMultiworld() {
        return !this.knownSubworlds.isEmpty();
    }

    @Override
    public boolean isSubworldConfirmed() {
        return this.subworldConfirmed;
    }

    /**
     * Sets the subworld, confirmed when the server or the player named it, and loads its waypoints.
     */
    @Override
    public void setSubworldName(String name, boolean confirmed) {
        // The name must be set before loadWaypoints, which files waypoints by it. It is added to
        // the known set afterwards, because loading clears that set.
        this.subworldName = name;
        this.subworldConfirmed = confirmed;
        loadWaypoints();
        if (!name.equals("")) {
            this.knownSubworlds.add(name);
        }
        updateWaypoints();
    }

    @Override
    public void renameWaypoint(String oldName, String newName) {
        Waypoint waypoint = find(oldName);
        if (waypoint != null) {
            waypoint.name = newName;
            saveWaypoints();
        }
    }

    @Override
    public void selectWaypoint(String name) {
        this.selected = find(name);
    }

    @Override
    public void setWaypointIndex(int index) {
        // Any index outside the list, negative or too large, clears the selection.
        this.selected = index >= 0 && index < this.waypoints.size() ? this.waypoints.get(index) : null;
    }

    public Waypoint getSelectedWaypoint() {
        return this.selected;
    }

    /**
     * Makes sure the current world holds the entity that carries the waypoints, so they are drawn.
     */
    @Override
    public void updateWaypoints() {
        ahb world = WorldUtils.getWorld();
        // A new container is made when there is none, or when the container's o field is not the
        // current world. It shares the waypoints list rather than copying it.
        if (world != null && (this.container == null || this.container.o != world)) {
            this.container = new WaypointContainer(world);
            this.container.waypoints = this.waypoints;
            world.d(this.container);
        }
    }

    @Override
    public void setShowWaypoints(boolean show) {
        // Applies to every waypoint of the current subworld only, then saves.
        for (Waypoint waypoint : this.waypoints) {
            waypoint.enabled = show;
        }
        saveWaypoints();
    }

    @Override
    public String getCurrentSubworldName() {
        return this.subworldName;
    }

    @Override
    public void setWaypointScale(float scale) {
        this.scale = scale;
    }

    /**
     * Rebuilds the icon and colour atlases.
     */
    @Override
    public void reloadResources(bqy resourceManager) {
        // Both atlases are built and stitched in locals first, and only then replace the fields.
        TextureAtlas icons = new TextureAtlas(256);
        for (String icon : ICONS) {
            icons.registerSprite("voxelmap:images/waypoints/waypoint" + icon + ".png", 16, 16);
        }
        icons.stitch();
        TextureAtlas colors = new TextureAtlas(256);
        colors.registerSprite("voxelmap:images/colorpicker.png", 256, 256);
        colors.stitch();
        this.icons = icons;
        this.colors = colors;
    }

    @Override
    public TextureAtlas getWaypointColor() {
        return this.colors;
    }

    @Override
    public TextureAtlas getWaypointIcon() {
        return this.icons;
    }
}
