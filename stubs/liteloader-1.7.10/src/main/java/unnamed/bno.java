// Stand-in for Minecraft's Render (obfuscated bno): an entity renderer.
package unnamed;

public abstract class bno {
	public bnn b;

	public abstract bqx a(sa entity);

	public abstract void a(sa entity, double x, double y, double z, float yaw, float partialTicks);
}
