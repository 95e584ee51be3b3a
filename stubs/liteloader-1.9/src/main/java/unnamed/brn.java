// Stand-in for Minecraft's Render (obfuscated brn): an entity renderer with its render manager.
package unnamed;

public abstract class brn<T extends rr> {
	protected final brm c;

	protected brn(brm renderManager) {
		this.c = renderManager;
	}

	/** The entity's texture. */
	protected abstract kk a(T entity);

	/** Renders the entity at x, y, z relative to the viewer. */
	public void a(T entity, double x, double y, double z, float yaw, float partialTicks) {
	}

	protected bct c() {
		return c.getFontRenderer();
	}
}
