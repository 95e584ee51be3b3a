// Stand-in for LiteLoader's obfuscation table (1.7.10): a name under its mcp, srg and obfuscated forms, with the
// entries this project reads.
package com.mumfrey.liteloader.core.runtime;

public class Obf {
	public static final Obf EntityRenderer = new Obf("net.minecraft.client.renderer.EntityRenderer", "blt",
			"net.minecraft.client.renderer.EntityRenderer");
	public static final Obf Profiler = new Obf("net.minecraft.profiler.Profiler", "qi", "net.minecraft.profiler.Profiler");
	public static final Obf renderWorld = new Obf("func_78471_a", "a", "renderWorld");
	public static final Obf endStartSection = new Obf("func_76318_c", "c", "endStartSection");

	/** The name's forms: mcp, srg, obfuscated. */
	public final String[] names;

	protected Obf(String seargeName, String obfName, String mcpName) {
		this.names = new String[] { mcpName, seargeName, obfName };
	}
}
