// Stand-in for Minecraft 1.7.10's EntityRenderer (obfuscated blt): draws nothing, but keeps what each frame drew, in
// order. At the places where the loader's transformers may inject events, it calls them as the woven code would.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.mumfrey.liteloader.transformers.event.EventInjectionTransformer;

public class blt {
	private final bao mc;
	/** What the last frame drew, in order (the stand-in's record; nothing is drawn). */
	public final List<String> drawn = new ArrayList<String>();

	/**
	 * The lightmap: the colour of each block light (low four bits) and sky light (high four bits). The stand-in keeps
	 * full daylight, a grey of the brighter of the two.
	 */
	public final int[] N = new int[256];

	public blt(bao mc) {
		this.mc = mc;
		for (int i = 0; i < 256; i++) {
			int grey = Math.max(i & 15, i >> 4) * 255 / 15;
			N[i] = 0xFF000000 | grey << 16 | grey << 8 | grey;
		}
	}

	/** renderWorld: draws one frame of the world. */
	public void a(float partialTicks, long finishTimeNano) {
		drawn.clear();
		drawn.add("sky");
		a(mc.g, partialTicks);
		drawn.add("terrain");
		drawn.add("water");
		// profiler.endStartSection("hand") comes next
		if (EventInjectionTransformer.callEvents("blt.a(FJ)V", "hand", "qi.c(Ljava/lang/String;)V", partialTicks,
				finishTimeNano)) {
			return;
		}
		drawn.add("hand");
	}

	/** renderCloudsCheck: draws the clouds. */
	private void a(bma renderGlobal, float partialTicks) {
		if (EventInjectionTransformer.callEvents("blt.a(Lbma;F)V", null, null, renderGlobal, partialTicks)) {
			return;
		}
		drawn.add("clouds");
	}
}
