// Stand-in for Minecraft's RenderManager (obfuscated bnn): entity renderers by class, the viewer and its view.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bnn {
	public static final bnn a = new bnn();
	public static double b;
	public static double c;
	public static double d;
	public sa h;
	public float j;
	public float k;
	public final Map<Class, bno> renderers = new HashMap<Class, bno>();

	/** Renders an entity with the renderer of its class, relative to the view position. */
	public boolean a(sa entity, float partialTicks) {
		bno renderer = renderers.get(entity.getClass());
		if (renderer == null) {
			return false;
		}
		renderer.a(entity, entity.s - b, entity.t - c, entity.u - d, 0.0F, partialTicks);
		return true;
	}
}
