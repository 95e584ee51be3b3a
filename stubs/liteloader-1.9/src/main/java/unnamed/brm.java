// Stand-in for Minecraft's RenderManager (obfuscated brm): the viewer and its view angles, and a renderer per entity class.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class brm {
	/** The viewer. */
	public rr c;
	/** View yaw and pitch. */
	public float e, f;
	public final Map<Class<? extends rr>, brn<?>> renderers = new HashMap<Class<? extends rr>, brn<?>>();
	private final bct fontRenderer;

	public brm(bct fontRenderer) {
		this.fontRenderer = fontRenderer;
	}

	public bct getFontRenderer() {
		return fontRenderer;
	}

	/** The renderer of the entity's class or of its nearest superclass that has one. */
	@SuppressWarnings("unchecked")
	public <T extends rr> brn<T> getRenderer(T entity) {
		for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
			brn<?> renderer = renderers.get(type);
			if (renderer != null) {
				return (brn<T>) renderer;
			}
		}
		return null;
	}

	/** Renders one entity with its renderer, relative to the interpolated viewer position. */
	public void renderEntity(rr entity, float partialTicks) {
		brn<rr> renderer = getRenderer(entity);
		if (renderer == null || c == null) {
			return;
		}
		double vx = c.M + (c.p - c.M) * partialTicks;
		double vy = c.N + (c.q - c.N) * partialTicks;
		double vz = c.O + (c.r - c.O) * partialTicks;
		renderer.a(entity, entity.p - vx, entity.q - vy, entity.r - vz, 0.0F, partialTicks);
	}
}
