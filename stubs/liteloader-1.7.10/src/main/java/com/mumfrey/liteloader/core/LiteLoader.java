// Stand-in for LiteLoader's core object (1.7.10): the loader handed to onInitCompleted.
package com.mumfrey.liteloader.core;

public class LiteLoader {
}
