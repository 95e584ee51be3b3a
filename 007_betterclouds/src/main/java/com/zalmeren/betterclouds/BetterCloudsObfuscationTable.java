package com.zalmeren.betterclouds;

import com.mumfrey.liteloader.core.runtime.Obf;

public class BetterCloudsObfuscationTable extends Obf {


    public static BetterCloudsObfuscationTable renderCloudsCheck = new BetterCloudsObfuscationTable("func_82829_a", "a", "renderCloudsCheck");
    public static BetterCloudsObfuscationTable RenderGlobal = new BetterCloudsObfuscationTable("net.minecraft.client.renderer.RenderGlobal", "bma");

    protected BetterCloudsObfuscationTable(String mcpName) {
        super(mcpName, mcpName, mcpName);
    }

    /**
     * With no MCP name given, the searge name is reused as the third entry.
     */
    protected BetterCloudsObfuscationTable(String searge, String obf) {
        super(searge, obf, searge);
    }

    protected BetterCloudsObfuscationTable(String searge, String obf, String mcp) {
        super(searge, obf, mcp);
    }

}
