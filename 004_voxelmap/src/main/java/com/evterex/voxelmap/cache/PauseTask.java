/*
 * Holds the state that one cache-load run needs and starts that run on the shared worker pool,
 * alongside static reflection helpers that locate fields and methods by type rather than by name.
 * start hands a new CacheLoadTask to TileUtils.executor, and that task reads voxelMap, listener,
 * world and cancelled from this object. Most field helpers walk up from an object's runtime class
 * toward a chosen ancestor and scan its declared fields in reflection order. They make the match
 * accessible, and the single-result finders return null when nothing matches.
 */
package com.evterex.voxelmap.cache;

import com.evterex.voxelmap.interfaces.IChunkListener;
import com.evterex.voxelmap.interfaces.IVoxelMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ahb;

public class PauseTask
{
    IVoxelMap voxelMap;
    IChunkListener listener;
    ahb world;
    private CacheLookupTask currentTask;
    private ArrayList tasks = new ArrayList();

    /**
     * Set by cancel and polled by CacheLoadTask before each step; a step already under way
     * finishes first.
     */
    boolean cancelled = false;

    public PauseTask(IVoxelMap voxelMap, IChunkListener chunkListener, ahb world)
    {
        this.voxelMap = voxelMap;
        listener = chunkListener;
        this.world = world;


    }

    /**
     * Each call queues a separate CacheLoadTask through execute rather than submit, so
     * TileUtils.cancelQueuedTasks does not remove it and cancel is the way to stop it.
     */
    public final void start()
    {
        CacheLoadTask loader = new CacheLoadTask(this);
        TileUtils.executor.execute(loader);
    }

    public final void cancel()
    {
        cancelled = true;
    }

    public PauseTask() {}


    /**
     * Only ClassNotFoundException is caught, and a class that is found also gets initialized by
     * forName.
     */
    public static boolean classExists(String className)
    {
        try
        {
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException ignored) {}
        return false;
    }

    public static Object findFieldValueByType(Object objectToSearch, Class ofClass, Class fieldClass)
    {
        return findIndexedFieldValueByType(objectToSearch, ofClass, fieldClass, 0);
    }

    /**
     * Walks up until it reaches ofClass or a class with no superclass, then counts only that
     * class's declared fields whose type equals fieldClass exactly; subtypes don't count. Example:
     * declared types int, String, int with fieldClass int.class and fieldIndex 1 return the third
     * field's value. Null comes back when there is no such field or the read throws
     * IllegalAccessException.
     */
    @SuppressWarnings({"unchecked"})
    public static Object findIndexedFieldValueByType(Object objectToSearch, Class ofClass, Class fieldClass, int fieldIndex)
    {
        Object value = null;
        int typeIndex = 0;

        Class searchClass = objectToSearch.getClass();
        while ((!searchClass.equals(ofClass)) && (searchClass.getSuperclass() != null))
        {
            searchClass = searchClass.getSuperclass();
        }

        Field[] fields = searchClass.getDeclaredFields();
        for (int fieldCount = 0; fieldCount < fields.length; fieldCount++)
        {
            if (fieldClass.equals(fields[fieldCount].getType()))
            {
                if (typeIndex == fieldIndex)
                {
                    try
                    {
                        fields[fieldCount].setAccessible(true);
                        value = fields[fieldCount].get(objectToSearch);
                    }
                    catch (IllegalAccessException ignored) {}
                    break;
                }
                typeIndex++;
            }
        }

        return value;
    }

    /**
     * Uses getFields, so only public fields, inherited ones included, are matched; the first match
     * whose read succeeds wins.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    private static Object getFieldValueByName(Object objectToSearch, String name)
    {
        Object value = null;

        Field[] fields = objectToSearch.getClass().getFields();
        for (int fieldCount = 0; fieldCount < fields.length; fieldCount++)
        {
            if (name.equals(fields[fieldCount].getName()))
            {
                try
                {
                    fields[fieldCount].setAccessible(true);
                    value = fields[fieldCount].get(objectToSearch);
                    break;
                }
                catch (IllegalAccessException ignored) {}
            }
        }

        return value;
    }

    /**
     * Unlike the finders, this collects fields from every class from the runtime class up to but
     * not including ofClass, and it matches subtypes via isAssignableFrom. If ofClass is never
     * met, the walk stops before Object. The fields are returned already accessible.
     */
    @SuppressWarnings({"unchecked"})
    public static ArrayList getFieldsAssignableTo(Object objectToSearch, Class ofClass, Class fieldClass)
    {
        ArrayList fieldList = new ArrayList();

        Class searchClass = objectToSearch.getClass();
        while ((!searchClass.equals(ofClass)) && (searchClass.getSuperclass() != null))
        {
            Field[] fields = searchClass.getDeclaredFields();
            for (int fieldCount = 0; fieldCount < fields.length; fieldCount++)
            {
                if (fieldClass.isAssignableFrom(fields[fieldCount].getType()))
                {
                    fields[fieldCount].setAccessible(true);
                    fieldList.add(fields[fieldCount]);
                }
            }
            searchClass = searchClass.getSuperclass();
        }

        return fieldList;
    }

    @SuppressWarnings({"unchecked"})
    private static Field findFieldByType(Object objectToSearch, Class ofClass, Class fieldClass)
    {
        Field value = null;

        Class searchClass = objectToSearch.getClass();
        while ((!searchClass.equals(ofClass)) && (searchClass.getSuperclass() != null))
        {
            searchClass = searchClass.getSuperclass();
        }

        Field[] fields = searchClass.getDeclaredFields();
        for (int fieldCount = 0; fieldCount < fields.length; fieldCount++)
        {
            if (fieldClass.equals(fields[fieldCount].getType()))
            {
                fields[fieldCount].setAccessible(true);
                value = fields[fieldCount];
                break;
            }
        }

        return value;
    }

    /**
     * The && short-circuits, so typeIndex advances only on type matches: fieldIndex 0 selects the
     * first field of exactly fieldClass and 1 selects the second.
     */
    @SuppressWarnings({"unchecked"})
    public static Field findIndexedFieldByType(Object objectToSearch, Class ofClass, Class fieldClass, int fieldIndex)
    {
        Field value = null;
        int typeIndex = 0;

        Class searchClass = objectToSearch.getClass();
        while ((!searchClass.equals(ofClass)) && (searchClass.getSuperclass() != null))
        {
            searchClass = searchClass.getSuperclass();
        }

        Field[] fields = searchClass.getDeclaredFields();
        for (int fieldCount = 0; fieldCount < fields.length; fieldCount++)
        {
            if (fieldClass.equals(fields[fieldCount].getType()) && (typeIndex++ == fieldIndex))
            {
                fields[fieldCount].setAccessible(true);
                value = fields[fieldCount];
                break;
            }
        }

        return value;
    }

    /**
     * Returns the first declared method whose return type and exact parameter list match;
     * inherited methods are not searched.
     */
    @SuppressWarnings({"unchecked"})
    private static Method findMethodByReturnType(Class ofClass, Class methodClass, Class... paramClasses)
    {
        Method value = null;
        int typeIndex = 0;

        Method[] methods = ofClass.getDeclaredMethods();
        for (int methodCount = 0; methodCount < methods.length; methodCount++)
        {
            if (methodClass.equals(methods[methodCount].getReturnType()))
            {
                Class[] classArray = methods[methodCount].getParameterTypes();
                if (Arrays.equals(paramClasses, classArray) && (typeIndex++ == 0))
                {
                    methods[methodCount].setAccessible(true);
                    value = methods[methodCount];
                    break;
                }
            }
        }

        return value;
    }

    /**
     * identifier picks the nth match in getDeclaredMethods order, which the platform leaves
     * unspecified, so an index is only as stable as that order.
     */
    @SuppressWarnings({"unchecked"})
    public static Method findMethodByReturnTypeAndParams(int identifier, Class ofClass, Class methodClass, Class... paramClasses)
    {
        Method value = null;
        int typeIndex = 0;

        Method[] methods = ofClass.getDeclaredMethods();
        for (int methodCount = 0; methodCount < methods.length; methodCount++)
        {
            if (methodClass.equals(methods[methodCount].getReturnType()))
            {
                Class[] classArray = methods[methodCount].getParameterTypes();
                if (Arrays.equals(paramClasses, classArray) && (typeIndex++ == identifier))
                {
                    methods[methodCount].setAccessible(true);
                    value = methods[methodCount];
                    break;
                }
            }
        }

        return value;
    }
}
