package com.evterex.voxelmap.c;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class QuadNode
{
    private QuadTree tree;
    private List<QuadNode> children;
    private e element;
    private int x0;
    private int y0;
    private int x1;
    private int y1;
    private int limit;

    public QuadNode(QuadTree par1QuadTree, int par2, int par3, int par4, int par5)
    {
        this.tree = par1QuadTree;
        this.limit = this.tree.new_;
        this.x0 = par2;
        this.y0 = par3;
        this.x1 = par4;
        this.y1 = par5;
    }

    public QuadNode() {}

    public final e getElement()
    {
        return this.element;
    }

    public final int getX0()
    {
        return this.x0;
    }

    public final int getY0()
    {
        return this.y0;
    }

    /**
     * Tries to place the element in this node or one of its children; on failure the
     * node remembers a lower limit so later elements of that size are rejected early.
     */
    public final boolean insert(e element)
    {
        if (element.do__2 >= this.limit)
        {
            return false;
        }
        else if (this.element != null)
        {
            this.limit = 0;
            return false;
        }
        else
        {
            int u = element.do__2();
            int v = element.if_();

            if (u <= this.x1 && v <= this.y1)
            {
                if (u == this.x1 && v == this.y1)
                {
                    this.element = element;
                    return true;
                }
                else
                {
                    int width;
                    int length;

                    if (this.children == null)
                    {
                        this.children = Lists.newArrayListWithCapacity(1);
                        this.children.add(new QuadNode(this.tree, this.x0, this.y0, u, v));
                        width = this.x1 - u;
                        length = this.y1 - v;

                        if (length > 0 && width > 0)
                        {
                            if (Math.max(this.y1, width) > Math.max(this.x1, length))
                            {
                                this.children.add(new QuadNode(this.tree, this.x0, this.y0 + v, u, length));
                                this.children.add(new QuadNode(this.tree, this.x0 + u, this.y0, width, this.y1));
                            }
                            else
                            {
                                this.children.add(new QuadNode(this.tree, this.x0 + u, this.y0, width, v));
                                this.children.add(new QuadNode(this.tree, this.x0, this.y0 + v, this.x1, length));
                            }
                        }
                        else if (width == 0)
                        {
                            this.children.add(new QuadNode(this.tree, this.x0, this.y0 + v, u, length));
                        }
                        else if (length == 0)
                        {
                            this.children.add(new QuadNode(this.tree, this.x0 + u, this.y0, width, v));
                        }
                    }

                    Iterator iterator = this.children.iterator();
                    QuadNode quadnode;

                    do
                    {
                        if (!iterator.hasNext())
                        {
                            this.limit = element.do__2;
                            return false;
                        }

                        quadnode = (QuadNode)iterator.next();
                    }
                    while (!quadnode.insert(element));

                    return true;
                }
            }
            else
            {
                this.limit = element.do__2;
                return false;
            }
        }
    }

    public final void collectLeaves(List<QuadNode> list)
    {
        if (this.element != null)
        {
            list.add(this);
        }
        else
        {
            if (this.children != null)
            {
                Iterator iterator = this.children.iterator();

                while (iterator.hasNext())
                {
                    QuadNode quadnode = (QuadNode)iterator.next();
                    quadnode.collectLeaves(list);
                }
            }
        }
    }

    public static String stripFormatting(String s)
    {
        return s.replaceAll("(§.)", "");
    }

    public static String escapeCommaColon(String s)
    {
        return s.replace(",", "~comma~").replace(":", "~colon~");
    }

    public static String encodeCommaBrackets(String s)
    {
        return s.replace(",", "﹐").replace("[", "⟦").replace("]", "⟧");
    }

    public static String escapeFilename(String s)
    {
        return s.replace("<", "~less~").replace(">", "~greater~").replace(":", "~colon~").replace("\"", "~quote~").replace("/", "~slash~").replace("\\", "~backslash~").replace("|", "~pipe~").replace("?", "~question~").replace("*", "~star~");
    }

    public static String unescapeFilename(String s)
    {
        return s.replace("~less~", "<").replace("~greater~", ">").replace("~colon~", ":").replace("~quote~", "\"").replace("~slash~", "/").replace("~backslash~", "\\").replace("~pipe~", "|").replace("~question~", "?").replace("~star~", "*").replace("~comma~", ",").replace("~colon~", ":").replace("﹐", ",").replace("⟦", "[").replace("⟧", "]");
    }
}
