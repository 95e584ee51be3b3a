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

	public blt(bao mc) {
		this.mc = mc;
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
