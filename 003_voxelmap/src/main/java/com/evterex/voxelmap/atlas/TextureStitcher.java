/*
 * Packs sprites into one atlas. addSprite wraps each sprite in a SpriteEntry, shrunk to clampSize
 * when that is positive. stitch sorts the entries and places each one into a Slot, growing the
 * used area by a column or a row while it stays within the maximum size; when all entries share
 * one size, it first reserves a single grid slot sized from the entry count. getSprites must
 * follow stitch, because it reads the final width and height to give each placed sprite its
 * texture coordinates. The static helpers find fields and methods through reflection, mostly by
 * type and position, and check whether a class can be loaded.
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

import unnamed.uv;

public class TextureStitcher
{
    /**
     * Entries waiting for stitch(). SpriteEntry keeps Object's equals and hashCode, so adding the
     * same sprite twice gives two entries.
     */
    private Set<SpriteEntry> items;
    /**
     * Top-level slots in creation order. tryPlace tries them from first to last, and they are kept
     * across stitch() calls.
     */
    private List<Slot> slots;
    /**
     * The extent used so far. At the end of stitch(), width and height are recomputed from these
     * through uv.b.
     */
    private int currentWidth;
    private int currentHeight;
    private int width;
    private int height;
    int maxWidth;
    private int maxHeight;
    /**
     * A value of zero or less turns off scaling in addSprite.
     */
    private int clampSize;
    private static final String CLASS_ID = "CL_00001054";
    
    public TextureStitcher(final int maxWidth, final int maxHeight, final int clampSize) {
        items = Sets.newHashSetWithExpectedSize(256);
        slots = Lists.newArrayListWithCapacity(256);
        currentWidth = 0;
        currentHeight = 0;
        width = 0;
        height = 0;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.clampSize = clampSize;
    }
    
    public final int getWidth() {
        return width;
    }
    
    public final int getHeight() {
        return height;
    }

    public final int getCurrentWidth() {
        return currentWidth;
    }

    public final int getCurrentHeight() {
        return currentHeight;
    }

    public final void addSprite(final TextureAtlasSprite sprite) {
        final SpriteEntry entry = new SpriteEntry(this, sprite);
        if (clampSize > 0) {
            entry.scaleToFit(clampSize);
        }
        items.add(entry);
    }

    public final void stitch() {
        // Arrays.sort uses SpriteEntry.compareTo, so the tallest entries, then the widest, are
        // placed first.
        final SpriteEntry[] array = items.toArray(new SpriteEntry[items.size()]);
        Arrays.sort(array);
        final int length = array.length;
        if (length > 0) {
            final SpriteEntry first = array[0];
            final int entryWidth = first.width;
            final int entryHeight = first.height;
            boolean sameSize = true;
            // Compares unscaled sizes, so an entry shrunk by clampSize counts here by its original
            // size.
            for (int i = 1; i < length && sameSize; ++i) {
                sameSize = sameSize && array[i].width == entryWidth && array[i].height == entryHeight;
            }
            // sprites that all share one size get a single power-of-two grid slot up front
            if (sameSize) {
                // Example: if the exponent comes out as 3 with 16x16 entries, the grid is 2^2 * 16
                // = 64 wide and 2^1 * 16 = 32 high, room for 8 entries.
                final int exponent = Integer.numberOfTrailingZeros(uv.b(length));
                final int gridWidth = (int) Math.pow(2.0, Math.ceil(exponent / 2.0)) * entryWidth;
                final int gridHeight = (int) Math.pow(2.0, Math.floor(exponent / 2.0)) * entryHeight;
                // a grid past the maximum is not set up; the entries are then placed one by one
                if (gridWidth <= maxWidth && gridHeight <= maxHeight) {
                    currentWidth = gridWidth;
                    currentHeight = gridHeight;
                    width = gridWidth;
                    height = gridHeight;
                    slots.add(new Slot(this, 0, 0, currentWidth, currentHeight));
                }
            }
        }
        // The first entry that fits nowhere aborts the stitch with a StitchException. Slots filled
        // before it stay in slots, and items is not cleared.
        for (int i = 0; i < length; ++i) {
            final SpriteEntry spriteEntry = array[i];
            if (!tryPlace(spriteEntry)) {
                final String format = String.format("Unable to fit: %s - size: %dx%d - Maybe try a lower resolution resourcepack?", spriteEntry.getSprite().getName(), spriteEntry.getSprite().getWidth(), spriteEntry.getSprite().getHeight());
                throw new StitchException(spriteEntry, format);
            }
        }
        // items is emptied only after every entry is placed, so a later stitch() places only
        // sprites added since then, into the slots that already exist.
        width = uv.b(currentWidth);
        height = uv.b(currentHeight);
        items.clear();
    }

    /**
     * Gathers leaf slots through collectLeaves and positions each leaf's sprite against the final
     * atlas width and height. The sprite objects themselves are changed and returned, and their
     * coordinates depend on stitch() having set width and height.
     */
    public final List<TextureAtlasSprite> getSprites() {
        final ArrayList<Slot> leaves = Lists.newArrayList();
        for (final Slot slot : slots) {
            slot.collectLeaves(leaves);
        }
        final ArrayList<TextureAtlasSprite> sprites = Lists.newArrayList();
        for (final Slot leaf : leaves) {
            final SpriteEntry entry = leaf.getEntry();
            final TextureAtlasSprite sprite = entry.getSprite();
            sprite.setPosition(width, height, leaf.getX(), leaf.getY());
            sprites.add(sprite);
        }
        return sprites;
    }
    
    /**
     * First fit: the earliest slot whose insert accepts the entry wins, and the area grows only
     * when no slot accepts it.
     */
    private boolean tryPlace(final SpriteEntry entry) {
        for (int i = 0; i < slots.size(); ++i) {
            if (slots.get(i).insert(entry)) {
                return true;
            }
        }
        return placeInNewSlot(entry);
    }
    
    /**
     * Adds one slot sized to the entry, either as a column to the right spanning currentHeight or
     * as a row below spanning currentWidth, and inserts the entry there. It fails when neither
     * axis, after uv.b, stays within its maximum.
     */
    private boolean placeInNewSlot(final SpriteEntry entry) {
        // each axis is tested with the scaled size on that axis
        final int scaledWidth = entry.getScaledWidth();
        final int scaledHeight = entry.getScaledHeight();
        final int computedCurrentWidth = uv.b(currentWidth);
        final int computedCurrentHeight = uv.b(currentHeight);
        final int computedCurrentWidthWithScaledWidth = uv.b(currentWidth + scaledWidth);
        final int computedCurrentHeightWithScaledHeight = uv.b(currentHeight + scaledHeight);
        final boolean validWidth = computedCurrentWidthWithScaledWidth <= maxWidth;
        final boolean validHeight = computedCurrentHeightWithScaledHeight <= maxHeight;
        if (!validWidth && !validHeight) {
            return false;
        }
        // Each flag is true when adding the entry changes the uv.b value of that axis. If exactly
        // one axis changes, the other axis is grown. Otherwise width grows only when it fits and
        // its uv.b value is no larger than the height's. Example: if only the width value would
        // change, growWidth is false and a row is added.
        final boolean validPerpendicularWidth = computedCurrentWidth != computedCurrentWidthWithScaledWidth;
        final boolean validPerpendicularHeight = computedCurrentHeight != computedCurrentHeightWithScaledHeight;
        
        //XOR
        boolean growWidth = (validPerpendicularWidth ^ validPerpendicularHeight) ? (!validPerpendicularWidth) : (validWidth && (computedCurrentWidth <= computedCurrentHeight));

        // The chosen axis is checked again on its own, since the earlier test passed if either
        // axis fitted, and so is the height of a first column.
        if (uv.b(growWidth ? currentWidth + scaledWidth : currentHeight + scaledHeight) > (growWidth ? maxWidth : maxHeight) || currentHeight == 0 && !validHeight) {
            return false;
        }
        final Slot slot;
        if (growWidth) {
            // The first column fixes the strip height at this entry's height. Within one stitch()
            // the entries arrive tallest first, so later ones are no taller. Example: a first
            // 16x16 entry on an empty area gives a slot at (0,0) of 16x16, with currentWidth and
            // currentHeight both 16.
            if (currentHeight == 0) {
                currentHeight = entry.getScaledHeight();
            }
            slot = new Slot(this, currentWidth, 0, entry.getScaledWidth(), currentHeight);
            currentWidth += entry.getScaledWidth();
        }
        else {
            // A new row starts at the current height and spans the whole current width.
            slot = new Slot(this, 0, currentHeight, currentWidth, entry.getScaledHeight());
            currentHeight += entry.getScaledHeight();
        }
        // A failed insert here is logged and returns false, so stitch() reports the entry.
        if (!slot.insert(entry)){
            String str = String.format("Unable to fit: %s - size: %dx%d - Maybe try a lower resolution resourcepack?", entry.getSprite().getName(), entry.getSprite().getWidth(), entry.getSprite().getHeight());
            System.err.println(str);
            return false;
        }

        // The slot joins slots only after its insert has succeeded.
        slots.add(slot);
        return true;
    }

    /**
     * Leaves items and slots null and every size at zero, so addSprite and stitch need an instance
     * made with the three-argument constructor.
     */
    public TextureStitcher() {
    }

    /**
     * Shorthand for the first matching field, index 0.
     */
    public static Object getFieldValue(final Object object, final Class<?> stopClass, final Class<?> fieldType) {
        return getFieldValue(object, stopClass, fieldType, 0);
    }

    /**
     * Climbs from the object's class to stopClass, or to the top of the chain if stopClass is not
     * an ancestor. It then reads the index-th field, declared in that one class, whose type is
     * exactly fieldType; subtypes and fields of other classes in the chain do not match.
     * getDeclaredFields returns fields in no fixed order, so index follows whatever order the
     * runtime gives.
     */
    public static Object getFieldValue(final Object object, final Class<?> stopClass, final Class<?> fieldType, final int index) {
        Class clz = object.getClass();
        while (!clz.equals(stopClass) && clz.getSuperclass() != null) {
            clz = clz.getSuperclass();
        }
        int fn = 0;
        final Field[] fields = clz.getDeclaredFields();

        for (int i = 0; i < fields.length; ++i) {
            if (fieldType.equals(fields[i].getType())) {
                if (fn == index) {
                    try {
                        fields[i].setAccessible(true);
                        return fields[i].get(object);
                    }
                    catch (IllegalAccessException ex) {}
                }
                // fn counts every matching field, including one whose read failed. After a failure
                // no later field can equal index, so the result is null.
                ++fn;
            }
        }

        return null;
    }

    /**
     * Searches public fields, inherited ones included, by exact name. It returns the first match's
     * value, or null if none matches or the read fails.
     */
    private static Object getPublicFieldValue(final Object object, final String fieldName) {
        final Field[] fields = object.getClass().getFields();

        for (int i = 0; i < fields.length; ++i) {
            if (fieldName.equals(fields[i].getName())) {
                try {
                    fields[i].setAccessible(true);
                    return fields[i].get(object);
                }
                catch (IllegalAccessException ex) {}
            }
        }

        return null;
    }

    /**
     * Unlike the single lookups, this gathers fields from every class starting at the object's own
     * class, up to but not including stopClass, and it also accepts subtypes of fieldType. Passing
     * the object's own class as stopClass gives an empty list. Each returned field has already
     * been made accessible.
     */
    public static ArrayList<Field> collectFields(final Object object, final Class<?> stopClass, final Class<?> fieldType) {
        final ArrayList<Field> result = new ArrayList<>();

        for (Class clz = object.getClass(); !clz.equals(stopClass) && clz.getSuperclass() != null; clz = clz.getSuperclass()) {
            final Field[] fields = clz.getDeclaredFields();

            for (int i = 0; i < fields.length; ++i) {
                if (fieldType.isAssignableFrom(fields[i].getType())) {
                    fields[i].setAccessible(true);
                    result.add(fields[i]);
                }
            }
        }
        return result;
    }
    
    /**
     * Returns the first field of exactly fieldType declared in the class reached by the same climb
     * as getFieldValue, made accessible, or null if none matches.
     */
    public static Field findField(Object object, final Class<?> stopClass, final Class<?> fieldType) {
        Class clz = object.getClass();
        while (!clz.equals(stopClass) && clz.getSuperclass() != null) {
            clz = clz.getSuperclass();
        }
        final Field[] fields = clz.getDeclaredFields();

        for (int i = 0; i < fields.length; ++i) {
            if (fieldType.equals(fields[i].getType())) {
                fields[i].setAccessible(true);
                return fields[i];
            }
        }

        return null;
    }

    public static Field findFieldOfType(Object object, Class<?> stopClass, Class<?> fieldType, int i) {
        Class clz = object.getClass();

        while (!clz.equals(stopClass) && clz.getSuperclass() != null) {
            clz = clz.getSuperclass();
        }

        Field[] fields = clz.getDeclaredFields();
        int fn = 0;

        for (int j = 0; j < fields.length; ++j) {
            // Because && skips fn++ for fields of other types, i counts only matching fields: i =
            // 1 picks the second one.
            if (fieldType.equals(fields[j].getType()) && fn++ == i) {
                fields[j].setAccessible(true);
                return fields[j];
            }
        }

        return null;
    }

    /**
     * fnCount counts the methods with a matching return type and matching parameters.
     */
    private static Method findMethod(final Class<?> clazz, final Class<?> returnType, final Class<?>... parameterTypes) {
        int fnCount = 0;
        final Method[] methods = clazz.getDeclaredMethods();
        for (int m = 0; m < methods.length; ++m) {
            if (returnType.equals(methods[m].getReturnType())) {
                final Class[] actualTypes = methods[m].getParameterTypes();
                // Parameters must match exactly in count, order and class, compared by identity,
                // so a subtype or boxed type does not count.
                if (parameterTypes.length == actualTypes.length) {
                    boolean flag = true;
                    for (int i = 0; i < parameterTypes.length; ++i) {
                        if (parameterTypes[i] != actualTypes[i]) {
                            flag = false;
                        }
                    }

                    // fnCount++ == 0 holds only for the first full match. The method found is the
                    // first in getDeclaredMethods order, which leaves out inherited methods.
                    if (flag && fnCount++ == 0) {
                        methods[m].setAccessible(true);
                        return methods[m];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching as the private overload but returns the index-th match. It returns
     * null when fewer than index + 1 methods match.
     */
    public static Method findMethod(final int index, final Class<?> clazz, final Class<?> returnType, final Class<?>... parameterTypes) {
        int fnCount = 0;
        final Method[] methods = clazz.getDeclaredMethods();
        for (int m = 0; m < methods.length; ++m) {
            if (returnType.equals(methods[m].getReturnType())) {
                final Class[] actualTypes = methods[m].getParameterTypes();
                if (parameterTypes.length == actualTypes.length) {
                    boolean flag = true;
                    for (int i = 0; i < parameterTypes.length; ++i) {
                        if (parameterTypes[i] != actualTypes[i]) {
                            flag = false;
                        }
                    }

                    if (flag && fnCount++ == index) {
                        methods[m].setAccessible(true);
                        return methods[m];
                    }
                }
            }
        }
        return null;
    }

    
    /**
     * Class.forName loads and initializes the class, which runs its static initializers. Only
     * ClassNotFoundException maps to false, so linkage or initializer errors still propagate.
     */
    public static boolean classExists(final String className) {
        try {
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException ex) {
            return false;
        }
    }
}
