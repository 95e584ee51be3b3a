/*
 * Packs sprites into one atlas. addSprite wraps each sprite in a Holder; stitch sorts the holders
 * largest first and puts each one into an existing Slot, or grows the atlas by a new column or row
 * within maxWidth and maxHeight. getStitchedSprites then gives every placed sprite its position
 * and texture coordinates. The calls must come in that order, because getStitchedSprites divides
 * by the width and height that stitch sets, and the slot list and extent persist between calls.
 * The static helpers look up fields and methods by type through reflection, or check that a class
 * loads, and share no state with the stitching.
 */
package com.evterex.voxelmap.atlas;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.on;

public class Stitcher {
    /**
     * Holders waiting for stitch. Holder has no equals or hashCode, so adding the same sprite
     * twice yields two entries.
     */
    private Set<Holder> sprites;
    private List<Slot> slots;
    /**
     * Exact extent covered by the slots so far; tryPlaceSelf grows it one column or row at a time.
     */
    private int currentWidth;
    private int currentHeight;
    /**
     * Atlas size passed to Sprite.init. stitch sets it from on.c of the current extent, or from
     * the grid size while the grid is being set up.
     */
    private int width;
    private int height;
    private int maxWidth;
    private int maxHeight;
    /**
     * When positive, addSprite shrinks each new holder so its shorter side is at most this many
     * pixels.
     */
    private int reserved;
    private static final String ID = "CL_00001054";

    public Stitcher(int maxWidth, int maxHeight, int unused) {
        this.sprites = Sets.newHashSetWithExpectedSize(256);
        this.slots = Lists.newArrayListWithCapacity(256);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.reserved = 0;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getCurrentWidth() {
        return this.currentWidth;
    }

    public int getCurrentHeight() {
        return this.currentHeight;
    }

    public void addSprite(Sprite sprite) {
        Holder holder = new Holder(sprite);
        if (this.reserved > 0) {
            holder.scaleTo(this.reserved);
        }
        this.sprites.add(holder);
    }

    public void stitch() {
        Holder[] holders = this.sprites.toArray(new Holder[this.sprites.size()]);
        int count = holders.length;
        // Tallest first, then widest, by the Holder ordering, so large sprites claim space before
        // smaller ones.
        Arrays.sort(holders);
        if (count > 0) {
            int uniform = 1;
            int firstWidth = holders[0].width;
            int firstHeight = holders[0].height;
            // Stops at the first holder whose unscaled size differs from the first holder's.
            for (int i = 1; i < count && uniform != 0; ++i) {
                Holder holder = holders[i];
                uniform &= holder.width == firstWidth && holder.height == firstHeight ? 1 : 0;
            }
            if (uniform != 0) {
                // all sprites share one size: lay them out as a power-of-two grid
                int exponent = Integer.numberOfTrailingZeros(on.c(count));
                // For example, if on.c(count) returns 32, the exponent is 5, giving 8 columns and
                // 4 rows. With 16x16 sprites that is one 128x64 slot spanning the whole grid.
                int columns = (int)Math.pow(2.0, Math.ceil((double)exponent / 2.0));
                int rows = (int)Math.pow(2.0, Math.floor((double)exponent / 2.0));
                // a grid past the maximum is not set up; the sprites are then placed one by one
                if (columns * firstWidth <= this.maxWidth && rows * firstHeight <= this.maxHeight) {
                    this.currentWidth = columns * firstWidth;
                    this.currentHeight = rows * firstHeight;
                    this.width = this.currentWidth;
                    this.height = this.currentHeight;
                    Slot slot = new Slot(0, 0, this.currentWidth, this.currentHeight);
                    this.slots.add(slot);
                }
            }
        }
        // Each holder goes into the first slot that accepts it; otherwise the atlas grows by one
        // slot. A holder that fits neither way aborts the whole stitch with StitchException, and
        // the pending set is then not cleared.
        int index = 0;
        while (index < count) {
            Holder holder = holders[index];
            boolean placed = false;
            for (int i = 0; i < this.slots.size(); ++i) {
                if (!this.slots.get(i).tryAdd(holder)) continue;
                placed = true;
                break;
            }
            if (!placed && !this.tryPlaceSelf(holder)) {
                String message = String.format("Unable to fit: %s - size: %dx%d - Maybe try a lowerresolution resourcepack?", new Object[]{holder.getSprite().getName(), holder.getSprite().getWidth(), holder.getSprite().getHeight()});
                throw new StitchException(holder, message);
            }
            ++index;
        }
        // Kept apart from the exact extent, since the texture coordinates in getStitchedSprites
        // are computed against these values.
        this.width = on.c(this.currentWidth);
        this.height = on.c(this.currentHeight);
        // The next stitch sees only newly added sprites, while the slots and the current extent
        // are kept.
        this.sprites.clear();
    }

    /**
     * Call after stitch. collectSprites gathers slots from each top-level slot, and each gathered
     * slot's sprite is initialised at that slot's x and y in an atlas of the final width and
     * height. The list holds the same Sprite objects that were added, not copies.
     */
    public List<Sprite> getStitchedSprites() {
        ArrayList<Slot> filledSlots = Lists.newArrayList();
        for (Slot slot : this.slots) {
            slot.collectSprites(filledSlots);
        }
        ArrayList<Sprite> stitched = Lists.newArrayList();
        for (Slot slot : filledSlots) {
            Holder holder = slot.getHolder();
            Sprite sprite = holder.getSprite();
            sprite.init(this.width, this.height, slot.getX(), slot.getY());
            stitched.add(sprite);
        }
        return stitched;
    }

    private boolean tryPlace(Holder holder) {
        for (int i = 0; i < this.slots.size(); ++i) {
            if (!this.slots.get(i).tryAdd(holder)) continue;
            return true;
        }
        int size = holder.getScaledWidth();
        int roundedWidth = on.c(this.currentWidth);
        int roundedHeight = on.c(this.currentHeight);
        int grownWidth = on.c(this.currentWidth + size);
        int grownHeight = on.c(this.currentHeight + holder.getScaledHeight());
        boolean fitsWidth = grownWidth <= this.maxWidth;
        boolean fitsHeight = grownHeight <= this.maxHeight;
        if (!fitsWidth && !fitsHeight) {
            return false;
        }
        boolean widthChanges = roundedWidth != grownWidth;
        boolean onlyOneChanges = widthChanges ^ roundedHeight != grownHeight;
        int growRight;
        // prefer the side whose power-of-two size stays the same
        if (onlyOneChanges) {
            growRight = widthChanges ? 0 : 1;
        } else {
            growRight = fitsWidth && roundedWidth <= roundedHeight ? 1 : 0;
        }
        int grown = on.c(growRight != 0 ? this.currentWidth + size : this.currentHeight + holder.getScaledHeight());
        // the height of a first column is checked too
        if (grown > (growRight != 0 ? this.maxWidth : this.maxHeight) || this.currentHeight == 0 && !fitsHeight) {
            return false;
        }
        Slot slot = null;
        if (growRight != 0) {
            if (this.currentHeight == 0) {
                this.currentHeight = holder.getScaledHeight();
            }
            slot = new Slot(this.currentWidth, 0, holder.getScaledWidth(), this.currentHeight);
            this.currentWidth += holder.getScaledWidth();
        } else {
            slot = new Slot(0, this.currentHeight, this.currentWidth, holder.getScaledHeight());
            this.currentHeight += holder.getScaledHeight();
        }
        this.slots.add(slot);
        return slot.tryAdd(holder);
    }

    /**
     * Makes room for a holder that no existing slot accepted, by adding one slot to the right of
     * or below the current extent. It returns false, with nothing changed, when the chosen growth
     * would pass the maximum.
     */
    private boolean tryPlaceSelf(Holder holder) {
        int size = holder.getScaledWidth();
        int roundedWidth = on.c(this.currentWidth);
        int roundedHeight = on.c(this.currentHeight);
        int grownWidth = on.c(this.currentWidth + size);
        int grownHeight = on.c(this.currentHeight + holder.getScaledHeight());
        // Each flag tells whether on.c of the extent, after growing right or growing down, stays
        // within the maximum. If neither does, the holder cannot be placed.
        boolean fitsWidth = grownWidth <= this.maxWidth;
        boolean fitsHeight = grownHeight <= this.maxHeight;
        if (!fitsWidth && !fitsHeight) {
            return false;
        }
        boolean widthChanges = roundedWidth != grownWidth;
        boolean onlyOneChanges = widthChanges ^ roundedHeight != grownHeight;
        int growRight;
        // prefer the side whose power-of-two size stays the same
        if (onlyOneChanges) {
            growRight = widthChanges ? 0 : 1;
        } else {
            // When both rounded sides change, or neither does, grow right only if that fits and
            // the rounded width is not larger than the rounded height; otherwise grow down.
            growRight = fitsWidth && roundedWidth <= roundedHeight ? 1 : 0;
        }
        // Rechecks the chosen side, because the branch above can pick a side whose fits flag was
        // false.
        int grown = on.c(growRight != 0 ? this.currentWidth + size : this.currentHeight + holder.getScaledHeight());
        // the height of a first column is checked too
        if (grown > (growRight != 0 ? this.maxWidth : this.maxHeight) || this.currentHeight == 0 && !fitsHeight) {
            return false;
        }
        Slot slot = null;
        if (growRight != 0) {
            // The first column sets the row height to this holder's height. No later holder is
            // taller, since holders arrive in sorted order.
            if (this.currentHeight == 0) {
                this.currentHeight = holder.getScaledHeight();
            }
            // A column slot at x = currentWidth spanning the full current height. With a 32x16
            // extent and a 16x16 holder it is (32, 0, 16, 16), and the extent becomes 48x16.
            slot = new Slot(this.currentWidth, 0, holder.getScaledWidth(), this.currentHeight);
            this.currentWidth += holder.getScaledWidth();
        } else {
            // A row slot at y = currentHeight spanning the current width. With a 32x16 extent and
            // a 16x16 holder it is (0, 16, 32, 16), and the extent becomes 32x32.
            slot = new Slot(0, this.currentHeight, this.currentWidth, holder.getScaledHeight());
            this.currentHeight += holder.getScaledHeight();
        }
        this.slots.add(slot);
        return slot.tryAdd(holder);
    }

    public Stitcher() {
        this.sprites = Sets.newHashSetWithExpectedSize(256);
        this.slots = Lists.newArrayListWithCapacity(256);
    }

    public static Object getFieldValue(Object object, Class ownerClass, Class fieldType) {
        return Stitcher.getFieldValue(object, ownerClass, fieldType, 0);
    }

    /**
     * Walks up from the object's class until it reaches ownerClass. If ownerClass is not an
     * ancestor, the walk ends at Object, which declares no fields, so the result is null. It then
     * reads the index-th declared field whose type equals fieldType exactly; subtypes do not
     * match. It returns null when there are too few matches or the read is refused.
     * getDeclaredFields has no guaranteed order, so index depends on the order the JVM reports.
     */
    public static Object getFieldValue(Object object, Class ownerClass, Class fieldType, int index) {
        int i;
        Class current = object.getClass();
        while (!current.equals(ownerClass) && current.getSuperclass() != null) {
            current = current.getSuperclass();
        }
        Field[] fields = current.getDeclaredFields();
        int matches = 0;
        i = 0;
        while (i < fields.length) {
            if (fieldType.equals(fields[i].getType())) {
                if (matches == index) {
                    try {
                        fields[i].setAccessible(true);
                        return fields[i].get(object);
                    }
                    catch (IllegalAccessException e) {
                        return null;
                    }
                }
                ++matches;
            }
            ++i;
        }
        return null;
    }

    private static Object getPublicFieldValue(Object object, String fieldName) {
        Field[] fields = object.getClass().getFields();
        int i = 0;
        while (i < fields.length) {
            if (fieldName.equals(fields[i].getName())) {
                try {
                    fields[i].setAccessible(true);
                    return fields[i].get(object);
                }
                catch (IllegalAccessException e) {
                    // keep looking at the remaining fields
                }
            }
            ++i;
        }
        return null;
    }

    /**
     * Unlike getFieldValue, this scans every class from the object's own class up to, but not
     * including, ownerClass or Object, and it also matches subtypes of fieldType. The list is
     * empty when the object's class is ownerClass. Each returned field has already been made
     * accessible.
     */
    public static ArrayList<Field> getFieldsOfType(Object object, Class ownerClass, Class fieldType) {
        int i;
        ArrayList<Field> result = new ArrayList<Field>();
        Class current = object.getClass();
        while (!current.equals(ownerClass) && current.getSuperclass() != null) {
            Field[] fields = current.getDeclaredFields();
            i = 0;
            while (i < fields.length) {
                if (fieldType.isAssignableFrom(fields[i].getType())) {
                    fields[i].setAccessible(true);
                    result.add(fields[i]);
                }
                ++i;
            }
            current = current.getSuperclass();
        }
        return result;
    }

    /**
     * Uses the same upward walk as getFieldValue and returns the first declared field whose type
     * is exactly fieldType, made accessible, or null if there is none.
     */
    public static Field findFieldOfType(Object object, Class ownerClass, Class fieldType) {
        Class current = object.getClass();
        while (!current.equals(ownerClass) && current.getSuperclass() != null) {
            current = current.getSuperclass();
        }
        Field[] fields = current.getDeclaredFields();
        int i = 0;
        while (i < fields.length) {
            if (fieldType.equals(fields[i].getType())) {
                fields[i].setAccessible(true);
                return fields[i];
            }
            ++i;
        }
        return null;
    }

    public static Field findFieldOfType(Object object, Class ownerClass, Class fieldType, int index) {
        int i;
        Class current = object.getClass();
        while (!current.equals(ownerClass) && current.getSuperclass() != null) {
            current = current.getSuperclass();
        }
        Field[] fields = current.getDeclaredFields();
        int matches = 0;
        i = 0;
        while (i < fields.length) {
            // matches counts only exact-type fields, and the post-increment compares before
            // counting, so index 1 returns the second such field.
            if (fieldType.equals(fields[i].getType()) && matches++ == index) {
                fields[i].setAccessible(true);
                return fields[i];
            }
            ++i;
        }
        return null;
    }

    private static Method findMethod(Class declaringClass, Class returnType, Class ... parameterTypes) {
        Method[] methods = declaringClass.getDeclaredMethods();
        int matches = 0;
        for (int i = 0; i < methods.length; ++i) {
            if (!returnType.equals(methods[i].getReturnType())) continue;
            Class[] candidateTypes = methods[i].getParameterTypes();
            if (Arrays.equals(parameterTypes, candidateTypes) && matches++ == 0) {
                methods[i].setAccessible(true);
                return methods[i];
            }
        }
        return null;
    }

    /**
     * Looks only at methods declared on declaringClass itself, not inherited ones. A method
     * matches when its return type is equal and its parameter types equal parameterTypes in the
     * same order. index picks among matches in the unspecified order of getDeclaredMethods, and
     * the result is null when fewer than index + 1 methods match.
     */
    public static Method findMethod(int index, Class declaringClass, Class returnType, Class ... parameterTypes) {
        Method[] methods = declaringClass.getDeclaredMethods();
        int matches = 0;
        for (int i = 0; i < methods.length; ++i) {
            if (!returnType.equals(methods[i].getReturnType())) continue;
            Class[] candidateTypes = methods[i].getParameterTypes();
            if (Arrays.equals(parameterTypes, candidateTypes) && matches++ == index) {
                methods[i].setAccessible(true);
                return methods[i];
            }
        }
        return null;
    }

    /**
     * On success, Class.forName also runs the class's static initialiser. Errors other than
     * ClassNotFoundException, such as a failing initialiser, propagate to the caller.
     */
    public static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException e) {
            return false;
        }
    }
}
