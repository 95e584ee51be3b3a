/*
 * Shows a full-screen world map built from cached map regions, with waypoint icons, a marker at
 * the player's position and optional place labels, and lets the user pan by dragging or with keys
 * and zoom with the wheel or keys. b() reads the saved centre from mapState and lays out the
 * buttons. Each frame, a(int,int,float) eases the zoom, applies drag momentum, writes the centre
 * back to mapState, fetches the visible regions from mapManager under tileLock and draws. Right
 * clicks turn screen pixels into block coordinates and open a popup whose choices popupAction
 * carries out; add, edit and delete set a pending flag that the confirm callback a(boolean,int)
 * consumes. m() sets closed under the same lock, so a frame that is still running stops fetching
 * regions.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.MapSettings;
import com.evterex.voxelmap.gui.ConfirmCallback;
import com.evterex.voxelmap.gui.MultiworldScreen;
import com.evterex.voxelmap.gui.OptionsScreen;
import com.evterex.voxelmap.gui.WaypointEditScreen;
import com.evterex.voxelmap.gui.WaypointsScreen;
import com.evterex.voxelmap.gui.widgets.MapButton;
import com.evterex.voxelmap.gui.widgets.Popup;
import com.evterex.voxelmap.gui.widgets.PopupEntry;
import com.evterex.voxelmap.gui.widgets.PopupGuiScreen;
import com.evterex.voxelmap.interfaces.GLUtils;
import com.evterex.voxelmap.interfaces.IVoxelMap;
import com.evterex.voxelmap.interfaces.IWaypointManager;
import com.evterex.voxelmap.interfaces.MapPoint;
import com.evterex.voxelmap.interfaces.MapRenderListener;
import com.evterex.voxelmap.textures.SpriteTexture;
import com.evterex.voxelmap.textures.TextureManager;
import com.evterex.voxelmap.util.MapCanvas;
import com.evterex.voxelmap.util.TextureUtils;
import com.evterex.voxelmap.util.VoxelMapUtils;
import com.evterex.voxelmap.util.Waypoint;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import unnamed.bcf;
import unnamed.bch;
import unnamed.bcv;
import unnamed.bcx;
import unnamed.bcz;
import unnamed.beh;
import unnamed.bfb;
import unnamed.bkx;
import unnamed.bmq;
import unnamed.bmt;
import unnamed.bmz;
import unnamed.bni;
import unnamed.bnu;
import unnamed.buy;
import unnamed.bvp;
import unnamed.bvw;
import unnamed.di;
import unnamed.kk;
import unnamed.zk;

public final class WorldMapScreen extends PopupGuiScreen implements ConfirmCallback {

    private bcf mc;
    private Random random = new Random();
    private IVoxelMap voxelMap;
    private MapRenderListener mapManager;
    private IWaypointManager waypointManager;
    private final bfb parentScreen;
    private final MapSettings options;
    /**
     * Shared view state that holds zoom, zoom limits, the centre block (mapX, mapZ) and display
     * toggles; each frame writes it back, so reopening the screen resumes the same view.
     */
    private final MapOptions mapState;
    private String title = "World Map";
    private String displayName = "";
    private int displayNameWidth = 0;
    private int maxNameWidth = 0;
    private String worldName = "";
    private MapButton multiworldButton;
    private int headerHeight;
    private int footerY;
    /**
     * When true, the horizontal pan axis follows negative world Z and the vertical axis follows
     * world X, and tiles are drawn under a 90-degree rotation.
     */
    private boolean rotated = false;
    /**
     * Records whether the label overlay was ready on the previous frame; the labels are resampled
     * only on a frame where it changes from false to true.
     */
    private boolean cursorVisible = false;
    private int centerX = 0;
    private int centerY = 0;
    /**
     * The world position at the centre of the map, in screen-axis order, so in rotated mode panX
     * is -mapZ and panY is mapX.
     */
    private float panX = 0.0F;
    private float panY = 0.0F;
    /**
     * Pan added to panX/panY once per frame, in world blocks, from dragging, from fading momentum
     * and from held movement keys.
     */
    private float velocityX = 0.0F;
    private float velocityY = 0.0F;
    /**
     * Velocity of the last drag frame; after release it decays and gives the map its glide.
     */
    private float lastVelocityX = 0.0F;
    private float lastVelocityY = 0.0F;
    private long lastDragTime = 0L;
    /**
     * False while keyboard panning or zooming has grabbed the mouse; the cursor is then taken to
     * be the display centre.
     */
    private boolean mouseFree = true;
    private long lastFrameTime = 0L;
    /**
     * Time of the last keyboard pan or zoom; the centre crosshair shows for 2000 ms after it, and
     * 0 hides it at once.
     */
    private long lastInteractionTime = 0L;
    private long createdTime;
    /**
     * In milliseconds; zoom eases over twice this (700 ms), and drag momentum decays with this
     * time constant and stops after twice it.
     */
    private float animationDuration = 350.0F;
    private int dragStartX = 0;
    private int dragStartY = 0;
    private int scrollOffset;
    private int mouseY;
    private boolean dragging = false;
    /**
     * zoom is the value drawn this frame, previousZoom is where the current ease began, and
     * targetZoom is where it ends.
     */
    private float zoom = 4.0F;
    private float previousZoom = 4.0F;
    private float targetZoom = 4.0F;
    private long lastZoomTime = 0L;
    /**
     * Raw-pixel point that stays fixed on the same world position while a zoom eases.
     */
    private int zoomAnchorX = 0;
    private int zoomAnchorY = 0;
    private bcx resolution;
    /**
     * Read from resolution.e() in b() and used to turn raw-pixel sizes into drawing units.
     */
    private float mapScale = 2.0F;
    /**
     * The three scale fields are refreshed every frame from mapScale and the effective zoom; they
     * start at the values for mapScale 2 and zoom 4.
     */
    private float tileScale = 2.0F;
    private float inverseScale = 0.5F;
    private float inverseZoom = 1.0F;
    private float cursorOffset;
    private float scaleFactor = 2.0F;
    /**
     * Texture id of the player marker, shared by every instance; it is deleted before a new image
     * is uploaded, and 0 means none.
     */
    private static int mapTexture = 0;
    /**
     * Shared by all instances, so after one success, or five failed skin loads, later screens stop
     * rebuilding the marker.
     */
    private static boolean avatarLoaded = false;
    private static int avatarRetries = 0;
    /**
     * Set by m() and read inside tileLock before each region fetch, so a closing screen cannot
     * refill tiles.
     */
    private boolean closed = false;
    /**
     * Regions covering the view plus one on each side, laid out row by row along Z with one column
     * per region along X.
     */
    private BlockSlice[] tiles = new BlockSlice[0];
    /**
     * A grid of 760 by 360 samples of biome ids across the map, from which place labels are
     * derived.
     */
    private MapCanvas mapCanvas = new MapCanvas(760, 360);
    /**
     * Raw size of the map area, from mc.d and from mc.e minus the header and footer (64 units
     * times mapScale), set in b().
     */
    private float canvasWidth = 0.0F;
    private float canvasHeight = 0.0F;
    /**
     * Guards tiles and closed between the render thread and m().
     */
    private final Object tileLock = new Object();
    private int pageSize;
    private int columns;
    private int rows;
    private int contentHeight;
    private int marginBottom;
    private int lastMouseX;
    private int lastMouseY;
    private int margin = 10;
    private int buttonCount = 5;
    private int buttonGap = 4;
    private int buttonWidth = 66;
    /**
     * popupAction clears all three flags before setting one, so at most one of them is true at a
     * time.
     */
    private boolean editPending = false;
    private boolean deletePending = false;
    private boolean addPending = false;
    /**
     * Built by the "new waypoint" choice and added to the manager only if the edit screen reports
     * a true result.
     */
    private Waypoint newWaypoint;
    private Waypoint selectedWaypoint;

    public WorldMapScreen(bfb parent, IVoxelMap voxelMap) {
        // Resolves the client handle and the map services once; every later method reads these
        // fields.
        this.mc = bcf.z();
        // the parent is not kept; "done" returns straight to the game
        this.parentScreen = null;
        this.voxelMap = voxelMap;
        this.waypointManager = voxelMap.getWaypointManager();
        this.options = voxelMap.getMapSettings();
        this.mapManager = voxelMap.getMapManager();
        this.mapState = voxelMap.getWorldMapOptions();
        // All three zoom fields start at the saved zoom, so no zoom animation runs when the screen
        // opens.
        this.zoom = this.mapState.zoom;
        this.previousZoom = this.mapState.zoom;
        this.targetZoom = this.mapState.zoom;
        // Refreshes the waypoint list first, so the first frame draws current waypoints.
        voxelMap.getWaypointManager().refreshWaypoints();
        int dimId = VoxelMapUtils.getMinecraft().h.am;
        this.mapManager.setWorld(voxelMap.getWorldInfo().getCurrentWorld());
        // The marker is rebuilt only until one load succeeds or five attempts have failed, and
        // both flags are static, so the count carries across screens.
        if (!avatarLoaded && avatarRetries < 5) {
            kk skinRes = this.mc.h.o();
            buy skinTex = null;
            try {
                // A load is tried only when skinRes differs from what bvw.a returns for this
                // player; any exception leaves skinTex null, which counts as a failed attempt.
                if (skinRes != bvw.a(((bmq) this.mc.h).bc())) {
                    skinTex = bmt.a(skinRes, unnamed.a.a(this.mc.h.h_()));
                }
            } catch (Exception e) {
            }
            // On success the flag stops later rebuilds; on failure the retry count grows and
            // skinRes is bound instead, so getPlayerSkin still has something bound to read.
            if (skinTex != null) {
                avatarLoaded = true;
                TextureUtils.bindTexture(skinTex.b());
            } else {
                ++avatarRetries;
                TextureUtils.bindResource(skinRes);
            }
            BufferedImage skinImg = SkinImageUtils.getPlayerSkin();
            boolean hasOverlay = this.mc.h.a(zk.g);
            // Takes the 8x8 block at (8,8) of the skin image, and when mc.h.a(zk.g) holds, lays
            // the 8x8 block at (40,8) over it.
            BufferedImage base = hasOverlay ? SkinImageUtils.overlayImage(SkinImageUtils.cropImage(skinImg, 8, 8, 8, 8), SkinImageUtils.cropImage(skinImg, 40, 8, 8, 8), 0.0F, 0.0F, 8) : SkinImageUtils.cropImage(skinImg, 8, 8, 8, 8);
            // The factor 2/(width/8) is 2.0 for an 8-pixel-wide crop and 1.0 for a 16-pixel-wide
            // one, so crops of either width are scaled alike before padding and outlining.
            BufferedImage scaled = SkinImageUtils.padImage(SkinImageUtils.scaleImage(base, 2.0F / (float) ((float) base.getWidth() / 8.0F)));
            BufferedImage tex = SkinImageUtils.fillOutline(scaled, true);
            // Any previous marker texture is freed before the new upload, so repeated builds keep
            // only one texture id alive.
            if (mapTexture != 0) {
                TextureUtils.deleteTexture(mapTexture);
            }
            mapTexture = TextureUtils.uploadImage(tex);
        }
        allowUserInput = true;
    }

    /**
     * Performs the same marker build as the constructor, but without the avatarLoaded and
     * retry-count guard, so a caller must check those limits itself.
     */
    private void loadPlayerTexture() {
        kk skinRes = this.mc.h.o();
        buy skinTex = null;
        try {
            if (skinRes != bvw.a(((bmq) this.mc.h).bc())) {
                skinTex = bmt.a(skinRes, unnamed.a.a(this.mc.h.h_()));
            }
        } catch (Exception e) {
        }
        if (skinTex != null) {
            avatarLoaded = true;
            TextureUtils.bindTexture(skinTex.b());
        } else {
            ++avatarRetries;
            TextureUtils.bindResource(skinRes);
        }
        BufferedImage skinImg = SkinImageUtils.getPlayerSkin();
        boolean hasOverlay = this.mc.h.a(zk.g);
        BufferedImage base = hasOverlay ? SkinImageUtils.overlayImage(SkinImageUtils.cropImage(skinImg, 8, 8, 8, 8), SkinImageUtils.cropImage(skinImg, 40, 8, 8, 8), 0.0F, 0.0F, 8) : SkinImageUtils.cropImage(skinImg, 8, 8, 8, 8);
        BufferedImage scaled = SkinImageUtils.padImage(SkinImageUtils.scaleImage(base, 2.0F / (float) ((float) base.getWidth() / 8.0F)));
        BufferedImage tex = SkinImageUtils.fillOutline(scaled, true);
        if (mapTexture != 0) {
            TextureUtils.deleteTexture(mapTexture);
        }
        mapTexture = TextureUtils.uploadImage(tex);
    }

    public final void b() {
        // The rotation setting is reread on every layout, and the pan is rebuilt from mapState to
        // match it; for example, mapX 100 and mapZ -40 give panX 40 and panY 100 in rotated mode.
        this.rotated = this.options.rotateWorldMap;
        if (this.rotated) {
            this.panX = -this.mapState.mapZ;
            this.panY = (float) this.mapState.mapX;
        } else {
            this.panX = this.mapState.mapX;
            this.panY = this.mapState.mapZ;
        }
        Keyboard.enableRepeatEvents(true);
        // closed is cleared only when getMinecraft().m is this screen, so frames can fetch regions
        // again after this instance is shown again.
        if (getMinecraft().m == this) {
            this.closed = false;
        }
        String key = "worldmap.title";
        this.title = di.a("worldmap.title");
        this.updateTitle();
        this.dragging = false;
        this.margin = 10;
        this.buttonCount = 5;
        this.buttonGap = 4;
        // Splits the width into five equal slots between the margins with four gaps; for l of 400
        // this gives (400 - 20 - 16) / 5 = 72. Slots 0, 1, 3 and 4 are used, and slot 2 stays
        // empty.
        this.buttonWidth = (this.l - (this.margin << 1) - this.buttonGap * (this.buttonCount - 1)) / this.buttonCount;
        List list = this.getButtonList();
        int x = this.margin + 0 * (this.buttonWidth + this.buttonGap);
        int y = this.screenHeight - 28;
        int width = this.buttonWidth;
        key = "options.minimap.waypoints";
        // Button ids 100, 103, 104 and 200 are the ids that a(bcz) switches on.
        list.add(new MapButton(100, x, y, width, 20, di.a("options.minimap.waypoints"), this));
        // The subworld button is created only when mc.D() is false and the manager picks subworlds
        // on its own; otherwise the field stays null and the render loop skips its label update.
        if (!this.getMinecraft().D() && !this.voxelMap.getWaypointManager().hasAutoSubworld()) {
            list = this.getButtonList();
            x = this.margin + 1 * (this.buttonWidth + this.buttonGap);
            y = this.screenHeight - 28;
            width = this.buttonWidth;
            key = "options.worldmap.multiworld";
            this.multiworldButton = new MapButton(104, x, y, width, 20, di.a("options.worldmap.multiworld"), this);
            list.add(this.multiworldButton);
        }
        list = this.getButtonList();
        x = this.margin + 3 * (this.buttonWidth + this.buttonGap);
        y = this.screenHeight - 28;
        width = this.buttonWidth;
        key = "menu.options";
        list.add(new MapButton(103, x, y, width, 20, di.a("menu.options"), this));
        list = this.getButtonList();
        x = this.margin + 4 * (this.buttonWidth + this.buttonGap);
        y = this.screenHeight - 28;
        width = this.buttonWidth;
        key = "gui.done";
        list.add(new MapButton(200, x, y, width, 20, di.a("gui.done"), this));
        // The map occupies the band between a 32-unit header and a 32-unit footer; centerY is half
        // of that band's height, and drawing adds headerHeight back.
        this.headerHeight = 32;
        this.footerY = this.screenHeight - 32;
        this.centerX = this.l / 2;
        this.centerY = (this.footerY - this.headerHeight) / 2;
        this.resolution = new bcx(this.mc);
        this.mapScale = this.resolution.e();
        this.canvasWidth = this.mc.d;
        // 64 is the header plus the footer (32 + 32), converted to raw pixels with mapScale.
        this.canvasHeight = this.mc.e - (int) ((float) 64 * this.mapScale);
        this.cursorVisible = false;
        // Resets the frame clock, so the first frame's key-pan step does not include the time the
        // screen was closed.
        this.lastFrameTime = System.currentTimeMillis();
    }

    private void updateTitle() {
        // Builds "world - subworld" for the top-right corner, showing "???" when the world has
        // subworlds but none is chosen.
        String worldName = "";
        if (this.mc.D()) {
            worldName = this.mc.F().T();
            if (worldName == null || worldName.equals("")) {
                worldName = "Singleplayer World";
            }
        } else {
            bkx serverInfo = this.mc.C();
            if (serverInfo != null) {
                worldName = serverInfo.a;
            }
            if (worldName == null || worldName.equals("")) {
                worldName = "Multiplayer Server";
            }
        }
        StringBuilder nameBuilder = new StringBuilder(worldName);
        // this.worldName holds the subworld name, not the world name; the render loop compares it
        // with the manager's current value to decide when to rebuild the title.
        String multiworldName = this.worldName = this.voxelMap.getWaypointManager().getCurrentSubworldName();
        if ((multiworldName == null || multiworldName.equals("")) && this.voxelMap.getWaypointManager().isMultiworld()) {
            multiworldName = "???";
        }
        if (multiworldName != null && !multiworldName.equals("")) {
            nameBuilder.append(" - ").append(multiworldName);
        }
        this.displayName = nameBuilder.toString();
        this.displayNameWidth = this.getFontRenderer().a(this.displayName);
        // The room to the right of the centred title: for l 400 and a title 60 wide, 200 - 30 - 20
        // = 150.
        this.maxNameWidth = this.l / 2 - this.getFontRenderer().a(this.title) / 2 - (this.margin << 1);
        // shorten the world name first, then the subworld name, until the title fits
        while (this.displayNameWidth > this.maxNameWidth && worldName.length() > 5) {
            worldName = worldName.substring(0, worldName.length() - 1);
            nameBuilder = new StringBuilder(worldName);
            nameBuilder.append("...");
            if (multiworldName != null && !multiworldName.equals("")) {
                nameBuilder.append(" - ").append(multiworldName);
            }
            this.displayName = nameBuilder.toString();
            this.displayNameWidth = this.getFontRenderer().a(this.displayName);
        }
        if (multiworldName != null && !multiworldName.equals("")) {
            // Each pass rebuilds the text with "..." after the world name and one more character
            // cut from the subworld name; both loops stop at five characters, so the text can
            // still be wider than maxNameWidth.
            while (this.displayNameWidth > this.maxNameWidth && multiworldName.length() > 5) {
                nameBuilder = new StringBuilder(worldName);
                nameBuilder.append("...");
                multiworldName = multiworldName.substring(0, multiworldName.length() - 1);
                nameBuilder.append(" - ").append(multiworldName);
                this.displayName = nameBuilder.toString();
                this.displayNameWidth = this.getFontRenderer().a(this.displayName);
            }
        }
    }

    protected final void a(bcz guiButton) {
        // Acts only when guiButton.l is set, and dispatches on the ids given in b(); "done" passes
        // parentScreen to getMinecraft().a.
        if (guiButton.l) {
            if (guiButton.k == 100) {
                this.getMinecraft().a(new WaypointsScreen(this, this.voxelMap));
            }
            if (guiButton.k == 103) {
                this.getMinecraft().a(new OptionsScreen(this, this.voxelMap));
            }
            if (guiButton.k == 104) {
                this.getMinecraft().a(new MultiworldScreen(this, this.voxelMap));
            }
            if (guiButton.k == 200) {
                this.getMinecraft().a(this.parentScreen);
            }
        }
    }

    private float clampZoom(float zoomLevel) {
        // Clamps into mapState's limits; for a range of 0.5 to 16, a request of 20 becomes 16 and
        // 0.1 becomes 0.5.
        return Math.min(this.mapState.maxZoom, Math.max(this.mapState.minZoom, zoomLevel));
    }

    // exponential ease-out from start to start + delta over duration
    private static float easeOut(float elapsed, float start, float delta, float duration) {
        // At elapsed equal to duration the formula would give only 1 - 2^-10 of delta, so the
        // exact end value is returned. With start 4, delta 4 and duration 700, elapsed 70 gives 4
        // * 0.5 + 4 = 6.
        if (elapsed == duration) {
            return start + delta;
        }
        return delta * (-((float) Math.pow(2.0, -10.0f * elapsed / duration)) + 1.0f) + start;
    }

    /**
     * Mouse input first frees the mouse from any keyboard grab, then a wheel notch scales
     * targetZoom by 1.26, so three notches almost double it (1.26^3 ≈ 2.0004).
     */
    @Override
    public final void k() {
        this.releaseMouse();
        super.k();
        int mx = Mouse.getX();
        // Mouse.getY counts up from the bottom, so it is subtracted from mc.e as everywhere else
        // in this class, to match the other raw cursor values.
        int my = this.mc.e - Mouse.getY();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            if (wheel > 0) {
                this.targetZoom *= 1.26f;
            } else if (wheel < 0) {
                this.targetZoom /= 1.26f;
            }
            // The ease restarts from the zoom currently drawn, even if an earlier ease is still
            // running, so the view never jumps.
            this.previousZoom = this.zoom;
            this.targetZoom = this.clampZoom(this.targetZoom);
            this.lastZoomTime = System.currentTimeMillis();
            this.zoomAnchorX = mx;
            this.zoomAnchorY = my;
        }
        // Holding the right button inside the map band hides the centre crosshair.
        if (this.mouseY > this.headerHeight && this.mouseY < this.footerY && Mouse.isButtonDown(1)) {
            this.lastInteractionTime = 0L;
        }
    }

    /**
     * A right click inside the map band works out which block and which waypoint lie under the
     * cursor and opens a popup of matching actions.
     */
    @Override
    protected final void b(int mouseX, int mouseY, int button) {
        super.b(mouseX, mouseY, button);
        if (mouseY > this.headerHeight && mouseY < this.footerY && button == 1) {
            int rawX = Mouse.getX();
            int rawY = this.mc.e - Mouse.getY();
            int contextX = rawX;
            int contextY = mouseY;
            int clickX = mouseX;
            ArrayList<PopupEntry> buttons = new ArrayList<PopupEntry>();
            float cursorX = (float) contextX;
            // The header height is taken off in raw pixels (headerHeight times scaleFactor), so
            // cursorY counts from the top edge of the map.
            float cursorY = (float) rawY - (float) this.headerHeight * this.scaleFactor;
            float worldX = 0.0f;
            float worldZ = 0.0f;
            if (this.rotated) {
                // World = raw cursor offset times inverseZoom, plus the map's top-left world edge
                // (pan minus half-extent). Unrotated, with panX 100, centerX 200, tileScale 0.5
                // and inverseZoom 0.25, a cursorX of 80 gives 0 + 20 = 20. Rotated, X comes from
                // the vertical axis and Z is negated.
                worldX = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
                worldZ = -(cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale));
            } else {
                worldX = cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale);
                worldZ = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
            }
            int blockX = (int) Math.floor(worldX);
            int blockZ = (int) Math.floor(worldZ);
            // Teleport is enabled only when isWaypointAllowed holds and mapManager reports ground
            // at the block.
            boolean canTeleport = this.isWaypointAllowed() && this.mapManager.isGroundAt(blockX, blockZ);
            Waypoint selected = null;
            for (Waypoint wp : this.waypointManager.getWaypoints()) {
                float wpX;
                float wpZ;
                // Hit if the waypoint centre (+0.5) lies within 18 raw pixels of the cursor on
                // each axis, since tileScale / scaleFactor is 1 / effective zoom; at zoom 4 that
                // is ±4.5 blocks. Later matches overwrite earlier ones, so the last waypoint in
                // the list wins.
                boolean hit = (wpX = wp.getX() + 0.5f) > worldX - 18.0f * this.tileScale / this.scaleFactor ? (wpX = wp.getX() + 0.5f) < worldX + 18.0f * this.tileScale / this.scaleFactor ? (wpZ = wp.getZ() + 0.5f) > worldZ - 18.0f * this.tileScale / this.scaleFactor ? (wpZ = wp.getZ() + 0.5f) < worldZ + 18.0f * this.tileScale / this.scaleFactor : false : false : false;
                if (!hit || !wp.inDimension || !wp.inWorld) continue;
                selected = wp;
            }
            // An empty spot offers entries 0 to 2 and a waypoint offers entries 3 to 6; these ids
            // are the cases in popupAction, and only the teleport entry's last argument can be
            // false.
            if (selected == null) {
                String key = "minimap.waypoints.newwaypoint";
                String tag = di.a("minimap.waypoints.newwaypoint");
                PopupEntry entry = new PopupEntry(tag, 0, true, true);
                buttons.add(entry);
                key = "minimap.waypoints.highlight";
                tag = di.a("minimap.waypoints.highlight");
                entry = new PopupEntry(tag, 1, true, true);
                buttons.add(entry);
                key = "minimap.waypoints.teleportto";
                tag = di.a("minimap.waypoints.teleportto");
                entry = new PopupEntry(tag, 2, true, canTeleport);
                buttons.add(entry);
            } else {
                String key = "selectServer.edit";
                String tag = di.a("selectServer.edit");
                PopupEntry entry = new PopupEntry(tag, 3, true, true);
                buttons.add(entry);
                key = "selectServer.delete";
                tag = di.a("selectServer.delete");
                entry = new PopupEntry(tag, 4, true, true);
                buttons.add(entry);
                key = "minimap.waypoints.highlight";
                tag = di.a("minimap.waypoints.highlight");
                entry = new PopupEntry(tag, 5, true, true);
                buttons.add(entry);
                key = "minimap.waypoints.teleportto";
                tag = di.a("minimap.waypoints.teleportto");
                entry = new PopupEntry(tag, 6, true, canTeleport);
                buttons.add(entry);
            }
            // The GUI pair places the popup and the raw pair carries the point for the world
            // conversion.
            this.createPopup(clickX, contextY, contextX, rawY, buttons);
        }
    }

    /**
     * The key codes of mc.u.T and mc.u.U zoom out and in by the same 1.26 step as the wheel,
     * anchored at the display centre because the mouse is grabbed.
     */
    @Override
    protected final void a(char typedChar, int keyCode) {
        if (keyCode == this.mc.u.T.j() || keyCode == this.mc.u.U.j()) {
            if (keyCode == this.mc.u.T.j()) {
                this.targetZoom /= 1.26f;
            }
            if (keyCode == this.mc.u.U.j()) {
                this.targetZoom *= 1.26f;
            }
            this.previousZoom = this.zoom;
            this.targetZoom = this.clampZoom(this.targetZoom);
            this.lastZoomTime = System.currentTimeMillis();
            this.zoomAnchorX = Display.getWidth() / 2;
            // Height minus half of height is half of it rounded up for odd sizes: 721 gives 361.
            this.zoomAnchorY = Display.getHeight() - Display.getHeight() / 2;
            this.grabMouse();
        }
        // Any key press clears open popups before the superclass handles the key.
        this.clearPopups();
        super.a(typedChar, keyCode);
    }

    /**
     * Calls mc.v.b() only when the mouse is grabbed, so calling this every frame repeats nothing;
     * it also zeroes the crosshair timer.
     */
    private void releaseMouse() {
        this.lastInteractionTime = 0L;
        if (!this.mouseFree) {
            this.mc.v.b();
        }
        this.mouseFree = true;
    }

    /**
     * Stamps the interaction time that keeps the crosshair shown for 2000 ms, and calls mc.v.a().
     */
    private void grabMouse() {
        this.lastInteractionTime = System.currentTimeMillis();
        this.mouseFree = false;
        this.mc.v.a();
    }

    /**
     * Per frame: advances zoom, pan and momentum, saves the centre, fetches regions, draws tiles,
     * waypoints, the marker, labels and the crosshair, then the header, footer and buttons.
     */
    @Override
    public final void a(int mouseX, int mouseY, float partialTicks) {
        // Clamped every frame, so any targetZoom set elsewhere is bounded before it is eased
        // toward.
        this.targetZoom = this.clampZoom(this.targetZoom);
        this.mouseY = mouseY;
        int mouseX2 = Mouse.getX();
        int mouseY2 = this.mc.e - Mouse.getY();
        if (this.zoom != this.targetZoom) {
            float oldZoom = this.zoom;
            long elapsed;
            // Eases from previousZoom to targetZoom over 700 ms, then snaps to the target.
            this.zoom = (elapsed = System.currentTimeMillis() - this.lastZoomTime) < (float) (2.0f * this.animationDuration) ? easeOut(elapsed, this.previousZoom, this.targetZoom - this.previousZoom, 2.0f * this.animationDuration) : this.targetZoom;
            // The pan shifts so that the world point under zoomAnchor stays under it. oldX is the
            // anchor's raw-pixel offset from the map centre. Going from zoom 4 to 8 with oldX 100
            // gives newX 100 - 200 = -100, so panX changes by -100/8 = -12.5 (divided by the
            // effective zoom below when mc.d is above 1600).
            float zoomDelta = this.zoom / oldZoom;
            float oldX = (float) this.centerX * this.scaleFactor - (float) this.zoomAnchorX;
            float oldY = (float) (this.headerHeight + this.centerY) * this.scaleFactor - (float) this.zoomAnchorY;
            float newX = oldX - oldX * zoomDelta;
            float newY = oldY - oldY * zoomDelta;
            float effectiveZoom = this.mc.d > 1600 ? this.zoom * (float) this.mc.d / 1600.0f : this.zoom;
            this.panX += newX / effectiveZoom;
            this.panY += newY / effectiveZoom;
        }
        // The target, not the eased value, is saved, so reopening starts at the final zoom.
        this.mapState.zoom = this.targetZoom;
        float minZoom = this.zoom;
        // For mc.d above 1600 the zoom grows in proportion, for example zoom 4 at mc.d 3200
        // becomes 8, so the same world area fills the wider view.
        if (this.mc.d > 1600) {
            minZoom = this.zoom * (float) this.mc.d / 1600.0f;
        }
        // With mapScale 2 and effective zoom 4: tileScale 0.5 (half-extent per centre unit),
        // inverseScale 2 (world to drawing units) and inverseZoom 0.25 (raw pixels to blocks).
        this.tileScale = this.mapScale / minZoom;
        this.inverseScale = 1.0f / this.mapScale * minZoom;
        this.inverseZoom = 1.0f / minZoom;
        this.scaleFactor = this.mapScale;
        this.c();
        if (Mouse.isButtonDown(0)) {
            // Pressing over a popup does not start a drag; while dragging, each frame's cursor
            // movement times inverseZoom becomes the velocity, so moving right by 8 pixels at zoom
            // 4 gives -2 and the map follows the cursor.
            if (this.dragging || this.overPopup(mouseX, mouseY)) {
                if (this.dragging) {
                    this.velocityX = (float) (this.dragStartX - mouseX2) * this.inverseZoom;
                    this.velocityY = (float) (this.dragStartY - mouseY2) * this.inverseZoom;
                    this.dragStartX = mouseX2;
                    this.dragStartY = mouseY2;
                    this.lastVelocityX = this.velocityX;
                    this.lastVelocityY = this.velocityY;
                    this.lastDragTime = System.currentTimeMillis();
                }
            } else {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;
                this.dragStartX = mouseX2;
                this.dragStartY = mouseY2;
                this.dragging = true;
            }
        } else {
            // After release, the last drag velocity decays by exp(-t/350), for example ×0.37 after
            // 350 ms, and is zeroed after 700 ms. It is recomputed each frame, so the key steps
            // added below do not pile up across frames.
            long elapsed = System.currentTimeMillis() - this.lastDragTime;
            if (elapsed < (float) (2.0f * this.animationDuration)) {
                this.velocityX = this.lastVelocityX * (float) Math.exp((float) (-elapsed) / this.animationDuration);
                this.velocityY = this.lastVelocityY * (float) Math.exp((float) (-elapsed) / this.animationDuration);
            } else {
                this.velocityX = 0.0f;
                this.velocityY = 0.0f;
                this.lastVelocityX = 0.0f;
                this.lastVelocityY = 0.0f;
            }
            this.dragging = false;
        }
        // Frame time in milliseconds scales the key pan, so the speed does not depend on the frame
        // rate.
        long time = System.currentTimeMillis() - this.lastFrameTime;
        this.lastFrameTime = System.currentTimeMillis();
        int n = 5;
        // Key-pan speed is 5, or 10 while the key of mc.u.V is held.
        if (bch.a(this.mc.u.V)) {
            n = 10;
        }
        float autoMoveStep;
        if (bch.a(this.mc.u.P)) {
            // Step = speed / zoom × frame ms / 12; with speed 5, zoom 4 and a 16 ms frame that is
            // 1.67 blocks per frame. Any movement key also grabs the mouse.
            autoMoveStep = (float) n / minZoom;
            this.velocityY -= (autoMoveStep *= (float) time) / 12.0f;
            this.grabMouse();
        }
        if (bch.a(this.mc.u.R)) {
            autoMoveStep = (float) n / minZoom;
            this.velocityY += (autoMoveStep *= (float) time) / 12.0f;
            this.grabMouse();
        }
        if (bch.a(this.mc.u.Q)) {
            autoMoveStep = (float) n / minZoom;
            this.velocityX -= (autoMoveStep *= (float) time) / 12.0f;
            this.grabMouse();
        }
        if (bch.a(this.mc.u.S)) {
            autoMoveStep = (float) n / minZoom;
            this.velocityX += (autoMoveStep *= (float) time) / 12.0f;
            this.grabMouse();
        }
        this.panX += this.velocityX;
        this.panY += this.velocityY;
        // Saves the centre with the inverse of the mapping in b(); the int cast truncates toward
        // zero, so panX -3.7 is saved as -3.
        if (this.rotated) {
            this.mapState.mapX = (int) this.panY;
            this.mapState.mapZ = -((int) this.panX);
        } else {
            this.mapState.mapX = (int) this.panX;
            this.mapState.mapZ = (int) this.panY;
        }
        this.centerX = this.l / 2;
        this.centerY = (this.footerY - this.headerHeight) / 2;
        int minX;
        int maxX;
        int minZ;
        int maxZ;
        if (this.rotated) {
            // Region index range of the visible band, 256 blocks per region, with floor so that
            // negatives round down: -10 / 256 gives -1 and 400 / 256 gives 1.
            minX = (int) Math.floor((this.panY - (float) this.centerY * this.tileScale) / 256.0f);
            maxX = (int) Math.floor((this.panY + (float) this.centerY * this.tileScale) / 256.0f);
            minZ = (int) Math.floor((-this.panX - (float) this.centerX * this.tileScale) / 256.0f);
            maxZ = (int) Math.floor((-this.panX + (float) this.centerX * this.tileScale) / 256.0f);
        } else {
            minX = (int) Math.floor((this.panX - (float) this.centerX * this.tileScale) / 256.0f);
            maxX = (int) Math.floor((this.panX + (float) this.centerX * this.tileScale) / 256.0f);
            minZ = (int) Math.floor((this.panY - (float) this.centerY * this.tileScale) / 256.0f);
            maxZ = (int) Math.floor((this.panY + (float) this.centerY * this.tileScale) / 256.0f);
        }
        Object object = this.tileLock;
        // If m() has closed the screen, the frame ends here before anything is drawn.
        synchronized (object) {
            if (this.closed) {
                return;
            }
            // One extra region is requested on each side, so tiles are ready as the view pans.
            this.tiles = this.mapManager.getRegions(minX - 1, maxX + 1, minZ - 1, maxZ + 1);
        }
        bni.c(1.0f, 1.0f, 1.0f, 1.0f);
        // Moves the world origin so the pan centre lands at the centre of the map band; the
        // inverse translate below undoes it exactly.
        float translateX = (float) this.centerX - this.panX * this.inverseScale;
        float translateY = (float) (this.headerHeight + this.centerY) - this.panY * this.inverseScale;
        bni.c(translateX, translateY, 0.0f);
        if (this.rotated) {
            bni.b(90.0f, 0.0f, 0.0f, 1.0f);
        }
        for (int tileCounter = 0; tileCounter < this.tiles.length; ++tileCounter) {
            BlockSlice tile = this.tiles[tileCounter];
            int glId = tile.getGlId();
            // Regions without a texture id (0) are skipped.
            if (glId == 0) continue;
            TextureUtils.bindTexture(tile.getGlId());
            // The filtering option and the mipmap state together choose which of two parameter
            // pairs the tile's texture gets.
            if (this.options.filtering) {
                if (TextureUtils.mipmapsEnabled) {
                    GLUtils.texParameter(3553, 10241, 9987);
                } else {
                    GLUtils.texParameter(3553, 10241, 9729);
                }
                GLUtils.texParameter(3553, 10240, 9729);
            } else {
                if (TextureUtils.mipmapsEnabled) {
                    GLUtils.texParameter(3553, 10241, 9984);
                } else {
                    GLUtils.texParameter(3553, 10241, 9728);
                }
                GLUtils.texParameter(3553, 10240, 9728);
            }
            // Region index shifted by 8 is its first block (×256), scaled into drawing units; the
            // quad is square, with side getWidth() times inverseScale.
            float tileWorldX = tile.getX() << 8;
            float tileWorldZ = tile.getZ() << 8;
            this.drawRect(tileWorldX * this.inverseScale, tileWorldZ * this.inverseScale, (float) tile.getWidth() * this.inverseScale, (float) tile.getWidth() * this.inverseScale);
        }
        float cursorX;
        float cursorY;
        // With the mouse grabbed, the cursor is taken as the display centre, so the X/Z readout
        // shows the block at the centre of the screen.
        if (this.mouseFree) {
            cursorX = mouseX2;
            cursorY = (float) mouseY2 - (float) this.headerHeight * this.scaleFactor;
        } else {
            cursorX = Display.getWidth() / 2;
            cursorY = (float) (Display.getHeight() - Display.getHeight() / 2) - (float) this.headerHeight * this.scaleFactor;
        }
        float cursorWorldX;
        float cursorWorldZ;
        if (this.rotated) {
            cursorWorldX = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
            cursorWorldZ = -(cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale));
        } else {
            cursorWorldX = cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale);
            cursorWorldZ = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
        }
        // The highlighted waypoint is drawn a second time with the target icon in red, over its
        // normal icon.
        if (this.mapState.showWaypoints) {
            GLUtils.enable(3042);
            for (Waypoint waypoint : this.waypointManager.getWaypoints()) {
                this.drawWaypoint(waypoint, cursorWorldX, cursorWorldZ, null, null, null, null);
            }
            if (this.waypointManager.getHighlightedWaypoint() != null) {
                this.drawWaypoint(this.waypointManager.getHighlightedWaypoint(), cursorWorldX, cursorWorldZ, this.voxelMap.getWaypointManager().getTextureAtlas().getIcon("voxelmap:images/waypoints/target.png"), 1.0f, 0.0f, 0.0f);
            }
            bni.c(1.0f, 1.0f, 1.0f, 1.0f);
            TextureUtils.bindTexture(mapTexture);
            GLUtils.texParameter(3553, 10241, 9729);
            GLUtils.texParameter(3553, 10240, 9729);
            // The marker is a 20 / mapScale square centred on the player's block position; in
            // rotated mode it is turned back by -90 degrees about its own centre to stay upright.
            float texWidth = (float) VoxelMapUtils.getPlayerX();
            float texHeight = (float) VoxelMapUtils.getPlayerZ();
            if (this.rotated) {
                bni.G();
                bni.c((float) ((float) texWidth * this.inverseScale), (float) ((float) texHeight * this.inverseScale), 0.0f);
                bni.b(-90.0f, 0.0f, 0.0f, 1.0f);
                bni.c((float) (-(texWidth * this.inverseScale)), (float) (-(texHeight * this.inverseScale)), 0.0f);
            }
            this.drawRect(-10.0f / this.mapScale + texWidth * this.inverseScale, -10.0f / this.mapScale + texHeight * this.inverseScale, 20.0f / this.mapScale, 20.0f / this.mapScale);
            if (this.rotated) {
                bni.H();
            }
        }
        // Undoes the rotation and translation, so labels, bars and text draw in plain screen
        // coordinates.
        if (this.rotated) {
            bni.b(-90.0f, 0.0f, 0.0f, 1.0f);
        }
        bni.c(-((float) this.centerX - this.panX * this.inverseScale), -((float) (this.headerHeight + this.centerY) - this.panY * this.inverseScale), 0.0f);
        if (this.options.overlayMode != 0) {
            // Raw pixels per canvas sample on each axis; a canvasWidth of 1520 gives 2.
            float zoomScaleX = this.canvasWidth / 760.0f;
            float zoomScaleY = this.canvasHeight / 360.0f;
            // labels are only rebuilt once the view has settled and no regions are loading
            boolean readyToDraw = !this.dragging && this.zoom == this.targetZoom && this.velocityX == 0.0f && this.velocityY == 0.0f && TilePool.pool.getActiveCount() == 0;
            // The grid is resampled only on the first settled frame, while no regions are loading.
            if (readyToDraw && !this.cursorVisible) {
                int lastTileX;
                if (this.rotated) {
                    // Starts from the region column of the map's left edge, so the first sample in
                    // that column does not trigger a compress.
                    lastTileX = (int) Math.floor(Math.floor(this.panY - (float) this.centerY * this.tileScale) / 256.0) - (minX - 1);
                } else {
                    lastTileX = (int) Math.floor(Math.floor(this.panX - (float) this.centerX * this.tileScale) / 256.0) - (minX - 1);
                }
                for (int canvasX = 0; canvasX < this.mapCanvas.getWidth(); canvasX++) {
                    for (int canvasY = 0; canvasY < this.mapCanvas.getHeight(); canvasY++) {
                        float mapX;
                        float mapY;
                        if (this.rotated) {
                            mapX = (float) canvasY * zoomScaleY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
                            mapY = -((float) canvasX * zoomScaleX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale));
                        } else {
                            mapX = (float) canvasX * zoomScaleX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale);
                            mapY = (float) canvasY * zoomScaleY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
                        }
                        int blockX = (int) Math.floor(mapX);
                        int blockZ = (int) Math.floor(mapY);
                        // Tile indices are relative to the first requested region (minX - 1, minZ
                        // - 1).
                        int tileX = (int) Math.floor(blockX / 256.0f) - (minX - 1);
                        int tileZ = (int) Math.floor(blockZ / 256.0f) - (minZ - 1);
                        // compress runs each time the sampled region column differs from the
                        // previous sample's.
                        if (tileX != lastTileX) {
                            this.mapManager.compress();
                        }
                        lastTileX = tileX;
                        // Row width is (maxX + 1) - (minX - 1) + 1; for minX 0 and maxX 1 that is
                        // 4, so tileZ 1 and tileX 2 index 6.
                        BlockSlice slice = this.tiles[tileZ * (maxX + 1 - (minX - 1) + 1) + tileX];
                        int biomeId = -1;
                        // Samples keep -1 unless the slice has loaded data and at least one of the
                        // two heights there is non-zero.
                        if (slice.getData() != null && slice.isLoaded() && !slice.isEmpty()) {
                            // The block offset is scaled from the slice's width to its data's
                            // width: 1:1 when both are 256, halved when the data is 128 wide.
                            int localX = (blockX - (slice.getX() << 8)) * slice.getData().getWidth() / slice.getWidth();
                            int localZ = (blockZ - (slice.getZ() << 8)) * slice.getData().getWidth() / slice.getWidth();
                            int height = slice.getData().getHeight(localX, localZ);
                            int oceanFloorHeight = slice.getData().getOceanFloorHeight(localX, localZ);
                            if (height != 0 || oceanFloorHeight != 0) {
                                biomeId = slice.getData().getBiomeId(localX, localZ);
                            }
                        }
                        this.mapCanvas.setPixel(canvasX, canvasY, biomeId);
                    }
                }
                this.mapManager.compress();
                this.mapCanvas.process();
                this.mapCanvas.setReady(true);
            }
            this.cursorVisible = readyToDraw;
            if (readyToDraw) {
                // Only regions larger than (20 × mapScale / zoomScaleX)² samples get a name; with
                // mapScale 2 and zoomScaleX 2 that is 20² = 400 samples.
                int markerWidthHalf = (int) (20.0f * this.mapScale / zoomScaleX);
                int markerWidthHalfSq = markerWidthHalf * markerWidthHalf;
                ArrayList points = this.mapCanvas.getPoints();
                GLUtils.disable(2929);
                for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                    MapPoint mapPoint = (MapPoint) points.get(pointIndex);
                    if (mapPoint.size > markerWidthHalfSq) {
                        int nameWidth = this.getStringWidth(mapPoint.name);
                        // Sample positions are converted to drawing units, and the names are
                        // centred, offset below the header and raised 3 units, with the depth test
                        // off.
                        float tweakX = mapPoint.x * zoomScaleX / this.mapScale;
                        float tweakZ = mapPoint.y * zoomScaleY / this.mapScale;
                        this.drawString(mapPoint.name, tweakX - (float) (nameWidth / 2), (float) this.headerHeight + tweakZ - 3.0f, 0xFFFFFF);
                    }
                }
                GLUtils.enable(2929);
            }
        }
        // For 2000 ms after a keyboard pan or zoom, a 16x16 crosshair from ICONS is drawn with a
        // special blend, which is then restored; after that the mouse is released.
        if (System.currentTimeMillis() - this.lastInteractionTime < 2000L) {
            int scaledWidth = this.resolution.a();
            int scaledHeight = this.resolution.b();
            this.mc.N().a(ICONS);
            bni.m();
            bni.a(775, 769, 1, 0);
            bni.e();
            this.b(scaledWidth / 2 - 7, scaledHeight / 2 - 7, 0, 0, 16, 16);
            bni.a(770, 771, 1, 0);
        } else {
            this.releaseMouse();
        }
        // The header and footer bars are drawn after the map, so tiles that run past the band are
        // covered.
        this.drawFadeBars(0, this.headerHeight, 255, 255);
        this.drawFadeBars(this.footerY, this.screenHeight, 255, 255);
        this.a(this.getFontRenderer(), this.title, this.l / 2, 16, 0xFFFFFF);
        int scrX = (int) Math.floor(cursorWorldX);
        int scrZ = (int) Math.floor(cursorWorldZ);
        this.c(this.getFontRenderer(), "X: " + scrX, this.margin, 16, 0xFFFFFF);
        this.c(this.getFontRenderer(), "Z: " + scrZ, this.margin + 64, 16, 0xFFFFFF);
        // The title is rebuilt when the current subworld name no longer equals the one saved by
        // updateTitle.
        if (this.worldName != null && !this.worldName.equals(this.voxelMap.getWaypointManager().getCurrentSubworldName()) || this.voxelMap.getWaypointManager().getCurrentSubworldName() != null && !this.voxelMap.getWaypointManager().getCurrentSubworldName().equals(this.worldName)) {
            this.updateTitle();
        }
        this.c(this.getFontRenderer(), this.displayName, this.l - this.margin - this.displayNameWidth, 16, 0xFFFFFF);
        if (this.multiworldButton != null) {
            String key;
            if (this.worldName == null || this.worldName.equals("")) {
                if (this.voxelMap.getWaypointManager().isMultiworld()) {
                    // blink the button red while no subworld is chosen
                    String colorCode = "";
                    // Even seconds of the clock get the colour prefix, so the label alternates
                    // once per second.
                    if ((int) (System.currentTimeMillis() / 1000L % 2L) == 0) {
                        colorCode = "\u00a7c";
                    }
                    this.multiworldButton.j = colorCode + di.a("options.worldmap.multiworld");
                } else {
                    key = "options.worldmap.multiworld";
                    this.multiworldButton.j = di.a("options.worldmap.multiworld");
                }
            } else {
                key = "options.worldmap.multiworld";
                this.multiworldButton.j = di.a("options.worldmap.multiworld");
            }
        }
        // The superclass draws last, so buttons and popups sit above the map.
        super.a(mouseX, mouseY, partialTicks);
    }

    /**
     * Draws one waypoint icon and, where needed, its name; null colour arguments fall back to the
     * waypoint's own colour, and waypoints outside this world or dimension are skipped.
     */
    private void drawWaypoint(Waypoint waypoint, float worldX, float worldZ, SpriteTexture customTexture, Float colorR, Float colorG, Float colorB) {
        if (!waypoint.inWorld || !waypoint.inDimension) {
            return;
        }
        if (colorR == null) {
            colorR = waypoint.red;
        }
        if (colorG == null) {
            colorG = waypoint.green;
        }
        if (colorB == null) {
            colorB = waypoint.blue;
        }
        float rawX = waypoint.getX();
        float rawZ = waypoint.getZ();
        // Nothing is drawn while the waypoint's region is not loaded.
        if (this.mapManager.isRegionLoaded((int) rawX, (int) rawZ)) {
            TextureManager textureManager;
            float waypointX = rawX + 0.5f;
            float waypointZ = rawZ + 0.5f;
            // True when the cursor is within the same 18-pixel hover box that the right-click hit
            // test uses.
            boolean alwaysDraw = worldX > waypointX - 18.0f * this.tileScale / this.scaleFactor && worldX < waypointX + 18.0f * this.tileScale / this.scaleFactor
                    && worldZ > waypointZ - 18.0f * this.tileScale / this.scaleFactor && worldZ < waypointZ + 18.0f * this.tileScale / this.scaleFactor;
            TextureUtils.bindTexture((textureManager = this.voxelMap.getWaypointManager().getTextureAtlas()).b());
            // Picks the icon by imageSuffix, and falls back to the plain waypoint icon when the
            // atlas returns its missing image.
            if (customTexture == null) {
                customTexture = textureManager.getIcon("voxelmap:images/waypoints/waypoint" + waypoint.imageSuffix + ".png");
                if (customTexture == textureManager.getMissingImage()) {
                    customTexture = textureManager.getIcon("voxelmap:images/waypoints/waypoint.png");
                }
            } else {
                // A supplied texture, as for the highlight, always draws at full alpha with its
                // name.
                alwaysDraw = true;
            }
            // Disabled waypoints are dimmed to alpha 0.3 unless hovered.
            float alpha = !alwaysDraw && !waypoint.enabled ? 0.3f : 1.0f;
            bni.c((float) colorR.floatValue(), (float) colorG.floatValue(), (float) colorB.floatValue(), (float) alpha);
            GLUtils.texParameter(3553, 10241, 9729);
            GLUtils.texParameter(3553, 10240, 9729);
            if (this.rotated) {
                bni.G();
                bni.c((float) (waypointX * this.inverseScale), (float) (waypointZ * this.inverseScale), 0.0f);
                bni.b(-90.0f, 0.0f, 0.0f, 1.0f);
                bni.c((float) (-(waypointX * this.inverseScale)), (float) (-(waypointZ * this.inverseScale)), 0.0f);
            }
            // A 32 / mapScale square centred on the block centre; in rotated mode it is turned
            // back about that point so it stays upright.
            this.drawTextureQuad(-16.0f / this.mapScale + waypointX * this.inverseScale, -16.0f / this.mapScale + waypointZ * this.inverseScale, customTexture, 32.0f / this.mapScale, 32.0f / this.mapScale);
            if (this.rotated) {
                bni.H();
            }
            // Names show when overlay mode is 0 and names are enabled, or whenever alwaysDraw
            // holds.
            if (this.options.overlayMode == 0 && this.mapState.showWaypointNames || alwaysDraw) {
                // Text is scaled by 2 / mapScale, and positions are divided by the same factor to
                // cancel it; at mapScale 2 the factor is 1.
                float fontScale = 2.0f / this.mapScale;
                int halfWidth = this.getStringWidth(waypoint.name) / 2;
                bni.G();
                bni.b(fontScale, fontScale, 1.0f);
                if (this.rotated) {
                    bni.c((float) (waypointX * this.inverseScale / fontScale), (float) (waypointZ * this.inverseScale / fontScale), 0.0f);
                    bni.b(-90.0f, 0.0f, 0.0f, 1.0f);
                    bni.c((float) (-(waypointX * this.inverseScale / fontScale)), (float) (-(waypointZ * this.inverseScale / fontScale)), 0.0f);
                }
                // Dimmed, non-hovered names get a different colour value from the white used
                // otherwise.
                this.drawString(waypoint.name, waypointX * this.inverseScale / fontScale - (float) halfWidth, waypointZ * this.inverseScale / fontScale + 16.0f / this.mapScale / fontScale, !alwaysDraw && !waypoint.enabled ? 0x55FFFFFF : 0xFFFFFF);
                TextureUtils.bindTexture(0);
                bni.H();
            }
        }
    }

    /**
     * Fills the whole screen with one solid colour, behind the map.
     */
    @Override
    public final void c() {
        this.a(0, 0, this.l, this.screenHeight, -16777216);
    }

    /**
     * Draws one quad from y1 to y2 across the full width, tinted 64,64,64; texture coordinates are
     * positions divided by 32, so bcv.b repeats every 32 units.
     */
    private void drawFadeBars(int y1, int y2, int colorA1, int colorA2) {
        bnu tessellator = bnu.a();
        bmz worldRenderer = tessellator.c();
        this.mc.N().a(bcv.b);
        bni.c(1.0f, 1.0f, 1.0f, 1.0f);
        worldRenderer.a(7, bvp.i);
        worldRenderer.b(0.0, (double) y2, 0.0).a(0.0, (double) ((float) y2 / 32.0f)).b(64, 64, 64, 255).d();
        worldRenderer.b((double) this.l, (double) y2, 0.0).a((double) ((float) this.l / 32.0f), (double) ((float) y2 / 32.0f)).b(64, 64, 64, 255).d();
        worldRenderer.b((double) this.l, (double) y1, 0.0).a((double) ((float) this.l / 32.0f), (double) ((float) y1 / 32.0f)).b(64, 64, 64, 255).d();
        worldRenderer.b(0.0, (double) y1, 0.0).a(0.0, (double) ((float) y1 / 32.0f)).b(64, 64, 64, 255).d();
        tessellator.b();
    }

    /**
     * Stops key repeat and, under tileLock, marks the screen closed, asks getRegions for an empty
     * range (0 to -1 on each axis) and drops the tile array.
     */
    @Override
    public final void m() {
        Keyboard.enableRepeatEvents(false);
        Object object = this.tileLock;
        synchronized (object) {
            this.closed = true;
            this.mapManager.getRegions(0, -1, 0, -1);
            this.tiles = new BlockSlice[0];
        }
    }

    /**
     * Quad over the whole texture (0 to 1 in each direction) at depth e, with vertices in the
     * order bottom-left, bottom-right, top-right, top-left.
     */
    private void drawRect(float x, float y, float width, float height) {
        bnu tessellator = bnu.a();
        bmz worldRenderer = tessellator.c();
        worldRenderer.a(7, bvp.g);
        worldRenderer.b((double) (x + 0.0f), (double) (y + (float) height), (double) e).a(0.0, 1.0).d();
        worldRenderer.b((double) (x + (float) width), (double) (y + (float) height), (double) e).a(1.0, 1.0).d();
        worldRenderer.b((double) (x + (float) width), (double) (y + 0.0f), (double) e).a(1.0, 0.0).d();
        worldRenderer.b((double) (x + 0.0f), (double) (y + 0.0f), (double) e).a(0.0, 0.0).d();
        tessellator.b();
    }

    private void drawTexture(SpriteTexture image, float x, float y) {
        // The icon's pixel size divided by mapScale, so it keeps a fixed raw-pixel size.
        this.drawTextureQuad(x, y, image, (float) image.getIconWidth() / this.mapScale, (float) image.getIconHeight() / this.mapScale);
    }

    /**
     * Same vertex order as drawRect, but with the sprite's texture coordinates, so only its atlas
     * cell is drawn.
     */
    private void drawTextureQuad(float x, float y, SpriteTexture image, float width, float height) {
        bnu tessellator = bnu.a();
        bmz worldRenderer = tessellator.c();
        worldRenderer.a(7, bvp.g);
        worldRenderer.b((double) (x + 0.0f), (double) (y + height), (double) e).a(image.getMinU(), image.getMaxV()).d();
        worldRenderer.b((double) (x + width), (double) (y + height), (double) e).a(image.getMaxU(), image.getMaxV()).d();
        worldRenderer.b((double) (x + width), (double) (y + 0.0f), (double) e).a(image.getMaxU(), image.getMinV()).d();
        worldRenderer.b((double) (x + 0.0f), (double) (y + 0.0f), (double) e).a(image.getMinU(), image.getMinV()).d();
        tessellator.b();
    }

    /**
     * Builds the same popup as a right click, but from coordinates given by the caller;
     * anchorX/anchorY are raw pixels used for the world conversion.
     */
    private void openContextMenu(int clickX, int clickY, int anchorX, int anchorY) {
        String key;
        String tag;
        ArrayList<PopupEntry> buttons = new ArrayList<PopupEntry>();
        float cursorX = anchorX;
        float cursorY = (float) anchorY - (float) this.headerHeight * this.scaleFactor;
        float worldX = 0.0f;
        float worldZ = 0.0f;
        if (this.rotated) {
            worldX = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
            worldZ = -(cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale));
        } else {
            worldX = cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale);
            worldZ = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
        }
        int blockX = (int) Math.floor(worldX);
        int blockZ = (int) Math.floor(worldZ);
        boolean canTeleport = this.isWaypointAllowed() && this.mapManager.isGroundAt(blockX, blockZ);
        Waypoint selected = null;
        for (Waypoint wp : this.waypointManager.getWaypoints()) {
            float wpX;
            float wpZ;
            boolean hit = (wpX = wp.getX() + 0.5f) > worldX - 18.0f * this.tileScale / this.scaleFactor ? (wpX = wp.getX() + 0.5f) < worldX + 18.0f * this.tileScale / this.scaleFactor ? (wpZ = wp.getZ() + 0.5f) > worldZ - 18.0f * this.tileScale / this.scaleFactor ? (wpZ = wp.getZ() + 0.5f) < worldZ + 18.0f * this.tileScale / this.scaleFactor : false : false : false;
            if (!hit || !wp.inDimension || !wp.inWorld) continue;
            selected = wp;
        }
        if (selected == null) {
            key = "minimap.waypoints.newwaypoint";
            tag = di.a("minimap.waypoints.newwaypoint");
            PopupEntry entry = new PopupEntry(tag, 0, true, true);
            buttons.add(entry);
            key = "minimap.waypoints.highlight";
            tag = di.a("minimap.waypoints.highlight");
            entry = new PopupEntry(tag, 1, true, true);
            buttons.add(entry);
            key = "minimap.waypoints.teleportto";
            tag = di.a("minimap.waypoints.teleportto");
            entry = new PopupEntry(tag, 2, true, canTeleport);
            buttons.add(entry);
        } else {
            key = "selectServer.edit";
            tag = di.a("selectServer.edit");
            PopupEntry entry = new PopupEntry(tag, 3, true, true);
            buttons.add(entry);
            key = "selectServer.delete";
            tag = di.a("selectServer.delete");
            entry = new PopupEntry(tag, 4, true, true);
            buttons.add(entry);
            key = "minimap.waypoints.highlight";
            tag = di.a("minimap.waypoints.highlight");
            entry = new PopupEntry(tag, 5, true, true);
            buttons.add(entry);
            key = "minimap.waypoints.teleportto";
            tag = di.a("minimap.waypoints.teleportto");
            entry = new PopupEntry(tag, 6, true, canTeleport);
            buttons.add(entry);
        }
        this.createPopup(clickX, clickY, anchorX, anchorY, buttons);
    }

    /**
     * Carries out a popup choice; the block is worked out again from the popup's stored click
     * point with the current pan and zoom.
     */
    @Override
    public final void popupAction(Popup item, int index) {
        int screenX = item.clickX;
        int screenY = item.clickY;
        float cursorX = screenX;
        float cursorY = (float) screenY - (float) this.headerHeight * this.scaleFactor;
        float worldX = 0.0f;
        float worldZ = 0.0f;
        if (this.rotated) {
            worldX = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
            worldZ = -(cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale));
        } else {
            worldX = cursorX * this.inverseZoom + (this.panX - (float) this.centerX * this.tileScale);
            worldZ = cursorY * this.inverseZoom + (this.panY - (float) this.centerY * this.tileScale);
        }
        int blockX = (int) Math.floor(worldX);
        int blockZ = (int) Math.floor(worldZ);
        // y comes from mapManager.getHeightAt and is used for new waypoints and for teleports.
        int y = this.mapManager.getHeightAt(blockX, blockZ);
        Waypoint selected = null;
        for (Waypoint wp : this.waypointManager.getWaypoints()) {
            float wpX;
            float wpZ;
            boolean hit = (wpX = wp.getX() + 0.5f) > worldX - 18.0f * this.tileScale / this.scaleFactor ? (wpX = wp.getX() + 0.5f) < worldX + 18.0f * this.tileScale / this.scaleFactor ? (wpZ = wp.getZ() + 0.5f) > worldZ - 18.0f * this.tileScale / this.scaleFactor ? (wpZ = wp.getZ() + 0.5f) < worldZ + 18.0f * this.tileScale / this.scaleFactor : false : false : false;
            if (!hit || !wp.inDimension || !wp.inWorld) continue;
            selected = wp;
        }
        // All flags are cleared first, so a stale flag from an earlier choice cannot trigger the
        // wrong action in the callback.
        this.editPending = false;
        this.addPending = false;
        this.deletePending = false;
        switch (index) {
            case 0: {
                this.addPending = true;
                float red = 0.0f;
                float green = 1.0f;
                float blue = 0.0f;
                // The first waypoint is green, and later ones get random colours.
                if (this.waypointManager.getWaypoints().size() == 0) {
                    red = 0.0f;
                    green = 1.0f;
                    blue = 0.0f;
                } else {
                    red = this.random.nextFloat();
                    green = this.random.nextFloat();
                    blue = this.random.nextFloat();
                }
                TreeSet dimensions = new TreeSet();
                dimensions.add(this.mc.h.am);
                // nether positions are stored in overworld coordinates
                this.newWaypoint = new Waypoint("", this.mc.h.am != -1 ? blockX : blockX << 3, this.mc.h.am != -1 ? blockZ : blockZ << 3, y, true, red, green, blue, "", this.voxelMap.getWaypointManager().getCurrentSubworldName(), dimensions);
                // The waypoint is only added when the edit screen returns a true result to
                // a(boolean,int).
                this.mc.a(new WaypointEditScreen(this, this.voxelMap, this.newWaypoint));
                break;
            }
            case 1: {
                TreeSet dimensions = new TreeSet();
                dimensions.add(this.mc.h.am);
                // A temporary red waypoint that is highlighted but never added to the list; the
                // false argument differs from the true passed when an existing waypoint is
                // highlighted.
                Waypoint waypoint = new Waypoint("", this.mc.h.am != -1 ? blockX : blockX << 3, this.mc.h.am != -1 ? blockZ : blockZ << 3, y, true, 1.0f, 0.0f, 0.0f, "", this.voxelMap.getWaypointManager().getCurrentSubworldName(), dimensions);
                this.waypointManager.setHighlightedWaypoint(waypoint, false);
                break;
            }
            case 2: {
                // Sends a "/tp" command through mc.h.g, and adds a "/tppos" command as well when
                // mc.D() is false.
                this.mc.h.g("/tp " + this.mc.h.h_() + " " + blockX + " " + y + " " + blockZ);
                if (this.mc.D()) break;
                this.mc.h.g("/tppos " + blockX + " " + y + " " + blockZ);
                break;
            }
            case 3: {
                if (selected == null) break;
                this.editPending = true;
                this.selectedWaypoint = selected;
                this.mc.a(new WaypointEditScreen(this, this.voxelMap, selected));
                break;
            }
            case 4: {
                if (selected == null) break;
                this.deletePending = true;
                this.selectedWaypoint = selected;
                String key = "minimap.waypoints.deleteconfirm";
                String title = di.a("minimap.waypoints.deleteconfirm");
                StringBuilder questionBuilder = new StringBuilder("'").append(this.selectedWaypoint.name).append("' ");
                String key2 = "selectServer.deleteWarning";
                questionBuilder.append(di.a("selectServer.deleteWarning"));
                String question = questionBuilder.toString();
                String key3 = "selectServer.deleteButton";
                String key4 = "gui.cancel";
                // The waypoint's list index is passed as the confirm id; the outcome arrives in
                // a(boolean,int) with deletePending set.
                beh confirmScreen = new beh(this, title, question, di.a("selectServer.deleteButton"), di.a("gui.cancel"), this.waypointManager.getWaypoints().indexOf(this.selectedWaypoint));
                this.getMinecraft().a(confirmScreen);
                break;
            }
            case 5: {
                if (selected == null) break;
                this.waypointManager.setHighlightedWaypoint(selected, true);
                break;
            }
            case 6: {
                if (selected == null) break;
                this.selectedWaypoint = selected;
                boolean remote = !this.mc.D();
                // A waypoint y of 0 or less falls back to 64 when mc.h.am is -1 and to 128
                // otherwise.
                int y2 = this.selectedWaypoint.y > 0 ? this.selectedWaypoint.y : (this.mc.h.am != -1 ? 128 : 64);
                this.mc.h.g("/tp " + this.mc.h.h_() + " " + this.selectedWaypoint.getX() + " " + y2 + " " + this.selectedWaypoint.getZ());
                if (remote) {
                    this.mc.h.g("/tppos " + this.selectedWaypoint.getX() + " " + y2 + " " + this.selectedWaypoint.getZ());
                    break;
                }
                // When mc.D() holds, the screen closes after teleporting; in the other branch it
                // stays open.
                this.getMinecraft().a((bfb) null);
                break;
            }
            default: {
                System.out.println("unimplemented command");
            }
        }
    }

    /**
     * True from choosing "edit" until the confirm callback arrives.
     */
    @Override
    public final boolean isEditingWaypoint() {
        return this.editPending;
    }

    /**
     * Consumes whichever pending flag is set, applies it only on a true result, and always reopens
     * this screen; id is not read.
     */
    @Override
    public final void a(boolean result, int id) {
        if (this.deletePending) {
            this.deletePending = false;
            if (result) {
                this.waypointManager.deleteWaypoint(this.selectedWaypoint);
                this.selectedWaypoint = null;
            }
        }
        if (this.editPending) {
            this.editPending = false;
            if (result) {
                this.waypointManager.saveWaypoints();
            }
        }
        if (this.addPending) {
            this.addPending = false;
            if (result) {
                this.waypointManager.addWaypoint(this.newWaypoint);
            }
        }
        this.getMinecraft().a(this);
    }

    // teleporting is only offered in singleplayer when the player may use commands
    private boolean isWaypointAllowed() {
        // Starts as true, so the check is skipped when mc.D() is false; if the first check throws,
        // a second value is read instead.
        boolean allow = true;
        if (this.mc.D()) {
            try {
                allow = this.mc.F().al().h(this.mc.h.cK());
            }
            catch (Exception e) {
                allow = this.mc.F().d[0].T().u();
            }
        }
        return allow;
    }

    /**
     * Width in font units, used to centre names and labels.
     */
    private int getStringWidth(String text) {
        return this.getFontRenderer().a(text);
    }

    private void drawString(String text, float x, float y, int color) {
        // Draws at float positions, so scaled and centred text is not rounded to whole units.
        this.getFontRenderer().a(text, (float) x, (float) y, color);
    }
}
